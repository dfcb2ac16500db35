/*
 * Collects text input for the game by adding a transparent full-screen EditText and raising the
 * soft keyboard over it. Typed text and close notices go to a TextInputCallback on the GL thread.
 * A session ends on Done, on a back press, on a tap, when the keyboard hides, or through close().
 * Each of these posts onClose to the GL thread and removes the view on the UI thread. Static state
 * is shared between both threads, and only one session exists at a time because doOpen returns
 * early while a view is present.
 */
package com.misarel.AndroidAnimal;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnGLThread;
import com.misarel.android.RunOnUIThread;
import com.misarel.hellolua.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoftKeyboard {
    /**
     * Non-null exactly while a session's view exists. isOpen and the guard in doOpen depend on it,
     * and close(Context) resets it to null.
     */
    private static EditText hiddenEditText = null;
    /**
     * Becomes true once the height listener sees a positive keyboard height in the current
     * session, so the session is not ended before the keyboard first appears.
     */
    private static boolean keyboardShowed = false;
    /**
     * The current session's callback. Every close path clears it right after calling onClose, so
     * onClose runs at most once per assignment.
     */
    private static TextInputCallback currentCallback;

    /**
     * Switches to the UI thread first. If a session is already open, doOpen ignores the call and
     * this callback never receives events.
     */
    public static void open(final String initText, final int maxCharCount, final String features, TextInputCallback callback) {
        RunOnUIThread.run(() -> {
            doOpen(MainActivityHolder.ACTIVITY, initText, maxCharCount, features, callback);
        });
    }

    /**
     * Captures the callback at call time. The GL runnable fires onClose only if that same callback
     * is still current, so a late close does not notify a session opened since.
     */
    public static void close() {
        final TextInputCallback closingCallback = currentCallback;
        RunOnGLThread.run(() -> {
            if (closingCallback != null && currentCallback == closingCallback) {
                currentCallback.onClose();
                currentCallback = null;
            }
        });

        RunOnUIThread.run(() -> {
            SoftKeyboard.close(MainActivityHolder.ACTIVITY);
        });
    }

    /**
     * The first positive height marks the keyboard as shown, and a later height of zero or less
     * ends the session. For example, heights 0, 600, 0: the first 0 is ignored, 600 sets the flag,
     * and the last 0 closes.
     */
    private static final MainActivity.OnKeyboardChangeListener onKeyboardChangeListener = new MainActivity.OnKeyboardChangeListener() {
        @Override
        public void setVirtualKeyboardHeight(int keyboardHeight) {
            if (!keyboardShowed) {
                if (keyboardHeight > 0) {
                    keyboardShowed = true;
                }
            } else {
                if (keyboardShowed && keyboardHeight <= 0) {
                    keyboardShowed = false;
                    RunOnGLThread.run(() -> {
                        if (currentCallback != null) {
                            currentCallback.onClose();
                            currentCallback = null;
                        }
                    });

                    RunOnUIThread.run(() -> {
                        SoftKeyboard.close(MainActivityHolder.ACTIVITY);
                    });
                }
            }
        }
    };

    private static void doOpen(Activity activity, final String initText, final int maxCharCount, final String features, TextInputCallback callback) {
        if (hiddenEditText != null) return;
        // Reset so that the height listener waits for the new keyboard to appear.
        keyboardShowed = false;
        currentCallback = callback;

        hiddenEditText = new AppCompatEditText(activity) {
            @Override
            public boolean onKeyPreIme(int keyCode, KeyEvent event) {
                // Intercepts the back-key release before the IME consumes it, ends the session and
                // consumes the event. This already runs on the UI thread, so the view is closed
                // directly.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    RunOnGLThread.run(() -> {
                        if (currentCallback != null) {
                            currentCallback.onClose();
                            currentCallback = null;
                        }
                    });
                    SoftKeyboard.close(activity);
                    return true;
                }
                return super.onKeyPreIme(keyCode, event);
            }
        };

        final List<InputFilter> inputFilterList = new ArrayList<>();
        // A maxCharCount of zero or less means no length limit.
        if (maxCharCount > 0) {
            inputFilterList.add(new InputFilter.LengthFilter(maxCharCount));
        }
        // features is a comma-separated list matched by exact tokens and must be non-null. An
        // empty string produces the single token "", which enables neither mode.
        List<String> featureList = Arrays.asList(features.split(","));
        // AllCaps comes before the character filter, so lowercase input is upper-cased before the
        // letters-and-digits check. The visible-password variation with no suggestions keeps the
        // IME from offering word corrections.
        if (featureList.contains("cdkey")) {
            inputFilterList.add(new InputFilter.AllCaps());
            inputFilterList.add(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            hiddenEditText.setKeyListener(TextKeyListener.getInstance(false, TextKeyListener.Capitalize.NONE));
            hiddenEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
            hiddenEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        // When both tokens are given, this input type replaces the cdkey one and both character
        // filters apply, so only digits survive.
        if (featureList.contains("number")) {
            inputFilterList.add(DigitsKeyListener.getInstance("0123456789"));
            hiddenEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
        // Filters are replaced only when at least one was built; otherwise the view keeps its
        // defaults.
        if (!inputFilterList.isEmpty()) {
            hiddenEditText.setFilters(inputFilterList.toArray(new InputFilter[]{}));
        }
        hiddenEditText.setVisibility(View.VISIBLE);
        // The view stays VISIBLE so it can hold focus, while the zero background and text colour
        // plus the hidden cursor keep it unseen over the game.
        hiddenEditText.setBackgroundColor(0);
        hiddenEditText.setTextColor(0);
        hiddenEditText.setFocusable(true);
        hiddenEditText.setFocusableInTouchMode(true);
        hiddenEditText.setCursorVisible(false);
        hiddenEditText.setSingleLine(true);
        hiddenEditText.setText(initText);
        // Places the caret after the initial text.
        hiddenEditText.setSelection(hiddenEditText.getText().length());
        // The view covers the whole content area, so a tap anywhere ends the session.
        hiddenEditText.setOnClickListener(view -> {
            RunOnGLThread.run(() -> {
                if (currentCallback != null) {
                    currentCallback.onClose();
                    currentCallback = null;
                }
            });
            RunOnUIThread.run(() -> {
                SoftKeyboard.close(MainActivityHolder.ACTIVITY);
            });
        });
        // This replaces the option flags set above for cdkey, leaving only IME_ACTION_DONE.
        hiddenEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The text is read before it is cleared. Clearing fires onTextChanged, which posts
        // onTextChanged("") to the GL thread ahead of this runnable, so the callback receives
        // onTextChanged(""), then onTextReceived(text), then onClose.
        hiddenEditText.setOnEditorActionListener((v, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                final String str = hiddenEditText.getText().toString();
                hiddenEditText.setText("");
                RunOnGLThread.run(() -> {
                    if (currentCallback != null) {
                        currentCallback.onTextReceived(str);
                        currentCallback.onClose();
                        currentCallback = null;
                    }
                });
                SoftKeyboard.close(activity);
                return true;
            }
            return false;
        });

        hiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The CharSequence is copied into a String on the UI thread before posting, so the
                // GL thread gets the text as it was at this change.
                final String text = charSequence.toString();
                RunOnGLThread.run(() -> {
                    if (currentCallback != null) {
                        currentCallback.onTextChanged(text);
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Full-size layout params. A tap anywhere on the overlay closes the
        // session through the click listener.
        activity.addContentView(hiddenEditText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Focus and showSoftInput wait until the view is attached. The null check covers a session
        // closed before this runnable runs, and the height listener is registered only in that
        // same case.
        hiddenEditText.post(() -> {
            if (hiddenEditText != null) {
                hiddenEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(hiddenEditText, InputMethodManager.SHOW_FORCED);
                }
                ((MainActivity) MainActivityHolder.ACTIVITY).registerKeyboardChangeListener(onKeyboardChangeListener);
            }
        });
    }

    /**
     * Does nothing when no session is open. Otherwise it hides the keyboard, detaches the view,
     * clears the field and unregisters the height listener. It does not call the callback; callers
     * post onClose themselves.
     */
    private static void close(Context context) {
        if (hiddenEditText != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(hiddenEditText.getWindowToken(), 0);
            }
            hiddenEditText.clearFocus();
            if (hiddenEditText.getParent() != null) {
                ((ViewGroup) hiddenEditText.getParent()).removeView(hiddenEditText);
            }
            hiddenEditText = null;
            ((MainActivity) MainActivityHolder.ACTIVITY).unregisterKeyboardChangeListener(onKeyboardChangeListener);
        }
    }


    /**
     * Reports the view, not the request: after open() it stays false until doOpen has run on the
     * UI thread.
     */
    public static boolean isOpen() {
        return hiddenEditText != null;
    }

    /**
     * All three methods are called on the GL thread.
     */
    public interface TextInputCallback {
        void onTextReceived(String text);

        void onTextChanged(String text);

        void onClose();
    }
}
