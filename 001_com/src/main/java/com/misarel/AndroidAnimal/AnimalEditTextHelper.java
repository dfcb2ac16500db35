/*
 * Creates AnimalEditText fields on demand, keyed by an integer index, and relays engine calls to
 * them. init must run first: it stores the activity and GL surface view and builds the container
 * views. Every other method except getKeyboardHeight posts its work to the UI thread with
 * runOnUiThread, looks the field up in a SparseArray and does nothing if the index has no field.
 * Because posted runnables run in posting order, a call made right after createEditText still
 * finds the new field. Watcher callbacks raised on the UI thread are re-posted to the GL thread.
 */
package com.misarel.AndroidAnimal;

import android.graphics.Color;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AnimalEditTextHelper {
	private static final String TAG = "AnimalEditTextHelper";  
	
	/**
	 * Next index to hand out. Each call to createEditText takes the current value and increments
	 * it, so indexes are never reused after removal.
	 */
	private static int viewTag = 0;
	
    /**
     * Parent of every field and every clear button. A clear button is its sibling here, not its
     * child.
     */
    private static FrameLayout sLayoutRoot; //root
    private static ViewGroup sLayout;
    private static TextView sPlaceHolder;
    
    
    private static Cocos2dxActivity sCocos2dxActivity;
    private static Cocos2dxGLSurfaceView sCocos2dxGLSurfaceView;
    
	/**
	 * Filled and emptied only inside UI-thread runnables after init.
	 */
	private static SparseArray<AnimalEditText> editTexts;
	
	/**
	 * The activity is read from Cocos2dxActivity.getContext() and cast, so that context must be a
	 * Cocos2dxActivity.
	 */
	public static void init(final FrameLayout layout, final Cocos2dxGLSurfaceView cocos2dxGLSurfaceView) {    	
    	sCocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
    	sCocos2dxGLSurfaceView = cocos2dxGLSurfaceView;
    	
    	editTexts = new SparseArray<AnimalEditText>();
    	
    	// STATE_HIDDEN keeps the keyboard closed when the window appears. ADJUST_RESIZE shrinks
    	// the window's visible area while the keyboard is open, which is the gap getKeyboardHeight
    	// measures.
    	sCocos2dxActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    	
    	layout.setFocusable(true);
    	layout.setFocusableInTouchMode(true);
    	
    	// The placeholder view is added before sLayoutRoot, so the edit fields are drawn on top of
    	// it.
    	TextView textView = new TextView(sCocos2dxActivity);
    	layout.addView(textView);
    	sPlaceHolder = textView;
    	
    	sLayoutRoot = new FrameLayout(sCocos2dxActivity);
    	layout.addView(sLayoutRoot);
    	
    	sLayout = layout;
    }
    
    /**
     * INVISIBLE hides the placeholder but keeps its layout space; nothing happens if init has not
     * created it.
     */
    public static void showPlaceHolder(final boolean show) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(sPlaceHolder == null) return;
				
				if(show) {
					sPlaceHolder.setVisibility(View.VISIBLE);
				}
				else {
					sPlaceHolder.setVisibility(View.INVISIBLE);
				}
			}
		});
    }
    
    /**
     * Runs on the caller's thread. It takes the root view height minus the bottom of the visible
     * frame: with a root of 1920 and a visible bottom of 1200 it returns 720, and 0 when the frame
     * reaches the bottom.
     */
    public static int getKeyboardHeight() {
    	Rect r = new Rect();
		sCocos2dxActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
		final int keyboardheight = sCocos2dxActivity.getWindow().getDecorView().getRootView().getHeight() - r.bottom;
		Log.i(TAG, "getKeyboardHeight[" + System.currentTimeMillis() + "]:" + keyboardheight);
		
		return keyboardheight;
    }   
    
    /**
     * The index is returned at once, while the field itself is built later on the UI thread. The
     * first call returns 0 and the second returns 1.
     */
    public static int createEditText() {
    	final int index = viewTag;
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText editText = new AnimalEditText(sCocos2dxActivity);

    			editText.setCocos2dxGLSurfaceView(sCocos2dxGLSurfaceView);
    			// The field starts out filling the container until setEditTextRect gives it real
    			// margins and size.
    			sLayoutRoot.addView(editText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    			
    			editTexts.put(index, editText);
    		}
    	});
    	
    	return viewTag++;
    }
    
    /**
     * The clear button is removed separately because it lives directly in sLayoutRoot, not inside
     * the field.
     */
    public static void removeEditText(final int index) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText editText = AnimalEditTextHelper.editTexts.get(index);
    			if(editText != null) {
    				Button button = editText.getClearButton();
    				if(button != null) {
    					sLayoutRoot.removeView(button);
    				}
    				editTexts.remove(index);
    				sLayoutRoot.removeView(editText);
    			}
    		}
    	});
    }
    
    /**
     * Creates and adds the button only once per field. It starts wrap-sized and hidden, so
     * setEditTextRect should be called after this to place it.
     */
    public static void showClearButton(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AnimalEditText mEditText = editTexts.get(index);
				if(mEditText != null){
	    			if(mEditText.getClearButton() == null) {
	    				mEditText.createClearButton(sCocos2dxActivity);
	    				sLayoutRoot.addView(mEditText.getClearButton(), 
	    						new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
	    			}
				}
			}
		});
    }
    
    public static void setClearButtonBG(final int index, final int style) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setClearButtonBG(style);
    			}
    		}
    	});
    }
    
    public static void hideClearButton(final int index) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run() {
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.hideClearButton();
    			}
    		}
    	});
    }
    
    public static void setEditTextRect(final int index, final int x, final int y, final int width, final int height, final int fontSize) {  	
    	sCocos2dxActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AnimalEditText mEditText = editTexts.get(index);
				if(mEditText != null){
					mEditText.setEditTextRect(x, y, width, height, fontSize);
				}
			}
		});
	}
    
    public static void setVisible(final int index, final boolean bValue) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
      
    			if(mEditText != null) {
    				mEditText.setVisibility(bValue ? View.VISIBLE : View.GONE);
    			}
    		}
    	});
    }
    
    public static void openKeyboard(final int index) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
			public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.openKeyboard();
    			}
    		}
    	});
	}
    
    public static void closeKeyboard(final int index) {
    	sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.closeKeyboard();
    			}
    		}
    	});
	}
        
    /**
     * Wraps the engine's watcher so that each of the six callbacks, raised on the UI thread, is
     * re-posted with runOnGLThread. The text and focus values are captured as finals, so each
     * posted call carries the value from the moment of the event.
     */
    public static void registerScriptEditBoxHandler(final int index, final AnimalEditText.TextWatcher watcher) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.registerScriptEditBoxHandler(new AnimalEditText.TextWatcher() {
    					@Override
    					public void beforeTextChanged() {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.beforeTextChanged();
    							}
    						});
    					}
    					
    					@Override
    					public void onTextChanged(final String text) {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.onTextChanged(text);
    							}
    						});
    					}
    					
    					@Override
    					public void afterTextChanged() {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.afterTextChanged();
    							}
    						});
    					}
    					
    					@Override
    					public void onFocusChange(final boolean focusState) {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.onFocusChange(focusState);
    							}
    						});
    					}
    					
    					@Override
    					public void onKeyboardShow() {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.onKeyboardShow();
    							}
    						});
    					}
    					
    					@Override
    					public void onKeyBoardHide() {
    						sCocos2dxActivity.runOnGLThread(new Runnable() {
    							@Override
    							public void run(){
    								watcher.onKeyBoardHide();
    							}
    						});
    					}
    				});
    			}
    		}
    	});
	}
	
	public static void unregisterScriptEditBoxHandler(final int index) {
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.unregisterScriptEditBoxHandler();
    			}
    		}
    	});
	}
	
	public static void setText(final int index, final String pText){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setEditText(pText);
    			}
    		}
    	});
	}

	/**
	 * Only the low 24 bits are used and alpha is dropped, so the color is always opaque:
	 * 0x80FF8000 gives r=255, g=128, b=0 at full opacity.
	 */
	public static void setFontColor(final int index, final int color){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				int r = (color >> 16) & 0xFF;
    				int g = (color >>  8) & 0xFF;
    				int b = (color >>  0) & 0xFF;
    				mEditText.setTextColor(Color.rgb(r,g,b));
    			}
    		}
    	});
	}

	/**
	 * Same 24-bit decoding as setFontColor, applied to the hint text.
	 */
	public static void setPlaceholderFontColor(final int index, final int color){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				int r = (color >> 16) & 0xFF;
    				int g = (color >>  8) & 0xFF;
    				int b = (color >>  0) & 0xFF;
    				mEditText.setHintTextColor(Color.rgb(r,g,b));
    			}
    		}
    	});
	}

	public static void setPlaceHolder(final int index, final String pText){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setHint(pText);
    			}
    		}
    	});
	}

	public static void setMaxLength(final int index, final int maxLength){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setMaxLength(maxLength);
    			}
    		}
    	});
	}

	public static void setInputMode(final int index, final int inputMode){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setInputMode(inputMode);
    			}
    		}
    	});
	}

	public static void setInputFlag(final int index, final int inputFlag){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setInputFlag(inputFlag);
    			}
    		}
    	});
	}

	/**
	 * Enabling or disabling is done through focusability alone; the field stays visible and keeps
	 * its text.
	 */
	public static void setInputEnabled(final int index, final boolean enabled){
		sCocos2dxActivity.runOnUiThread(new Runnable() {
    		@Override
    		public void run(){
    			AnimalEditText mEditText = editTexts.get(index);
    			if(mEditText != null){
    				mEditText.setFocusable(enabled);
    				mEditText.setFocusableInTouchMode(enabled);
    			}
    		}
    	});
	}
}
