/*
 * Shows a non-cancelable two-button dialog with a "don't remind" checkbox and reports the choice
 * back on the GL thread. The checkbox state is stored as a boolean in the pre_package_info
 * preferences, under the key passed as strDontRemind. When that flag is already true, no dialog is
 * shown and the first-button callback fires at once. The positive button keeps whatever the
 * checkbox left in preferences. The negative button and cancel remove the key, so the dialog can
 * appear again on a later call.
 */
package com.misarel.hellolua.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.misarel.android.MainActivityHolder;

public class CommonAlertDialog {
    public static void buildNetStatusDialog(final String  strTitle,final String strMessage,
                                              final String strCheckTips,final String strDontRemind,final String strButton1,final String strButton2
    , final ITrafficAlertDialogCallback func,final String requestIds,final String platformName){

        // strDontRemind is used as a preference key, not as display text, so callers that pass the
        // same key share the remembered choice.
        boolean preferences = MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE).getBoolean(strDontRemind, false);
        Log.v("CommonAlertDialog","preferences:"+ preferences);
        if(preferences){
            // Both the skip path and the button paths deliver the callback through runOnGLThread,
            // so func runs on that thread and not on the UI thread; a null func means nothing is
            // called.
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    if(func != null) {
                        func.onButton1Click(true);
                    }
                }
            });
            return;

        }
        else
        {
            // An AlertDialog has to be built and shown on the UI thread, hence the switch to
            // runOnUiThread here.
            MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivityHolder.ACTIVITY);
                    builder.setTitle(strTitle);
                    builder.setMessage(strMessage);
                    builder.setCancelable(false);
                    final CheckBox checkBox = new CheckBox(MainActivityHolder.ACTIVITY);
                    checkBox.setText(strCheckTips);
                    builder.setView(checkBox);
                    // Each change of the checkbox is committed to preferences immediately, so the
                    // stored flag follows the box even before any button is pressed.
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            SharedPreferences.Editor editor = MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE).edit();
                            editor.putBoolean(strDontRemind,b);
                            editor.commit();
                            Log.v("CommonAlertDialog","preferences OnChecked:"+ b);
                        }
                    });
                    // toggle() flips the new box from unchecked to checked, which fires the
                    // listener above and writes true for the key. The box therefore starts checked
                    // and the flag is already stored when the dialog appears. This works only
                    // because the listener is registered before this call.
                    checkBox.toggle();
                    checkBox.setSelected(true);
                    // The positive button reads the flag back only for logging. It leaves the
                    // value the checkbox set, so a box left checked makes later calls skip the
                    // dialog.
                    builder.setPositiveButton(strButton1, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SharedPreferences preferences = MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE);
                            boolean b = preferences.getBoolean(strDontRemind,false);
                            preferences.edit().commit();
                            Log.v("CommonAlertDialog","preferences onClick:"+ b);
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(func != null) {
                                        func.onButton1Click(true);
                                    }
                                }
                            });
                        }
                    });
                    // Declining removes the key whatever state the checkbox was left in, so the
                    // next call shows the dialog again; then the second-button callback is sent.
                    builder.setNegativeButton(strButton2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SharedPreferences.Editor editor = MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE).edit();
                            editor.remove(strDontRemind);
                            editor.commit();
                            Log.v("CommonAlertDialog","preferences "+ strDontRemind);
                            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(func != null) {
                                        func.onButton2Click(true);
                                    }
                                }
                            });
                        }
                    });
                    // Removes the key in the same way as the negative button but sends no
                    // callback.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            SharedPreferences.Editor editor = MainActivityHolder.ACTIVITY.getSharedPreferences("pre_package_info", Context.MODE_PRIVATE).edit();
                            editor.remove(strDontRemind);
                            editor.commit();
                            Log.v("CommonAlertDialog","preferences "+ strDontRemind);
                        }
                    });
                    builder.show();

                }
            });
        }
    }
}
