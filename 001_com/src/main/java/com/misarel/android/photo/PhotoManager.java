/*
 * Runs a picture flow on top of a Cocos2d-x activity. The static entry points post work to the UI
 * thread, which either opens a camera under a PhotoView overlay or starts the system picker. Input
 * comes back through onBtnClick, onActivityResult and the camera callbacks. A captured or picked
 * image is decoded and handed to the view, and the user's square crop is scaled to LENGTH pixels
 * and saved as a PNG. Results reach the stored InvokeCallback on the GL thread through onSuccess,
 * onError or onCancel, and each of these also runs onClose to drop the camera and the view.
 */
package com.misarel.android.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.misarel.android.BaseActivity;
import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.UserIdHolder;
import com.misarel.android.camera.CameraConfigurationManager;
import com.misarel.android.photo.PhotoView.BTN_TYPE;
import com.misarel.android.photo.PhotoView.VIEW_STATE;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PhotoManager {

	private static String TAG = "PhotoManager";
	/**
	 * Created on the first get() call; every static entry point and callback works on this one
	 * instance, so _camera, _photoView and _cb are shared across flows.
	 */
	private static PhotoManager _instance;
	
	private PhotoView _photoView = null;
	private Camera _camera = null;
	private CameraConfigurationManager _configManager = null;
	private BaseActivity _context = null;
	/**
	 * Keeps startCameraPreview from restarting a running preview; stopPreview and switchCamera
	 * clear it so the next call goes through.
	 */
	private boolean _previewing = false;
	/**
	 * Set by getCameraInstance to the index it tried to open, then read by
	 * setDesiredCameraParameters and by the capture rotation logic.
	 */
	private int _cameraId = CameraInfo.CAMERA_FACING_BACK;
	/**
	 * Stored so switchCamera and the return from PHOTO_SELECT can restart the preview without a
	 * new surface callback.
	 */
	private SurfaceHolder _holder = null;
	private InvokeCallback _cb = null;

	// 头像长宽
	private static final int DEFAULT_LENGTH = 100;
	/**
	 * Side length in pixels of the saved square; static and overwritten by every
	 * takePicture/selectPicture call, while selectPictureLocalId and selectVideo leave it as it
	 * was.
	 */
	private static int LENGTH = 100;
	/**
	 * Passed to PhotoView.adjustForVirtualKey each time a new view is created.
	 */
	public static int offsetY = 0;

	/** 相机异常状态 */
	public static final int ERR_OPEN_CAMERA = 1;
	/** 保存头像错误 */
	public static final int ERR_SAVE_HEAD = 2;
	/** 切换相机错误 */
	public static final int ERR_SWITCH_CAMERA = 3;
	/** 内存不足 */
	public static final int ERR_OUT_MEM = 4;
	/** 未知错误 */
	public static final int ERR_UNKNOW = 5;
	
	/** 选取照片 */
	public static final int PHOTO_SELECT_REQUEST = 600001;
	/**
	 * Results with this request code are returned as a file path through onSelected; any other
	 * code goes through the bitmap decode path in onActivityResult.
	 */
	public static final int PHOTO_REQUEST_GALLERY = 600002;
	
	/**
	 * Set to true by selectVideo and to false by selectPictureLocalId just before PhotoActivity
	 * starts.
	 */
	public Boolean _isVideo = false;
	
	/**
	 * Matched by isValidImageFormat as substrings of a lower-cased MIME type or URI string, so
	 * "image/png" passes on "png".
	 */
	private static String[] VALID_IMAGE_EXTENSIONS = { "jpg", "jpeg", "png", "bmp", "heic" };
	
	public static PhotoManager get() {
		if (_instance == null)
			_instance = new PhotoManager();

		return _instance;
	}
	
	public static void setOffsetY(int y) {
		offsetY = y;
	}
	
	/**
	 * Resets LENGTH to 100 first; view creation is posted to the UI thread because it adds a view
	 * to the activity's frame layout.
	 */
	public static void takePicture(final InvokeCallback cb) {
		LENGTH = DEFAULT_LENGTH;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				get().initPictureView(cb);
			}
		});
	}
	public static void takePicture(final InvokeCallback cb, int length) {
		LENGTH = length;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				get().initPictureView(cb);
			}
		});
	}

	public static void selectPicture(final InvokeCallback cb) {
		LENGTH = DEFAULT_LENGTH;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				get().startSelectPhotoView(cb);
			}
		});
	}

	public static void selectPicture(final InvokeCallback cb, int length) {
		LENGTH = length;
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				get().startSelectPhotoView(cb);
			}
		});
	}
	/**
	 * Unlike the other entry points this runs on the caller's thread and starts PhotoActivity at
	 * once, keeping cb for the later result.
	 */
	public static void selectPictureLocalId(final InvokeCallback cb) {
		
		BaseActivity context = MainActivityHolder.ACTIVITY;
		get()._cb = cb;
		get()._isVideo =false;
		Intent intent = new Intent(context, PhotoActivity.class);
		context.startActivity(intent);
	}

	public static void selectVideo(final InvokeCallback cb) {
		
		BaseActivity context = MainActivityHolder.ACTIVITY;
		get()._cb = cb;
		get()._isVideo =true;
		Intent intent = new Intent(context, PhotoActivity.class);
		context.startActivity(intent);
	
	}
	
	/**
	 * _context is captured only here, when get() first builds the instance.
	 */
	public PhotoManager() {
		_context = MainActivityHolder.ACTIVITY;
	}
	
	private void initPictureView(final InvokeCallback cb) {
		// While a camera is open, a second takePicture does nothing and keeps the earlier
		// callback.
		if(_camera!=null) return;

		this._cb = cb;
		// 0 is an explicit request, so index 0 is opened without the back-facing search; on
		// failure getCameraInstance has already reported the error.
		Camera c = getCameraInstance(0);
		if(c == null) {
			return;
		}
		_configManager = new CameraConfigurationManager(Cocos2dxActivity.getContext());
		_photoView = new PhotoView(Cocos2dxActivity.getContext(), this);
		// Preview is not started here; startCameraPreview needs a SurfaceHolder.
		_context.getFrameLayout().addView(_photoView);
		adjustForVirtualKey();
	}

	private void startSelectPhotoView(final InvokeCallback cb) {
		this._cb = cb;
		// 激活系统图库，选择一张图片
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// 开启一个带有返回值的Activity，请求码为PHOTO_SELECT_REQUEST
		_context.startActivityForResult(intent, PHOTO_SELECT_REQUEST);
		_photoView = new PhotoView(Cocos2dxActivity.getContext(), this);
		// The picker and the PICTURE_SELECT view open together; onActivityResult later loads the
		// chosen bitmap into this view.
		_photoView.changeViewState(VIEW_STATE.PICTURE_SELECT);
		_context.getFrameLayout().addView(_photoView);
		adjustForVirtualKey();
	}

	private void startSelectVideoView(final InvokeCallback cb) {
		this._cb = cb;
		// 激活系统图库，选择一个视频
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// Uses the same request code as the image picker, so the result is checked as an image,
		// and a non-image type relaunches the image picker.
		intent.setType("video/*");
		// 开启一个带有返回值的Activity，请求码为PHOTO_SELECT_REQUEST
		_context.startActivityForResult(intent, PHOTO_SELECT_REQUEST);
		_photoView = new PhotoView(Cocos2dxActivity.getContext(), this);
		_photoView.changeViewState(VIEW_STATE.PICTURE_SELECT);
		_context.getFrameLayout().addView(_photoView);
		adjustForVirtualKey();
	}

	
	private void adjustForVirtualKey() {
		_photoView.adjustForVirtualKey(offsetY);
	}

	public void setSurfaceHolder(SurfaceHolder holder) {
		this._holder = holder;
	}

	/**
	 * Order matters: the old preview stops before the holder is attached, and the view size feeds
	 * the chosen resolution, whose ratio (1920x1080 gives about 1.78) sizes the view before
	 * parameters are applied and preview starts.
	 */
	public void startCameraPreview(SurfaceHolder holder) {
		if (!_previewing && _camera != null) {
			_photoView.setSurfaceViewOverlay(false);
			_camera.stopPreview();
			try {
				_camera.setPreviewDisplay(holder);
				Point point = _photoView.getViewSize();
				_configManager.initFromCameraParameters(_camera, point.x, point.y);
				Point previewSize = _configManager.getCameraResolution();
				float ratio = (float)previewSize.x / previewSize.y;
				_photoView.setViewRatio(ratio);
				_configManager.setDesiredCameraParameters(_camera, _cameraId);
				_camera.startPreview();
			} catch (Exception e) {
				onError(ERR_UNKNOW, e.getMessage());
			}

			// Set even when setup threw, so a failed start is not retried until stopPreview or
			// switchCamera clears the flag.
			_previewing = true;
		}
	}
	
	/**
	 * Expects _camera to be non-null; cleanCamera checks before calling.
	 */
	private void stopPreview() {
		_photoView.setSurfaceViewOverlay(false);
		_camera.stopPreview();
		_previewing = false;
	}

	public void onBtnClick(BTN_TYPE type, int id, VIEW_STATE state) {

		Log.e(TAG, "state >>> " + state);

		switch (type) {
		case PHOTO:
			
			// Capture happens on release. In continuous-picture mode the camera shoots at once;
			// otherwise it autofocuses first and the focus callback shoots.
			if(id == MotionEvent.ACTION_DOWN) {
			} else if(id == MotionEvent.ACTION_UP) {
				try {
					boolean needAutoFocus = "continuous-picture".equals(_camera.getParameters().getFocusMode());
					if(needAutoFocus) {
						_camera.takePicture(null, null, _pictureCallback);
					} else {
						_camera.autoFocus(_autoFocusCallback);
					}
				} catch(Exception e) {
					Log.e(TAG, "takePicture error:" + e.getMessage());
				}
			}
			break;
		case SELECT:
			selectCameraPicture();
			break;
		case CHNAGE_CAMERA:
			switchCamera();
			break;
		// Any button other than PHOTO, SELECT and CHNAGE_CAMERA is handled as cancel/back
		// according to the view state.
		default:
			onCancelBtnClick(state);
			break;
		}

	}
	
	private String getPicturePath() {
		// A "tmp/head" folder beside the app's files directory, created on demand by mkdirs.
		String path = _context.getFilesDir().getParentFile().getAbsolutePath() + "/tmp/head";
		return path;
	}
	
	private void selectCameraPicture() {
		if(_photoView == null) return;
		
		Bitmap bitmap = _photoView.getSelectedBitmap();
		if (bitmap != null) {
			Display display = MainActivityHolder.ACTIVITY.getWindowManager().getDefaultDisplay();
			int screenW = display.getWidth();

			DragImageView.SelectedArea area = _photoView.getSelectedArea();
			int x = area.left;
			int y = area.top;
			// Crop side is screen width times area.rate, clamped to stay one pixel inside the
			// bitmap. Example: screen 1080, rate 0.5 gives w=540; with a 800x1000 bitmap and
			// x=300, y=100, 300+540 exceeds 799 so w=499, and 100+499 fits in 999.
			int w = (int) (screenW * area.rate);
			int rw = bitmap.getWidth();
			int rh = bitmap.getHeight();
			if (x < 0)
				x = 0;
			if (y < 0)
				y = 0;
			if (x + w > rw - 1)
				w = rw - x - 1;
			if (y + w > rh - 1)
				w = rh - y - 1;

			Bitmap croppedImg = Bitmap.createBitmap(bitmap, x, y, w, w);
			// Scales the crop to LENGTH; for w=499 and LENGTH=100 the scale is about 0.2004,
			// giving a 100x100 filtered result.
			float scale = (float) (LENGTH) / w;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			Bitmap scaledImg = Bitmap.createBitmap(croppedImg, 0, 0, w, w,
					matrix, true);

			File folder = new File(getPicturePath());
			folder.mkdirs();
			// One file per user id, so a new save replaces that user's earlier picture.
			String picFileName = "head" + UserIdHolder.getUserId() + ".png";

			File myCaptureFile = new File(folder, picFileName);

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(myCaptureFile);
				// PNG is lossless, so the quality argument 80 has no effect on the output.
				scaledImg.compress(Bitmap.CompressFormat.PNG, 80, fos);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				onError(ERR_SAVE_HEAD, e.getMessage());
				return;
			} catch (IOException e) {
				onError(ERR_SAVE_HEAD, e.getMessage());
				return;
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}

			// Success is reported, and the view closed, only when saving succeeded.
			onSuccess(getPicturePath() + "/" + picFileName);
		}
	}
	
	/**
	 * 切换摄像头
	 */
	private void switchCamera() {
		// With fewer than two cameras the button does nothing; the facing constants (0 and 1)
		// serve directly as camera indices.
		if (Camera.getNumberOfCameras() < 2)
			return;

		int id = _cameraId == CameraInfo.CAMERA_FACING_BACK ? CameraInfo.CAMERA_FACING_FRONT
				: CameraInfo.CAMERA_FACING_BACK;

		// Must come first because getCameraInstance returns any still-open _camera instead of
		// opening the requested one.
		cleanCamera();

		Camera c = getCameraInstance(id);
		if (c == null)
			onError(ERR_SWITCH_CAMERA, "switch camera error!");
		else {
			// The flag is cleared so startCameraPreview proceeds with the stored holder and the
			// existing config manager.
			this._previewing = false;
			startCameraPreview(_holder);
		}
	}

	private void onCancelBtnClick(VIEW_STATE state) {
		// In PHOTO or PICTURE_SELECT this ends the flow; in PHOTO_SELECT it returns to the live
		// camera, whose preview the picture callback had stopped.
		if (state == VIEW_STATE.PHOTO || state == VIEW_STATE.PICTURE_SELECT) {
			onCancel();
		} else if (state == VIEW_STATE.PHOTO_SELECT) {
			_photoView.changeViewState(VIEW_STATE.PHOTO);
			startCameraPreview(_holder);
		}
	}
	
	/**
	 * A negative id searches for the first back-facing camera and falls back to index 0 if none
	 * exists. For example, with two cameras where index 0 faces front, it opens index 1. An
	 * explicit id beyond the count yields no camera. The getParameters probe must succeed before
	 * _camera is set; otherwise the error is reported and null is returned.
	 */
	public Camera getCameraInstance(int id) {
		if(_camera != null) return _camera;
		int numCameras = Camera.getNumberOfCameras();
		if (numCameras == 0) {
			onError(ERR_OPEN_CAMERA, "[error]no camera!!!");
			return null;
		}
		boolean explicitRequest = id >= 0;
		Camera camera = null;
		try {
			if (!explicitRequest) {
				// Select a camera if no explicit camera requested
				int index = 0;
				while (index < numCameras) {
					CameraInfo cameraInfo = new CameraInfo();
					Camera.getCameraInfo(index, cameraInfo);
					if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
						break;
					}
					index++;
				}

				id = index;
			}
			_cameraId = id;
			if (id < numCameras) {
				Log.i(TAG, "Opening camera #" + id);
				camera = Camera.open(id);
			} else {
				if (explicitRequest) {
					Log.w(TAG, "Requested camera does not exist: " + id);
					camera = null;
				} else {
					Log.i(TAG, "No camera facing back; returning camera #0");
					camera = Camera.open(0);
				}
			}
		} catch (Exception e) {
			Log.i(TAG, "open camera error: " + e.getMessage());
			onError(ERR_OPEN_CAMERA, e.getMessage());
			return null;
		}
		if(camera != null){
			Log.i(TAG, "init camera succeed!!!");
		} else {
			onError(ERR_OPEN_CAMERA, "init camera error!!!");
		}

		try
		{
			camera.getParameters();
		}
		catch (Exception e)
		{
			onError(ERR_OPEN_CAMERA, "init camera error!!!");
			return null;
		}
		_camera = camera;
 		return camera;
	}
	
	/**
	 * Reports on the GL thread; a null or empty path becomes error code 0. The view is not closed
	 * here.
	 */
	protected void onSelected(final String path) {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				if (_cb != null)
					if (path != null && path.length() > 0) {
						_cb.onSuccess(path);
					} else {
						_cb.onError(0, "选取失败");
					}

			}
		});
	}

	/**
	 * Returns the path for an empty or file scheme, the full string for http, and a MediaStore
	 * DATA lookup for content. Other schemes, including https, give null.
	 */
	public String convertUriToPath(Uri uri) {

		if (uri == null)
			return null;

		String scheme = uri.getScheme();
		if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme))
		{
			return uri.getPath();
		}
		else if ("http".equals(scheme))
		{
			return uri.toString();
		}
		else if (ContentResolver.SCHEME_CONTENT.equals(scheme))
		{
			Cursor cursor = null;
			String[] proj = { MediaStore.Images.Media.DATA };
			String path = "";
			try {

				cursor = MainActivityHolder.ACTIVITY.getContentResolver().query(uri, proj, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						path = cursor.getString(0);
					}
					cursor.close();
				} 
			}catch (Exception e) {
			}
			finally{
				if(cursor != null){
					try {
						cursor.close();
					} catch (Exception e) {
						
					}
				}
			}
			
			// 直接查询不到路径时，按ID到MediaStore的图片表中再查一次
			if (TextUtils.isEmpty(path)) {
				try {
					cursor = null;
					
					ContentResolver contentResolver = MainActivityHolder.ACTIVITY.getContentResolver();
				
					// ID所在的列的名称
					final String IMAGE_ID = "_id";
					// ID列的数据
					String _id = uri.getLastPathSegment();
					int sdk = Build.VERSION.SDK_INT;
					if (sdk >= Build.VERSION_CODES.KITKAT) {
						if (!TextUtils.isEmpty(_id)) {
							// ID形如 image:x，取冒号后的数字部分
							if (_id.contains(":")) {
								_id = _id.split(":")[1];
							}
						}
					}

					// Fallback query on the external images table by row id. If the query returns
					// no cursor, the resulting exception is swallowed and path stays "".
					String selection = IMAGE_ID + "= ?";  
					String[] selectionArgs = new String[1];
					selectionArgs[0] =	_id;
				
					cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj,
							selection, selectionArgs, null);
				
					if (cursor.moveToFirst()) {
						path = cursor.getString(0);
					}

				} catch (Exception e) {
				}
				finally{
					if(cursor != null){
						try {
							cursor.close();
						} catch (Exception e) {
							
						}
					}
				}
			}
			// For content URIs an unresolved lookup returns "" rather than null, and onSelected
			// treats that as a failure.
			return path;
		
		}

		
		return null;
	}

	/**
	 * Null or empty input is false; otherwise any listed extension appearing anywhere in the
	 * lower-cased text counts, so "video/mp4" fails and a URI ending ".png" passes.
	 */
	private boolean isValidImageFormat(final String format) {
		if(format == null || format.length() == 0)
		{
			return false;
		}
		for (int i = 0, pos = VALID_IMAGE_EXTENSIONS.length; i < pos; i++) {
			if (format.toLowerCase().contains(VALID_IMAGE_EXTENSIONS[i])) {
				return true;
			}
		}
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// -1 is RESULT_OK and 0 is RESULT_CANCELED; other result codes are ignored and leave the
		// view open.
		if(resultCode == -1) {
			Uri sourceUri = result.getData(); 
			Log.i("uri", sourceUri.toString());
			if(requestCode == PHOTO_REQUEST_GALLERY   ) {
				onSelected(convertUriToPath(sourceUri));
			} else {
				try {


					ContentResolver resolver = _context.getContentResolver();
					boolean isImage = false;
					if(resolver != null){
						String mimeType = resolver.getType(sourceUri);
						isImage = isValidImageFormat(mimeType);
						if(!isImage){
							String fileName = sourceUri.toString();
							isImage = isValidImageFormat(fileName);
						}
					}				
					
					// A non-image pick relaunches the picker and keeps the current view and
					// callback.
					if (!isImage) {
						// 激活系统图库，选择一张图片
						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						// 开启一个带有返回值的Activity，请求码为PHOTO_SELECT_REQUEST
						_context.startActivityForResult(intent, PHOTO_SELECT_REQUEST);
						return;
					}

					InputStream in = resolver.openInputStream(sourceUri);
					Bitmap imageBitmap;
					try {
						// Decodes at full size with no sampling, unlike the camera path; a null
						// result is passed to the view as is.
						imageBitmap =BitmapFactory.decodeStream(in);
					} finally {
						if (in != null) in.close();
					}
					_photoView.onSelectedPhoto(imageBitmap);
				}  
				catch (FileNotFoundException e) 
				{  
					Log.e("Exception", e.getMessage(),e);
					onCancel();
				}
				catch(Exception e) {
					Log.e("Exception", e.getMessage(),e);
					onCancel();
				}
			}
		} else if(resultCode == 0) {
			onCancel();
		}
	}

	/**
	 * Preview stops before release, and the field is nulled so getCameraInstance can open a new
	 * camera.
	 */
	private void cleanCamera() {
		if (_camera != null) {
			stopPreview();
			_camera.release();
			_camera = null;
		}
	}
	
	/**
	 * Repeat calls do nothing once both fields are null; _cb is kept.
	 */
	private void onClose() {
		cleanCamera();
		if(_photoView != null) {
			_context.getFrameLayout().removeView(_photoView);
			_photoView = null;
		}
	}
	
	/**
	 * The callback runs later on the GL thread, while onClose runs at once on the current thread.
	 */
	private void onSuccess(final String path) {

		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (_cb != null)
					_cb.onSuccess(path);
			}
		});
		
		onClose();
	}
	
	/**
	 * getCameraInstance can call this more than once per attempt, and each call posts one
	 * callback.
	 */
	private void onError(final int errorCode, final String msg) {
		
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				if (_cb != null)
					_cb.onError(errorCode, msg);
			}
		});
		
		//延迟关闭PhotoView
		new Handler().postDelayed(new Runnable() {
			
			public void run() {
				onClose();
			}
		}, 100);
	}

	private void onCancel() {
		MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {

			@Override
			public void run() {
				if (_cb != null) {
					_cb.onCancel();
				}
			}

		});
		
		onClose();
	}
	
	/**
	 * Closes without notifying the callback.
	 */
	public void onKeyBackClicked() {
		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				onClose();
			}
		});
	}
	
	private PictureCallback _pictureCallback = new PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {

			try {

				// A bounds-only decode reads the image size without allocating pixels, which the
				// sample size below needs.
				Options options = new Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				// 屏幕的宽高
				WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				int screenWidth = display.getWidth();
				int screenHeight = display.getHeight();
				// The sample size is worked out here and applied by the next decode. Example: a
				// 4000x3000 capture on a 1080x1920 screen gives max(1, max(3, 1)) = 3.
				int inSampleSize = Math.max(1, Math.max(imageWidth / screenWidth, imageHeight / screenHeight));
				options.inSampleSize = inSampleSize;
				options.inJustDecodeBounds = false;

				Bitmap imageBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

				// 根据摄像头方向和旋转角度调整图片
				CameraInfo info = new CameraInfo();
				android.hardware.Camera.getCameraInfo(_cameraId, info);

				// Display rotation converted to degrees; it only picks the front-camera mirror
				// below.
				int rotation = 0;
				if (_cameraId != -100) {
					rotation = display.getRotation();
					switch (rotation) {
					case Surface.ROTATION_0:
						rotation = 0;
						break;
					case Surface.ROTATION_90:
						rotation = 90;
						break;
					case Surface.ROTATION_180:
						rotation = 180;
						break;
					case Surface.ROTATION_270:
						rotation = 270;
						break;
					default:
						rotation = 0;
						break;
					}
				}
				// Example: a front sensor with orientation 270 at rotation 0 gives
				// (270+0)%360=270, then (360-270)%360=90, so the image is mirrored horizontally;
				// 270 mirrors vertically, and other values copy it unchanged.
				if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
					rotation = (info.orientation + rotation) % 360;
					rotation = (360 - rotation) % 360;
					Matrix m = new Matrix();
					if (rotation == 270)
						m.preScale(1, -1);
					else if (rotation == 90)
						m.preScale(-1, 1);

					imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), m, false);
				} else {
					imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());
				}

				// Every capture is then turned 90 degrees about its centre, whichever camera took
				// it.
				Matrix matrix = new Matrix();
				matrix.setRotate(90, (float) imageBitmap.getWidth() / 2, (float) imageBitmap.getHeight() / 2);
				Bitmap bmp = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
				_photoView.onSelectedPhoto(bmp);

			} catch (OutOfMemoryError e) {
				onError( ERR_OUT_MEM, e.getMessage());
			} catch (Error e) {
				onError(ERR_OUT_MEM, e.getMessage());
			} catch (Exception e) {
				onError(ERR_OUT_MEM, e.getMessage());
			}

			// Runs after errors too; since onError closes 100 ms later, _photoView and _camera are
			// still set here.
			_photoView.changeViewState(VIEW_STATE.PHOTO_SELECT);
			
			stopPreview();

		}

	};

	AutoFocusCallback _autoFocusCallback = new AutoFocusCallback(){

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			try {
				camera.takePicture(null, null, _pictureCallback);
			} catch(Exception e) {
				Log.e(TAG, "onAutoFocus takePicture error:" + e.getMessage());
			}
		}
		
	};
}
