/*
 * Keeps a set of weakly held SD-card listeners and a broadcast receiver for media mount, unmount,
 * eject and removal intents. addListener first drops entries whose listeners were
 * garbage-collected, then adds the listener unless the same instance is already held.
 * notifyMounted and notifyUnmounted walk the list and call every listener still alive. The
 * receiver does not call these notify methods: onReceive only passes a mounted flag to
 * ProcessObserverManager.
 */
package com.tencent.assistant.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 
 * sd卡管理器: 监听Sd卡插入\拔出\mounted 等事件
 *
 */
public final class SdCardMonitor {

	public interface SdCardListener {
		public void onSdCardMounted();

		public void onSdCardRemoved();
	}

	/**
	 * Every weak reference in listeners is created with this queue, so a reference lands here once
	 * its listener is collected.
	 */
	private ReferenceQueue<SdCardListener> refQueue;
	private ConcurrentLinkedQueue<WeakReference<SdCardListener>> listeners;
	private SdCardEventReceiver receiver;

	protected SdCardMonitor() {
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyEnabled) {
			System.out.print(AntiLazyLoad.class);
		}
		refQueue = new ReferenceQueue<SdCardListener>();
		listeners = new ConcurrentLinkedQueue<WeakReference<SdCardListener>>();
		receiver = new SdCardEventReceiver();
	}

	protected final void addListener(SdCardListener listener) {
		if (listener == null)
			return;
		Reference<? extends SdCardListener> currentReference = null;
		// Drain collected references before the duplicate check, so the list does not keep growing
		// with cleared entries.
		while ((currentReference = refQueue.poll()) != null) {
			listeners.remove(currentReference);
		}
		for (WeakReference<SdCardListener> v : listeners) {
			SdCardListener currentListener = v.get();
			// Duplicates are found by identity (==), not equals, so two equal but distinct
			// listeners are both kept.
			if (currentListener == listener) {
				return;
			}
		}
		WeakReference<SdCardListener> ref = new WeakReference<SdCardListener>(
				listener, refQueue);
		listeners.add(ref);
	}

	protected final void registerReceiver2(Context context) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
		intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
		intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		// Media broadcasts carry a file: data URI, and an IntentFilter that has actions but no
		// data scheme would not match them.
		intentFilter.addDataScheme("file");
		// Registering on the application context ties the receiver to the application rather than
		// to the context passed in.
		context.getApplicationContext().registerReceiver(receiver,
				intentFilter);
	}

	protected final void notifyMounted() {
		for (WeakReference<SdCardListener> v : listeners) {
			SdCardListener currentListener = v.get();
			if (currentListener != null) {
				currentListener.onSdCardMounted();
			}
		}
	}

	protected final void notifyUnmounted() {
		for (WeakReference<SdCardListener> v : listeners) {
			SdCardListener currentListener = v.get();
			if (currentListener != null) {
				currentListener.onSdCardRemoved();
			}
		}
	}

	public class SdCardEventReceiver extends BroadcastReceiver {

		public SdCardEventReceiver() {
			if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyEnabled) {
				System.out.print(AntiLazyLoad.class);
			}
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The flag is true only for ACTION_MEDIA_MOUNTED; bad removal, eject, removed and
			// unmounted all report false.
			ProcessObserverManager.getInstance().setSdCardMounted(
					intent.getAction().equals(Intent.ACTION_MEDIA_MOUNTED));
		}

	}
}
