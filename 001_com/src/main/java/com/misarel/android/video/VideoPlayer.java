/*
 * Overlays a VideoView on the Cocos2dx activity's window and reports when playback ends.
 * SetActivity must be called first; until then playVideo, playVideoWithLayout and skipVideo return
 * at once. The play methods hop to the UI thread, then inflate a layout picked by name, add it to
 * the window's decor view and hand the path to the VideoView, with the shared instance registered
 * as its status listener. When the video completes or a skip button is pressed, onVideoFinish
 * removes the overlay and passes the path and a skip flag to the stored callback on the GL thread.
 */
package com.misarel.android.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.misarel.android.InvokeCallback;
import com.misarel.android.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VideoPlayer implements VideoView.OnStatusListener {
	/**
	 * Static, so every VideoPlayer shares the activity given to SetActivity; it supplies the
	 * window, the inflater and both the UI and GL threads.
	 */
	private static Cocos2dxActivity instance = null;
	/**
	 * Records which layout branch ShowVideoWithLayout took; onVideoPrepared reads it to decide
	 * whether to reveal the skip button.
	 */
	private String scheme;

	/**
	 * The window's decor view; the inflated overlay layout_2 is added to it and removed from it
	 * again when playback ends.
	 */
	ViewGroup viewgroup = null;
	VideoView videoView = null;
	boolean isvideofinished = false;

	private View layout_2 = null;//添加一个view
	private ImageView btnSkip = null;
	/**
	 * Set only by ShowVideoWithLayout; ShowVideo leaves it unchanged, so a callback from an
	 * earlier layout playback stays in place.
	 */
	private InvokeCallback mLuaCallback = null;
	private View.OnClickListener skipbtnOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// The cast assumes the listener is attached only to ImageViews; only the btnSkip id
			// leads to onSkipVideo, and any other id is ignored.
			switch(((ImageView)arg0).getId()) {
				case R.id.btnSkip:
					onSkipVideo();
					break;
			}
		}
	};

	private static VideoPlayer pv = null;

	public void SetActivity(Cocos2dxActivity ptActivity) {
		instance = ptActivity;
	}

	/**
	 * Returns the one instance kept in the static field, creating it on the first call.
	 */
	public static VideoPlayer shareInstance()
	{
		if (pv == null) {
			pv = new VideoPlayer();
		}
		return pv;
	}

	/**
	 * Must run on the UI thread because it adds views; playVideo posts it there. This plain layout
	 * wires no skip button and sets no callback.
	 */
	private void ShowVideo(String url) {
		if (instance == null) {
			return;
		}
		videoUrl = url;
		viewgroup = (ViewGroup)instance.getWindow().getDecorView();
		LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout_2 = inflater.inflate(R.layout.videoplayer, null);
		viewgroup.addView(layout_2);
		videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
		videoView.setOnStatusListener(this);
		videoView.setVideo(url);
		// Puts the video surface above other regular surface views in the window, so it shows over
		// the game's render surface.
		videoView.setZOrderMediaOverlay(true);
	}

	/**
	 * The layout name must match exactly: "CommonV", "CommonH", "CommonVTextSkip" or
	 * "InCommingCall"; any other name, such as "Foo", falls through to the "MiniTV" scheme with
	 * the plain videoplayer layout. A null name throws at layout.equals.
	 */
	private void ShowVideoWithLayout(String vedioPath, String layout, InvokeCallback callback) {
		if (instance == null)
			return;
		videoUrl = vedioPath;
		mLuaCallback = callback;
		viewgroup = (ViewGroup)(instance.getWindow().getDecorView());
		if (layout.equals("CommonV"))
		{
			scheme = "CommonV";
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout_2 = inflater.inflate(R.layout.videoplayer_common_v, null);
			viewgroup.addView(layout_2);
			videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
			videoView.setOnStatusListener(this);
			videoView.setVideo(vedioPath);
			videoView.setZOrderMediaOverlay(true);
			btnSkip = (ImageView)layout_2.findViewById(R.id.btnSkip);
			btnSkip.setOnClickListener(skipbtnOnClickListener);
			layout_2.findViewById(R.id.touchView).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// findViewById on the clicked view searches only that view and its children,
					// so the banner must sit inside the touch view.
					View bannerView = v.findViewById(R.id.bannerView);
					bannerView.setVisibility(View.VISIBLE);
				}
			});
		}
		else if (layout.equals("CommonH"))
		{
			scheme = "CommonH";
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout_2 = inflater.inflate(R.layout.videoplayer_common_h, null);
			viewgroup.addView(layout_2);
			videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
			videoView.setOnStatusListener(this);
			videoView.setVideo(vedioPath);
			videoView.setZOrderMediaOverlay(true);
			btnSkip = (ImageView)layout_2.findViewById(R.id.btnSkip);
			btnSkip.setOnClickListener(skipbtnOnClickListener);
			layout_2.findViewById(R.id.touchView).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					View bannerView = v.findViewById(R.id.bannerView);
					bannerView.setVisibility(View.VISIBLE);
				}
			});
		}
		else if (layout.equals("CommonVTextSkip"))
		{
			scheme = "CommonVTextSkip";
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout_2 = inflater.inflate(R.layout.videoplayer_common_v_text_skip, null);
			viewgroup.addView(layout_2);
			videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
			videoView.setOnStatusListener(this);
			videoView.setVideo(vedioPath);
			videoView.setZOrderMediaOverlay(true);
			// This local Button hides the btnSkip field, so the field keeps whatever view it held
			// before.
			Button btnSkip = (Button)layout_2.findViewById(R.id.btnTextSkip);
			btnSkip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onSkipVideo();
				}
			});
		}
		else if (layout.equals("InCommingCall"))
		{
			scheme = "InCommingCall";
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// This layout's skip button is wired only later, in onVideoPrepared, so it cannot be
			// pressed before the video is ready.
			layout_2 = inflater.inflate(R.layout.videoplayer_in_comming_call, null);
			viewgroup.addView(layout_2);
			videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
			videoView.setOnStatusListener(this);
			videoView.setVideo(vedioPath);
			videoView.setZOrderMediaOverlay(true);
		}
		else
		{
			scheme = "MiniTV";
			LayoutInflater inflater = (LayoutInflater)instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout_2 = inflater.inflate(R.layout.videoplayer, null);
			viewgroup.addView(layout_2);
			videoView = (VideoView)layout_2.findViewById(R.id.svVideo);
			videoView.setOnStatusListener(this);
			videoView.setVideo(vedioPath);
			videoView.setZOrderMediaOverlay(true);
		}
	}

	/**
	 * Static and overwritten on every play; onVideoFinish reports it as the "result" entry.
	 */
	private static String videoUrl = "";
	public void playVideo(final String url) {
		if (instance == null)
			return;
		// Callers may be on the game thread, so the view work is posted to the UI thread.
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {	
				// Goes through shareInstance rather than this, so all state lands on the singleton
				// even if another VideoPlayer was created.
				VideoPlayer.shareInstance().ShowVideo(url);
			}
		});
	}

	public void playVideoWithLayout(final String videoPath, final String videoType, final InvokeCallback callback) {
		if (instance == null)
			return;
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				VideoPlayer.shareInstance().ShowVideoWithLayout(videoPath, videoType, callback);
			}
		});
	}

	/**
	 * Removes the overlay like onVideoFinish does but calls no callback, so the caller receives no
	 * result.
	 */
	public void skipVideo() {
		if (instance == null)
			return;
		instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				videoView.stop();
				videoView.setVisibility(View.INVISIBLE);
				layout_2.setVisibility(View.INVISIBLE);
				viewgroup.removeView(layout_2);
				isvideofinished = true;
			}
		});
	}

	/**
	 * Used by the skip buttons; it reports status "1" through onVideoFinish.
	 */
	public static void onSkipVideo() {
		VideoPlayer.shareInstance().onVideoFinish(true);
	}

	public static void init() {
		
	}
	
	public void init(Context context) {
		
	}
	
	// 视频准备就绪
	public void onVideoPrepared() {
		// Only the "InCommingCall" layout shows its skip button and label after preparation; the
		// other layouts wire their buttons when inflated.
		if ("InCommingCall".equals(scheme))
		{
			btnSkip = (ImageView)layout_2.findViewById(R.id.btnSkip);
			btnSkip.setOnClickListener(skipbtnOnClickListener);
			btnSkip.setVisibility(View.VISIBLE);
			layout_2.findViewById(R.id.btnSkipLabel).setVisibility(View.VISIBLE);
		}
	}

	//视频播放完毕
	public void onVideoFinish(final boolean bSkip)//播放完毕
	{
		// When reached from VideoView.onCompletion, the player is already released, so this stop
		// does nothing; when a skip button is pressed, it stops and releases the player.
		videoView.stop();
		videoView.setVisibility(View.INVISIBLE);//不可见
		layout_2.setVisibility(View.INVISIBLE);
		viewgroup.removeView(layout_2);
		isvideofinished = true;

		// The callback runs on the GL thread. A skipped play yields {"result": path, "status":
		// "1"}, and a completed one yields status "0".
		instance.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				Map<String, String> resultMap = new HashMap<String, String>();
				resultMap.put("result", VideoPlayer.videoUrl);
				resultMap.put("status", bSkip ? "1" : "0");
				if (mLuaCallback != null) {
					mLuaCallback.onSuccess(resultMap);
				}
			}
			
		});
	}
}
