/*
 * A SurfaceView that plays one video through its own MediaPlayer and reports preparation and the
 * end of playback to an OnStatusListener. The caller sets the source with setVideo. Creating the
 * surface starts preparation, and onPrepared then resizes the surface, seeks to the saved position
 * and starts playback. surfaceCreated and surfaceDestroyed share the surfaceCreated state, so a
 * surface lost during play pauses the player and a new surface restarts it. Completion, a failed
 * prepare or stop release the player and its file handles, after which stop, pause, resume and
 * surfaceCreated do nothing.
 */
package com.misarel.android.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class VideoView extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnCompletionListener{

	private static final String TAG = "VideoView";
	private MediaPlayer mPlayer;

	/**
	 * Chooses between the two sizing rules in onPrepared; nothing in this class changes it from
	 * false.
	 */
	private Boolean bStretch = false;
	
	/**
	 * 0 means no surface yet or the player was reset, 1 means a surface exists and prepare was requested, 2 means the
	 * surface was destroyed after use.
	 */
	private int surfaceCreated = 0; 
	private OnStatusListener onStatusListener;
	private Activity gameActivity;
	
	/**
	 * Kept open while the player reads from it and closed in dispose; resume also reuses fd to set
	 * the source again.
	 */
	private AssetFileDescriptor fd;
	private FileInputStream fis;
	private Uri resUri;
	
	public VideoView(Context context) {
		super(context);
		init(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);

	}
	
	public void init(Context context) {
		
		// The context must be an Activity, or this cast throws ClassCastException.
		gameActivity = (Activity)context;
		
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// Needed by MediaPlayer on old platform versions; newer versions ignore it.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	
		this.setOnTouchListener(this);

		mPlayer = new MediaPlayer();
		mPlayer.setScreenOnWhilePlaying(true);//防止屏幕黑屏
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnErrorListener(this);
		mPlayer.setOnInfoListener(this);
	}
	
	public VideoView setOnStatusListener(OnStatusListener onStatusListener){
		this.onStatusListener = onStatusListener;
		return this;
	}
	
	public void setVideo(Uri uri) {
		this.resUri = uri;
		
		try {
			mPlayer.setDataSource(gameActivity, uri);
		} catch (Exception e) {
		}
		
	}
	
	public void setVideo(String pPath) {
		String videoUrl = pPath;
		int sdkVersion = Build.VERSION.SDK_INT;
		
		try {
			// A leading "/" means a file system path. Anything else is an asset name, and if
			// "apk:/" appears the first five characters are dropped, so "apk:/a.mp4" opens asset
			// "a.mp4".
			if(videoUrl.startsWith("/")){
				// Below API 14 the file is passed as a descriptor from a FileInputStream, which is
				// kept in fis so dispose can close it.
				if(sdkVersion < 14){
					File file = new File(videoUrl);  
					fis = new FileInputStream(file);  
					mPlayer.setDataSource(fis.getFD());
				}else{
					mPlayer.setDataSource(videoUrl);
				}
			}else{
				String url;
				if(videoUrl.indexOf("apk:/") != -1){
					url = videoUrl.substring(5);
				}else{
					url = videoUrl;
				}
				// If openFd throws, for example on a compressed asset, the error is only printed
				// and the player has no source. The prepare in surfaceCreated then fails and is
				// reported as completion.
				fd = gameActivity.getAssets().openFd(url);
				mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()); 
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	public void surfaceCreated(final SurfaceHolder holder) {
		Log.i(TAG, "surfaceCreated");
			if (mPlayer == null) {
				return;
			}
			// The display must be attached before prepare so that frames have a surface to draw
			// on.
			mPlayer.setDisplay(holder);
			
			// State 2 means the surface vanished while the video was playing and the player was
			// only paused, so it can restart without preparing again.
			if (surfaceCreated == 2) {
				Log.i(TAG, "surfaceCreated--1");
				mPlayer.start();
				
			}else {
				Log.i(TAG, "surfaceCreated--2");
				surfaceCreated = 1;
				try {
					mPlayer.prepare();
				} catch (Exception e) {
					// A failed prepare is treated as the end of playback, so the listener gets
					// onVideoFinish(false).
					onCompletion(mPlayer);

				}
			}
	}


	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(TAG, "surfaceDestroyed");
		surfaceCreated = 2;
		if(mPlayer != null){
			
			// A playing video is paused and keeps state 2. Otherwise the player is stopped and
			// reset to state 0, so the next surface prepares from scratch.
			if (mPlayer.isPlaying()) {	
				mPlayer.pause();
			}else {
				mPlayer.stop();
				mPlayer.reset();
				surfaceCreated = 0;
			}
		}
	
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes every touch on the video surface.
		return true;//关闭touch
	}

	public void onPrepared(MediaPlayer mp) {
		
		if (onStatusListener!=null) {
			onStatusListener.onVideoPrepared();
		}
		 
		int cx = getWidth();//画布的宽
		int cy = getHeight();//画布的高
		
		int vx = mPlayer.getVideoWidth();
		int vy = mPlayer.getVideoHeight();
		
		int scaledHeight;
		int scaledWidth;
		
		if(bStretch){//全屏拉伸
			
			// Example: a 640x360 video on a 1280x720 view gives a factor of max(0.5, 0.5) = 0.5,
			// so the surface becomes 1280x720.
			float scaledy = Math.max((float)vx/(float)cx, (float)vy/(float)cy);
			
			scaledHeight = (int) Math.ceil(vy/scaledy);
			scaledWidth = (int) Math.ceil(vx/scaledy);		
		}else {//等比缩放
			
			// Height follows the view and width keeps the aspect ratio: a 640x480 video on a
			// 720-pixel-high view gives 640 * (720 / 480) = 960 by 720.
			scaledHeight = cy;
            scaledWidth = (int)( (float)vx *((float) scaledHeight  / (float)vy ) );
		}
		
	    //重新设置画布大小
		this.getHolder().setFixedSize(scaledWidth,scaledHeight);
		
		// posttion starts at 0, so the first play begins at the start; pause stores the current
		// position here.
		mPlayer.seekTo(posttion);//恢复到上一次播放
		mPlayer.start();
	}
	
	/**
	 * Releasing the player and nulling mPlayer makes the later null checks in stop, pause, resume
	 * and surfaceCreated skip all work.
	 */
	private void dispose(){
		mPlayer.release();
		mPlayer = null;
		
		resUri = null;
		if(fd != null){
			try {
				fd.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			fd = null;
		}
		if(fis != null){
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			fis = null;
		}
	}
	
	/**
	 * Playback position in milliseconds, as returned by getCurrentPosition.
	 */
	int posttion;
	public void onCompletion(MediaPlayer mp) {
		dispose();
		if (onStatusListener!=null) {
			onStatusListener.onVideoFinish(false);
		}
	}
	
	public void stop(){
		if(mPlayer != null){
			mPlayer.stop();
			dispose();
		}
	}
	
	public void pause(){
		if(mPlayer != null){
			posttion = mPlayer.getCurrentPosition();
			mPlayer.pause();
		}
	}
	
	public void resume(){
		if(mPlayer == null){
			return;
		}
		// Otherwise the source is set again and preparation waits for the next surfaceCreated. Any
		// exception is swallowed.
		if(surfaceCreated == 1){// surface still alive, just continue playback
			mPlayer.start();
		}else{
			try {
				if(resUri != null){//视频来自外部
					mPlayer.setDataSource(gameActivity, resUri);
				}else if(fd != null){//视频来资源内部
					mPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				}
			
			} catch (Exception e) {
				
			}
		}
	
	}

	/**
	 * Returning false makes MediaPlayer call onCompletion, so a playback error ends the video like
	 * a normal finish.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {
		
		return false;
	}
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return true;
	}
	
	/**
	 * onVideoPrepared fires before the surface is resized and playback starts. This class calls
	 * onVideoFinish only with false.
	 */
	public interface OnStatusListener{
		void onVideoPrepared();
		void onVideoFinish(boolean bSkip);
	}

}
