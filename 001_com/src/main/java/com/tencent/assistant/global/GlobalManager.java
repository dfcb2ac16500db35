/*
 * A process-wide holder for the SDK context, the event controller and dispatcher, a page-id-to-URL
 * map and the server type. The constructor registers itself in mSelf, starts the Mid service and
 * loads the stored server type. setServerType pushes changes to ServerTypeManager and reloads
 * modules, and getSeverAdress maps the cached type to an address constant.
 */
package com.tencent.assistant.global;

import android.content.Context;

import com.oem.superapp.mid.api.MidService;
import com.tencent.assistant.event.EventController;
import com.tencent.assistant.event.EventDispatcher;
import com.tencent.assistant.module.ModuleLoader;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.supersdk.SDKInterfaceInner;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.util.Collection;
import java.util.Map;

public class GlobalManager {

	private Context mContext;
	private static GlobalManager mSelf;
	private EventController mEventController;
	private EventDispatcher mEventDispatcher;
	private Map<Integer, String> mPageUrlMap;
	private int mServerType;

	public GlobalManager() {
		// 引用AntiLazyLoad以避免类被预校验
		if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.ENABLED) {
			System.out.print(AntiLazyLoad.class);
		}
		// Starts at 0 (online); initServerAddress overwrites it with the stored type when a
		// context exists.
		mServerType = 0;
		mContext = SDKInterfaceInner.getInstance().getContext();
		// mSelf is assigned before initMid, so a self() call made during the rest of construction
		// gets this object instead of building another one.
		mSelf = this;

		mEventController = EventController.getInstance();
		mEventDispatcher = EventDispatcher.getInstance(mEventController);
		initMid(mContext);
		initServerAddress(mContext);

	}

	public static synchronized GlobalManager self() {
		// Synchronized lazy creation, so only one instance is built.
		if (mSelf == null) {
			mSelf = new GlobalManager();
		}
		return mSelf;
	}

	public Context getContext() {
		if (mContext == null) {
			// When no context was available at construction, this asks the SDK again on each call.
			return SDKInterfaceInner.getInstance().getContext();
		}
		return mContext;
	}

	public EventController getEventController() {
		return mEventController;
	}

	public EventDispatcher getEventDispatcher() {
		return mEventDispatcher;
	}

	/**
	 * 保存页面Url
	 */
	public void savePageUrl(Map<Integer, String> tempmap) {
		mPageUrlMap = tempmap;
	}

	/**
	 * 通过页面Id 获取 nav的链接
	 * 
	 * @param templetId
	 *            页面ID
	 */
	public String getPageUrl(int templetId) {
		if (mPageUrlMap != null)
			return mPageUrlMap.get(templetId);
		return null;
	}

	/**
	 * 获取所有的nav的链接
	 */
	public Collection<String> getAllPageUrls() {
		if (mPageUrlMap != null)
			return mPageUrlMap.values();
		return null;
	}

	/**
	 * 设置服务器类型(正式，测试，开发)
	 */
	public void setServerType(int serverType) {
		// Setting the current value again does nothing, so modules reload only on a real change.
		if (this.mServerType != serverType) {
			this.mServerType = serverType;
			ServerTypeManager.getInstance().setType(this.mServerType);
			new ModuleLoader().load();
		}
	}

	/**
	 * debug模式下获取web服务器类型
	 */
	public int getServerType() {
		return ServerTypeManager.getInstance().getType();

	}

	/**
	 * debug模式下设置服务器类型
	 */
	public void setServerTypeDebugMode(int serverType) {
		if (this.mServerType != serverType) {
			this.mServerType = serverType;
			ServerTypeManager.getInstance().setType(this.mServerType);
		}
	}

	/**
	 * 获取服务器地址
	 */
	public String getSeverAdress() {
		String temp = ServerAddress.ONLINE;
		// The values 0, 1 and 2 choose online, test and dev; any other value keeps the online
		// default, e.g. 5 gives ServerAddress.ONLINE.
		switch (this.mServerType) {
		case 0:
			temp = ServerAddress.ONLINE;
			break;
		case 1:
			temp = ServerAddress.TEST;
			break;
		case 2:
			temp = ServerAddress.DEV;
			break;
		}
		return temp;
	}

	/**
	 * 初始化软件与web服务器通信时用的mid
	 */
	private void initMid(Context context) {
		if (context != null) {
			MidService.setDebugEnabled(false);
			MidService.init(context, new MidInitCallback(this));
		}

	}

	/**
	 * 服务器web服务器类型初始化
	 */
	private void initServerAddress(Context context) {
		if (context != null) {
			mServerType = ServerTypeManager.getInstance().getType();
			return;
		}

	}

}
