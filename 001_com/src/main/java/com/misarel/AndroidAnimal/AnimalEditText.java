/*
 * A single-line Android text field, positioned by pixel margins inside a FrameLayout, that reports
 * its events to an optional AnimalEditText.TextWatcher. The field registers itself as its own text
 * watcher, editor-action listener and focus listener. It passes each event on only while a watcher
 * is set. Keyboard show and hide events arrive through a KeyboardManager created in
 * registerScriptEditBoxHandler. The input type is the OR of a mode part and a flag part kept in
 * two fields, so setInputMode and setInputFlag can be called in either order. An optional clear
 * button sits at the right end of the field and is visible only while the field is focused and
 * non-empty.
 */
package com.misarel.AndroidAnimal;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.utils.LogUtils;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AnimalEditText extends EditText implements android.text.TextWatcher
                                                     , TextView.OnEditorActionListener
                                                     , View.OnFocusChangeListener
{
	/**
	 * Callbacks carry no offsets or counts: onTextChanged receives the whole current text as a
	 * String, and onFocusChange receives the new focus state.
	 */
	public static interface TextWatcher {
		public abstract void beforeTextChanged();
		public abstract void onTextChanged(String text);
		
		public abstract void afterTextChanged();
		public abstract void onFocusChange(boolean focusState);
		
		public abstract void onKeyboardShow();
		public abstract void onKeyBoardHide();
	}
	
    /**
     * Strips the background, padding and font padding so the text box fills exactly the rectangle
     * given to setEditTextRect. IME_FLAG_NO_EXTRACT_UI stops the keyboard from replacing the field
     * with a full-screen editor. Selection menus are suppressed: below API 11 the context menu is
     * emptied, and from API 11 onCreateActionMode returns false, so no action mode starts.
     */
    public AnimalEditText(Context context) {
    	super(context);
    	
    	this.setSingleLine();
    	this.setSelectAllOnFocus(false);
    	this.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
    	this.setBackgroundColor(Color.TRANSPARENT);
    	
    	this.addTextChangedListener(this);
    	this.setOnFocusChangeListener(this);
    	this.setImeOptions(this.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    	
    	this.setIncludeFontPadding(false);
    	this.setOnEditorActionListener(this);
    	this.setPadding(0, 0, 0, 0);
    	
    	this.setLongClickable(false);
    	if(Build.VERSION.SDK_INT < 11) {
	    	this.setOnCreateContextMenuListener(
	    			new OnCreateContextMenuListener() {
	
						@Override
						public void onCreateContextMenu(ContextMenu menu, View v,
								ContextMenu.ContextMenuInfo menuInfo) {
							menu.clear();
						}
	    		}
	    		);
    	} else {
    		this.setCustomSelectionActionModeCallback( 
    				new ActionMode.Callback() { 

    	                @Override 
    	                public void onDestroyActionMode(ActionMode mode) { 

    	                } 

    	                @Override 
    	                public boolean onCreateActionMode(ActionMode mode, Menu menu) { 
    	                  return false; 
    	                } 

    	                @Override 
    	                public boolean onPrepareActionMode(ActionMode mode, Menu menu) { 
    	                  return false; 
    	                } 

    	                @Override 
    	                public boolean onActionItemClicked(ActionMode mode, MenuItem item) { 
    	                  return false; 
    	                } 
    		           } 
    		);
    	}
    	
    }
    
    /**
     * Example with x=100, y=20, width=400, height=60 and a clear button: the field gets leftMargin
     * 100 and width 340. The button gets leftMargin 440 and is a 60x60 square, so together they
     * fill the 400 pixels. Both top margins are shifted by Cocos2dxActivity.MARGIN_TOP.
     */
    public void setEditTextRect(int x, int y, int width, int height, int fontSize) {  	
    	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = Cocos2dxActivity.MARGIN_TOP + y;
		lp.width = width;
		lp.height = height;
		lp.gravity = Gravity.LEFT | Gravity.TOP;

		this.setLayoutParams(lp);
		if(mClearButton != null) {
			// lp is the same object just handed to setLayoutParams, so narrowing it here narrows
			// the field itself and leaves room for the square button.
			lp.width = width - height;
			
			FrameLayout.LayoutParams cbLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			cbLP.leftMargin = x + width - height;
			cbLP.topMargin = y + Cocos2dxActivity.MARGIN_TOP;
			cbLP.width = height;
			cbLP.height = height;
			cbLP.gravity = Gravity.LEFT | Gravity.TOP;
			
			mClearButton.setLayoutParams(cbLP);
		}
    	
		// The size is in raw pixels (COMPLEX_UNIT_PX), not scaled units, so it matches the pixel
		// rectangle above.
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
    }
    
    /**
     * Focus is requested first because showSoftInput acts on the view that takes input. The caret
     * is then moved to the end of the existing text.
     */
    public void openKeyboard(){
    	// request for focus
		this.requestFocus();
		
        // open keyboard
        InputMethodManager inputManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
        inputManager.showSoftInput((View)this, 0);
        
        this.setSelection(this.getText().length());
    }

    /**
     * After hiding the keyboard, focus moves to the GL surface view, so setCocos2dxGLSurfaceView
     * must have been called beforehand.
     */
    public void closeKeyboard(){
    	InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
	 	LogUtils.i("AndroidEditText", "keyboardClosed!!!!!!!!!! ...");
	 	mCocos2dxGLSurfaceView.requestFocus();
    }
    
    private Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
    public void setCocos2dxGLSurfaceView(final Cocos2dxGLSurfaceView pCocos2dxGLSurfaceView) {
    	mCocos2dxGLSurfaceView = pCocos2dxGLSurfaceView;
    }
    
	/**
	 * The back key is caught before the IME sees it: the keyboard is closed and focus handed back,
	 * and returning true consumes the event so it goes no further.
	 */
	@Override    
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if(keyCode ==  KeyEvent.KEYCODE_BACK) {  
			LogUtils.i("AndroidEditText", "keyboard disappeared!!!!!!!!!!! ...");
			this.closeKeyboard();
			return true;
		} 
		return super.onKeyPreIme(keyCode, event); 
	}

	boolean  canPaste()
	{
		return false;
	}

	@Override
	public boolean isSuggestionsEnabled() {
		return false;
	}
	
	private TextWatcher mTextWatcher;
	
	/**
	 * Replaces every existing filter with a single length filter; with 10, any input beyond ten
	 * characters is cut off.
	 */
	public void setMaxLength(int maxLength) {
		this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}
	
	private final int kEditBoxInputModeAny = 0;
	private final int kEditBoxInputModeEmailAddr = 1;
	private final int kEditBoxInputModeNumeric = 2;
	private final int kEditBoxInputModePhoneNumber = 3;
	private final int kEditBoxInputModeUrl = 4;
	private final int kEditBoxInputModeDecimal = 5;
	private final int kEditBoxInputModeSingleLine = 6;
	private int mInputModeContraints  = 0;
	private int mInputFlagConstraints = 0;
	/**
	 * Stores only the mode part and ORs in the current flag part. A value outside 0 to 6 matches
	 * no case, so the previous mode part is reapplied unchanged.
	 */
	public void setInputMode(int inputMode) {
		switch(inputMode)
		{
		case kEditBoxInputModeAny:
			mInputModeContraints = InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT;
			break;
			
		case kEditBoxInputModeEmailAddr:
			mInputModeContraints = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
			break;
			
		case kEditBoxInputModeNumeric:
			mInputModeContraints = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;
			
		case kEditBoxInputModePhoneNumber:
			mInputModeContraints = InputType.TYPE_CLASS_PHONE;
			break;
			
		case kEditBoxInputModeUrl:
			mInputModeContraints = InputType.TYPE_TEXT_VARIATION_URI | InputType.TYPE_CLASS_TEXT;
			break;
			
		case kEditBoxInputModeDecimal:
			mInputModeContraints = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |InputType.TYPE_NUMBER_FLAG_SIGNED;
			break;
			
		case kEditBoxInputModeSingleLine:
			mInputModeContraints = InputType.TYPE_CLASS_TEXT;
			break;
		}		
		
		this.setInputType(mInputModeContraints | mInputFlagConstraints);
	}

	private final int kEditBoxInputFlagPassword = 0;
	private final int kEditBoxInputFlagSensitive = 1;
	private final int kEditBoxInputFlagInitialCapsWord = 2;
	private final int kEditBoxInputFlagInitialCapsSentence = 3;
	private final int kEditBoxInputFlagInitialCapsAllCharacters = 4;
	/**
	 * Stores only the flag part and reapplies it together with the current mode. Only the password
	 * flag also installs the masking transformation.
	 */
	public void setInputFlag(int inputFlag) {
		switch(inputFlag)
		{
		case kEditBoxInputFlagPassword:
			// masking is done by the transformation method
	        mInputFlagConstraints = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
			break;

		case kEditBoxInputFlagSensitive:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
			break;

		case kEditBoxInputFlagInitialCapsWord:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
			break;

		case kEditBoxInputFlagInitialCapsSentence:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
			break;

		case kEditBoxInputFlagInitialCapsAllCharacters:
			mInputFlagConstraints = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
			break;
		}
		
		this.setInputType(mInputModeContraints | mInputFlagConstraints);
		if (inputFlag == kEditBoxInputFlagPassword) {
			this.setTransformationMethod(new MyPasswordTransformationMethod());
		}
	}

    /**
     * Masks the display without touching the stored text: the wrapper reports the source's length,
     * but charAt returns the same fixed character for every index.
     */
    public class MyPasswordTransformationMethod extends PasswordTransformationMethod {
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }

        private class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source; // Store char sequence
            }

            public char charAt(int index) {
            	return (char)0x25CF;
            }

            public int length() {
                return mSource.length();            // Return default
            }

            /**
             * subSequence returns the unmasked source characters; only charAt masks.
             */
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end); // Return default
            }
        }
    }
    
	/**
	 * Besides storing the watcher, this creates a KeyboardManager on the activity's decor view
	 * whose visible and hidden events go to onKeyboardShow and onKeyBoardHide.
	 */
	public void registerScriptEditBoxHandler(TextWatcher watcher) {
		mTextWatcher = watcher;
		
		mKeyboardManager = new KeyboardManager(MainActivityHolder.ACTIVITY);
		mKeyboardManager.registerKeyboardListener(
				new KeyboardManager.OnKeyboardListener() {
					@Override
					public void onKeyboardVisible() {
						onKeyboardShow();
					}
					
					@Override
					public void onKeyboardHidden() {
						onKeyBoardHide();
					}
				},
				MainActivityHolder.ACTIVITY.getWindow().getDecorView());
	}
	
	/**
	 * Expects a prior registerScriptEditBoxHandler, because it calls into the KeyboardManager that
	 * method created.
	 */
	public void unregisterScriptEditBoxHandler() {
		mTextWatcher = null;
		
		mKeyboardManager.unregisterKeyboardListener();
		mKeyboardManager = null;
	}
	
	/**
	 * The watcher is detached while setText runs, so text set by code raises none of the before,
	 * on or after callbacks. It is then restored, and the caret is placed at the end.
	 */
	public void setEditText(String text) {
		TextWatcher watcher = mTextWatcher;
		mTextWatcher = null;
		this.setText(text);
		mTextWatcher = watcher;
		
		this.setSelection(this.getText().length());
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (mTextWatcher == null) return;
		mTextWatcher.beforeTextChanged();
	}

	/**
	 * The clear button follows the text: with focus, one typed character shows it and deleting the
	 * last one hides it.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(mClearButton != null) {
			mClearButton.setVisibility(this.isFocused() && this.getText().length() > 0 ? VISIBLE : GONE);
		}
		if (mTextWatcher == null) return;
		mTextWatcher.onTextChanged(s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mTextWatcher == null) return;
		mTextWatcher.afterTextChanged();
	}

	/**
	 * Only the Done action is handled, by closing the keyboard; returning false for other actions
	 * leaves them to the default handling.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			this.closeKeyboard();
			return true;
		}
		return false;
	}

	/**
	 * A focus change re-evaluates the clear button with the same rule as onTextChanged, so leaving
	 * the field always hides it.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(mClearButton != null) {
			mClearButton.setVisibility(hasFocus && this.getText().length() > 0 ? VISIBLE : GONE);
		}
		if (mTextWatcher == null) return;
		mTextWatcher.onFocusChange(hasFocus);
	}
	
	public void onKeyboardShow() {
		if (mTextWatcher == null) return;
		mTextWatcher.onKeyboardShow();
	}
	
	public void onKeyBoardHide() {
		if (mTextWatcher == null) return;
		mTextWatcher.onKeyBoardHide();
	}
	
	private KeyboardManager mKeyboardManager;
	
	private Button mClearButton;
	public Button getClearButton() {
		return mClearButton;
	}
	/**
	 * Creates the button hidden, but does not add it to any layout; the caller must add it, and
	 * setEditTextRect must run afterwards to position it.
	 */
	public void createClearButton(Context context) {
		mClearButton = new Button(context);
		mClearButton.setBackgroundResource(R.drawable.clear_button);
		mClearButton.setVisibility(GONE);
		
		mClearButton.setOnClickListener(
				new OnClickListener() {					
					@Override
					public void onClick(View v) {
						mClearButton.setVisibility(GONE);
						
						// With a watcher present, the clear is reported as a full before, on("")
						// and after sequence.
						if (mTextWatcher == null) {
							AnimalEditText.this.setText("");
						} else {
							mTextWatcher.beforeTextChanged();
							AnimalEditText.this.setText("");
							mTextWatcher.onTextChanged("");
							mTextWatcher.afterTextChanged();
						}
					}
				}
				);
	}
	
	/**
	 * Only style 1 swaps the background; any other value keeps the current one.
	 */
	public void setClearButtonBG(final int style) {
		if(mClearButton != null && style == 1) {
			mClearButton.setBackgroundResource(R.drawable.clear_button_1);
		}
	}
	
	public void hideClearButton() {
		if(mClearButton != null) {
			mClearButton.setVisibility(GONE);
		}
	}
}
