/*
 * Camera and crop screen. It inflates a layout holding a camera SurfaceView, four buttons and a
 * DragImageView for the chosen picture, then adds a SelectView overlay on top. changeViewState
 * decides which of these views are shown. The surface holder is handed to the PhotoManager, which
 * starts the preview whenever the surface changes. Every button press goes to
 * PhotoManager.onBtnClick together with the current view state, so the manager decides what a
 * press means. The crop boundary and the overlay frame the same square: as wide as the display and
 * centred vertically.
 */
package com.misarel.android.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.R;

import org.cocos2dx.lib.SafeAreaUtil;

public class PhotoView extends FrameLayout implements SurfaceHolder.Callback,
		View.OnTouchListener {
	private PhotoManager _manager = null;

	private SurfaceView _view;

	private SurfaceHolder _holder;

	private Button _photoBtn;
	private Button _cancelBtn;
	private Button _selectBtn;

	private Button _changeCameraBtn;

	private SelectView _selectView;

	private int _windowWidth;

	private int _windowHight;

	private DragImageView _dragImageView;

	/**
	 * Top of the visible window frame, i.e. the status bar height; 0 means not yet measured and
	 * keeps the layout listener measuring.
	 */
	private int _stateHeight;

	public enum BTN_TYPE {
		CANCEL, PHOTO, SELECT, CHNAGE_CAMERA
	};

	public enum VIEW_STATE {
		INVILDE, PHOTO, PHOTO_SELECT, PICTURE_SELECT
	}

	/**
	 * Starts as INVILDE so that the constructor's switch to PHOTO is not skipped by the equality
	 * check in changeViewState.
	 */
	private VIEW_STATE _state = VIEW_STATE.INVILDE;

	public PhotoView(Context context, PhotoManager manager) {
		super(context);

		_manager = manager;

		View mainView = View.inflate(context, R.layout.photo_main, this);

		final SafeAreaUtil.EdgeInsets nativeViewEdgeInsets = com.misarel.android.utils.SafeAreaUtil.getNativeViewEdgeInsets();

		mainView.getRootView().setBackgroundColor(Color.BLACK);
		// The root view is padded by the safe-area insets so the buttons and surface stay inside
		// the usable screen area.
		mainView.getRootView()
				.setPadding(nativeViewEdgeInsets.getLeft(), nativeViewEdgeInsets.getTop(), nativeViewEdgeInsets.getRight(), nativeViewEdgeInsets.getBottom());

		_view = (SurfaceView) this.findViewById(R.id.cameraView);
		_view.setZOrderMediaOverlay(true);
		_holder = _view.getHolder();
		_holder.addCallback(this);
		_holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		_manager.setSurfaceHolder(_holder);

		_photoBtn = (Button) this.findViewById(R.id.photoBtn);
		initBtn(_photoBtn, BTN_TYPE.PHOTO);

		_cancelBtn = (Button) this.findViewById(R.id.cancelBtn);
		initBtn(_cancelBtn, BTN_TYPE.CANCEL);
		_selectBtn = (Button) this.findViewById(R.id.selectBtn);
		initBtn(_selectBtn, BTN_TYPE.SELECT);
		_changeCameraBtn = (Button) this.findViewById(R.id.changeCameraBtn);
		initBtn(_changeCameraBtn, BTN_TYPE.CHNAGE_CAMERA);
		initDragImageView();

		initSelectView();

		// Must exist before changeViewState runs below, since that method sets its visibility;
		// added last so it draws above the inflated layout.
		_selectView = new SelectView(context);
		this.addView(_selectView);

		changeViewState(VIEW_STATE.PHOTO);
		setOnTouchListener(this);
	}

	public void setSurfaceViewOverlay(boolean b) {
		if (_view != null)
			_view.setZOrderMediaOverlay(b);

	}

	/**
	 * Puts the surface's height in x and its width in y; setViewRatio reads y as the width.
	 */
	public Point getViewSize() {
		Point result = new Point(0, 0);

		int w = _view.getWidth();
		int h = _view.getHeight();
		result.x = h;
		result.y = w;

		return result;
	}

	/**
	 * Sets the surface height to its width times ratioHeight; for example, width 1080 and ratio
	 * 1.5 give height 1620. The layout params must be RelativeLayout ones, or the cast throws.
	 */
	public void setViewRatio(float ratioHeight) {
		Point aa = getViewSize();

		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) _view.getLayoutParams();
		params.height = (int) (aa.y * ratioHeight);
		_view.setLayoutParams(params);

		params = (android.widget.RelativeLayout.LayoutParams) _view.getLayoutParams();
	}

	public DragImageView.SelectedArea getSelectedArea() {
		return _dragImageView.getSelectedArea();
	}

	private void initDragImageView() {
		_dragImageView = (DragImageView) this.findViewById(R.id.selectView);
		ViewTreeObserver vto2 = _dragImageView.getViewTreeObserver();
		WindowManager manager = MainActivityHolder.ACTIVITY.getWindowManager();
		_windowWidth = manager.getDefaultDisplay().getWidth();
		_windowHight = manager.getDefaultDisplay().getHeight();
		// A square as wide as the display, centred vertically: for 1080x1920, top is 420 and
		// bottom is 1500.
		int top = (_windowHight - _windowWidth) / 2;
		int bottom = (_windowHight + _windowWidth) / 2;
		_dragImageView.setBoundary(0, top, _windowWidth, bottom);

		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener stays attached; this guard closes only once frame.top is non-zero,
				// so the screen size is set on the first layout that reports a status bar.
				if (_stateHeight == 0) {
					Rect frame = new Rect();
					MainActivityHolder.ACTIVITY.getWindow().getDecorView()
							.getWindowVisibleDisplayFrame(frame);
					_stateHeight = frame.top;
					// The usable height excludes the status bar, e.g. 1920 - 63 = 1857.
					_dragImageView.setScreen_h(_windowHight - _stateHeight);
					_dragImageView.setScreen_w(_windowWidth);
				}
			}
		});
	}

	public Bitmap getSelectedBitmap() {
		return _dragImageView.getBitmap();
	}

	public void changeViewState(VIEW_STATE newState) {
		// Repeated requests for the current state do nothing, so visibilities and the cancel label
		// are only touched on a real change.
		if (newState == _state) {
			return;
		}

		if (newState == VIEW_STATE.PHOTO) {
			_photoBtn.setVisibility(View.VISIBLE);
			_selectBtn.setVisibility(View.INVISIBLE);
			_changeCameraBtn.setVisibility(View.VISIBLE);
			_view.setVisibility(View.VISIBLE);
			_selectView.setVisibility(View.INVISIBLE);
			_cancelBtn.setText("取消");
			_dragImageView.setVisibility(View.INVISIBLE);
		} else if (newState == VIEW_STATE.PHOTO_SELECT) {
			_photoBtn.setVisibility(View.INVISIBLE);
			_selectBtn.setVisibility(View.VISIBLE);
			_changeCameraBtn.setVisibility(View.INVISIBLE);
			_cancelBtn.setText("重拍");
			_view.setVisibility(View.INVISIBLE);
			_selectView.setVisibility(View.VISIBLE);
			_dragImageView.setVisibility(View.VISIBLE);
		} else if (newState == VIEW_STATE.PICTURE_SELECT) {
			_photoBtn.setVisibility(View.INVISIBLE);
			_selectBtn.setVisibility(View.VISIBLE);
			_changeCameraBtn.setVisibility(View.INVISIBLE);
			_cancelBtn.setText("取消");
			_view.setVisibility(View.INVISIBLE);
			_selectView.setVisibility(View.VISIBLE);
			_dragImageView.setVisibility(View.VISIBLE);
		}

		_state = newState;

	}

	/**
	 * Adds h pixels to the bottom bar's current layout height, so each call grows it further.
	 */
	public void adjustForVirtualKey(int h) {
		RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.rldown);
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) rl.getLayoutParams();
		params.height = params.height + h;
		rl.setLayoutParams(params);
		rl.getLayoutParams();
	}

	private void initBtn(Button btn, final BTN_TYPE type) {
		if (type == BTN_TYPE.PHOTO) {
			// The photo button forwards both press and release with their action, so the manager
			// can act on each; it also swaps the pressed and normal images.
			btn.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						Drawable down = MainActivityHolder.ACTIVITY.getResources()
								.getDrawable(R.drawable.photo_down);
						_photoBtn.setBackgroundDrawable(down);

						onBtnClick(type, event.getAction());
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						Drawable normal = MainActivityHolder.ACTIVITY.getResources()
								.getDrawable(R.drawable.photo_normal);
						_photoBtn.setBackgroundDrawable(normal);

						onBtnClick(type, event.getAction());
					}
					// Consumes every event, including moves, so no click listener fires on this
					// button.
					return true;
				}

			});
		} else {
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Other buttons report only a completed click, with action 0.
					onBtnClick(type, 0);
				}
			});
		}
	}

	public void onSelectedPhoto(Bitmap bitmap) {
		_dragImageView.setImageBitmap(bitmap);
	}

	private void onBtnClick(final BTN_TYPE type, final int action) {

		_manager.onBtnClick(type, action, _state);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Restarts the preview on every size or format change, using the holder stored in the
		// constructor.
		_manager.startCameraPreview(_holder);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private void initSelectView() {

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
