/*
 * Shows the FAQ screen as a full-screen DialogFragment over the main activity. onCreate builds an
 * anonymous FAQLogicBase from the config and delegate held by FAQManager, with hooks that resize,
 * dismiss and launch activities through this fragment. onCreateView inflates a layout chosen by
 * screen ratio, and onViewCreated then starts the logic. Back-key presses, activity results and
 * destruction are forwarded to the logic object, and immersive system UI flags are reapplied on
 * view creation, resume and pause.
 */
package com.misarel.android.faq;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.misarel.android.MainActivityHolder;

public class FAQViewDialog extends DialogFragment {
    private static final String TAG = "FAQViewDialog";

    private FAQLogicBase faqLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place when onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);

        FAQConfig config = FAQManager.getInstance().getFaqConfig();
        FAQViewDelegate faqViewDelegate = FAQManager.getInstance().getViewDelegate();
        faqLogic = new FAQLogicBase(getActivity(), config,faqViewDelegate) {

            @Override
            public View getRootView() {
                return FAQViewDialog.this.getView().getRootView();
            }

            @Override
            public void dismissView() {
                hideSoftKeyboard();
                FAQViewDialog.this.dismiss();
            }

            @Override
            public void startActivity(Intent intent) {
                FAQViewDialog.this.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                FAQViewDialog.this.startActivityForResult(intent, requestCode);
            }

            // A positive height pins the root view to displayHeight, e.g. displayHeight 1200 with
            // height 600 gives a 1200 px root; a height of 0 or less restores MATCH_PARENT.
            @Override
            public void onKeyboardAppear(int displayHeight, int height) {
                // The view or its layout params can be null before onCreateView has returned or
                // after the view is destroyed, so the resize is skipped then.
                if (FAQViewDialog.this.getView() == null || FAQViewDialog.this.getView().getLayoutParams() == null) {
                    return;
                }
                if (height > 0) {
                    FAQViewDialog.this.getView().getLayoutParams().height = displayHeight;
                } else {
                    FAQViewDialog.this.getView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                FAQViewDialog.this.getView().requestLayout();
            }
        };
        // Dismisses right away on a bad config; onViewCreated checks again and dismisses instead
        // of starting the logic.
        if (!faqLogic.isConfigValid()) {
            Toast.makeText(getActivity(), "配置错误！", Toast.LENGTH_LONG).show();
            dismiss();
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getDialog().getWindow().setAttributes(lp);
        }
        // onViewCreate runs only here, after the layout from onCreateView exists.
        if (faqLogic.isConfigValid()) {
            faqLogic.onViewCreate();
        } else {
            dismiss();
        }
        setFullScreen();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager wm = getActivity().getWindowManager();
        // Same height-to-width test as FAQActivity: a ratio of 1.6 or less, such as 2048/1536 =
        // 1.33, inflates the pad layout.
        boolean is43 = wm.getDefaultDisplay().getHeight() * 1.0 / wm.getDefaultDisplay().getWidth() <= 1.6;
        if (is43) {
            return inflater.inflate(com.misarel.android.R.layout.activity_faq_main_pad, container, false);
        }

        return inflater.inflate(com.misarel.android.R.layout.activity_faq_main, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed; the key-down returns false and passes on,
                // so one press triggers onBackPressed once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    FAQViewDialog.this.onBackPressed(dialog);
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("onWindowFocusChanged", "onResume");
        setFullScreen();
    }

    @Override
    public void onPause() {
        super.onPause();
        setFullScreen();
        Log.i("onWindowFocusChanged", "onPause");

    }

    @Override
    public void onDestroy() {
        // onViewWillDismiss runs before super.onDestroy and onViewDidDisappear after it; both are
        // skipped when MainActivityHolder.ACTIVITY is null.
        if (MainActivityHolder.ACTIVITY != null) {
            faqLogic.onViewWillDismiss();
        }
        super.onDestroy();
        if (MainActivityHolder.ACTIVITY != null) {
            faqLogic.onViewDidDisappear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        faqLogic.onActivityResult(requestCode, resultCode, returnedIntent);
    }

    public void onBackPressed(DialogInterface dialog) {
        // Dismisses only when the logic object did not consume the back press.
        if (!faqLogic.onBackPressed()) {
            dismiss();
        }
    }

    //隐藏虚拟按键，并且全屏
    private void setFullScreen() {
        // Both blocks run only on API 26 and later; the first ORs immersive flags into the host
        // activity's decor view, keeping the flags it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = MainActivityHolder.ACTIVITY.getWindow();
            int flags = window.getDecorView().getSystemUiVisibility();
            flags |= 0x00001000;
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            flags |= 0x00000010;
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            MainActivityHolder.ACTIVITY.getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns early when the dialog or its window is not yet available, leaving only the
            // activity flags applied.
            if (getDialog() == null) {
                return;
            }
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            View decorView = window.getDecorView();

            int option =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | 0x00001000
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | 0x00000010
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    ;
            // ORs with the current flags so bits already set on the dialog's decor view are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()|option);
        }
    }
}
