/*
 * Shows modal dialogs on the UI thread of MainActivityHolder.ACTIVITY and reports the user's
 * choice back on the GL thread through an InvokeCallback. It also starts the Youku web view
 * activity for a result. The dialog methods return before the dialog appears. The positive button
 * later leads to onSuccess, and the negative button or a second back release leads to onCancel.
 * showYoukuView keeps its callback in the static shareCallback, where it stays until the next call
 * replaces it.
 */
package com.misarel.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.youku.YoukuWebviewActivity;

@SuppressWarnings("deprecation")
public class DialogUtil {
    /**
     * Request code passed to startActivityForResult, so the activity result for the Youku screen
     * can be told apart from others.
     */
    public static final int YOUKU_PLAYER_REQUEST = 400001;
    public static final int YOUKU_PLAYER_RESULT = 500001;
    /**
     * Shared static slot; each showYoukuView call overwrites it, so only the latest callback is
     * kept.
     */
    public static InvokeCallback shareCallback = null;
    public static void alertDialog(final String msg, final String yesText,
                                   final String noText, final InvokeCallback callback){
        Log.i("DialogUtil", "alertDialog enter.");
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            // One flag per posted Runnable, and so per dialog. The first back-key release only
            // sets it and is swallowed; the second release dismisses the dialog and cancels.
            private boolean isInit = false;
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivityHolder.ACTIVITY);
                // setCancelable(false) turns off the dialog's own back and outside-touch cancel,
                // leaving back handling to the key listener below.
                builder.setMessage(msg)
                        .setCancelable(false).setPositiveButton(
                        yesText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                // AlertDialog buttons dismiss the dialog themselves. Only the
                                // callback is moved to the GL thread, with a null result.
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            public void run() {
                                                callback.onSuccess(null);
                                            }
                                        });
                            }
                        }).setNegativeButton(
                        noText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            public void run() {
                                                callback.onCancel();
                                            }
                                        });
                            }
                        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the release of the back key counts. The press and all other keys
                        // return false and get default handling, which cannot cancel this dialog.
                        if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_UP){
                            if(isInit) {
                                dialog.dismiss();
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCancel();
                                    }
                                });
                            }
                            isInit = true;
                            // The back release is consumed even the first time, when the dialog
                            // stays open.
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }
        });
        // Logged right after posting the task, so it usually appears before the dialog is shown.
        Log.i("DialogUtil", "alertDialog end.");
    }

    /**
     * Same flow as alertDialog, with an EditText as the dialog view. The positive button passes
     * the typed text instead of null.
     */
    public static void dialogWithEditor(final String msg, final String positiveText,
                                   final String negativeText, final String defaultText, final InvokeCallback callback){
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            private boolean isInit = false;
            @Override
            public void run() {
                final EditText editText = new EditText(MainActivityHolder.ACTIVITY);
                editText.setFocusable(true);
                // With a null defaultText the field starts empty, and confirming without typing
                // passes "".
                if(defaultText != null)
                    editText.setText(defaultText);
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        MainActivityHolder.ACTIVITY);
                builder.setView(editText);
                builder.setMessage(msg)
                        .setCancelable(false).setPositiveButton(
                        positiveText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            public void run() {
                                                // The text is read when the GL-thread task runs, not
                                                // at the moment of the click.
                                                callback.onSuccess(editText.getText().toString());
                                            }
                                        });
                            }
                        }).setNegativeButton(
                        negativeText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                MainActivityHolder.ACTIVITY
                                        .runOnGLThread(new Runnable() {
                                            public void run() {
                                                callback.onCancel();
                                            }
                                        });
                            }
                        }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if(keyCode == KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_UP){
                            // Same two-release back handling as in alertDialog: the first back
                            // release is swallowed, and the second dismisses and calls onCancel.
                            if(isInit) {
                                dialog.dismiss();
                                MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onCancel();
                                    }
                                });
                            }
                            isInit = true;
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }
        });
    }

    /**
     * Stores the callback before starting the activity and passes the HTML under the extra key
     * "html_content". It returns as soon as the activity is started.
     */
    public static void showYoukuView(final String htmlContent, InvokeCallback callback) {
        shareCallback = callback;
        final Activity activity = MainActivityHolder.ACTIVITY;
        Intent intent = new Intent(activity, YoukuWebviewActivity.class);
        intent.putExtra("html_content", htmlContent);
        activity.startActivityForResult(intent, YOUKU_PLAYER_REQUEST);
    }

    public static void main(final String[] args) {

    }

}
