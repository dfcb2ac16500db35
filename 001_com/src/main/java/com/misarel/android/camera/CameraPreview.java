/*
 * Builds the QR scanning screen by inflating the layout into this frame, wiring the close button
 * to the manager's readQRCancel, filling the two tip texts and starting an endless scan-line
 * sweep. Camera work is handed to QRCodeManager: each surfaceChanged passes the holder to
 * startPreview, and surface creation and destruction do nothing here. Touches that no child view
 * handles end at this layout.
 */
package com.misarel.android.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misarel.android.R;
import com.misarel.android.qrcode.QRCodeManager;
import com.misarel.android.utils.SafeAreaUtil;

public class CameraPreview extends FrameLayout implements
		SurfaceHolder.Callback {

	private SurfaceView view;
	private SurfaceHolder mHolder;
	private Camera mCamera;
	private QRCodeManager mManager;
	private Button mCloseButton;
	public CameraPreview(Context context, QRCodeManager manager,String tip1,String tip2) {
		super(context);
		mManager = manager;

		View child = View.inflate(context, R.layout.qr_scan, this);
		view = (SurfaceView)(child.findViewById(R.id.capture_preview));
		// Places this surface above other media surfaces in the window so the preview is not
		// hidden behind them.
		view.setZOrderMediaOverlay(true);
        RelativeLayout titleLayout = (RelativeLayout)child.findViewById(R.id.title_container);
        // The top inset pushes the title bar below the screen's unsafe area.
        titleLayout.setPadding(0, SafeAreaUtil.getNativeViewEdgeInsets().getTop(), 0, 0);
		mCloseButton = (Button) child.findViewById(R.id.button1);
		mCloseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mManager.readQRCancel();
			}
		});

		// Install a SurfaceHolder.Callback so we get notified when the
		// surface is created and destroyed.
		mHolder = view.getHolder();
		mHolder.addCallback(this);
		// Needed for camera preview on old API levels; newer platforms ignore this setting.
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		// Lookups on this view work because View.inflate above attached the layout to this frame.
		TextView view1 = (TextView)findViewById(R.id.qr_text_tip1);
		TextView view2 = (TextView)findViewById(R.id.qr_text_tip2);
		view1.setText(tip1);
		view2.setText(tip2);

	    ImageView imageView= (ImageView) findViewById(R.id.capture_scan_line);
	    imageView.setDrawingCacheEnabled(true);
	    // The line moves from 0 to 1 times the parent's height, so it sweeps top to bottom in 3000
	    // ms and restarts from the top.
	    TranslateAnimation animation = new TranslateAnimation( Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0
	    		, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
	    animation.setDuration(3000);//动画持续时间
	    animation.setRepeatCount(Animation.INFINITE);//-1永久重复循环
	    animation.setRepeatMode(Animation.RESTART);//不停重播
	    animation.setInterpolator(new LinearInterpolator());
	    imageView.startAnimation(animation);//开始动画

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// empty. Take care of releasing the Camera preview in your
		// activity.
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
                // The preview starts here, not in surfaceCreated, and this runs again on each
                // format or size change, so startPreview can be called more than once per surface.
                mManager.startPreview(mHolder);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) { 	
	        // Returning true consumes any touch not taken by a child, so it never reaches views
	        // behind this layout.
	        return true; 
	}
}
