package com.misarel.hellolua.share;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.misarel.android.MainActivityHolder;

/**
 * Network-usage confirmation dialog with a checkbox, delivering choices on the GL thread.
 */
public class TrafficAlertDialog {

	
	/**
	 * The UI is built on the UI thread; callbacks receive the checkbox state at the moment a
	 * button is pressed.
	 */
	public static void buildNetStatusDialog(final String title, final String msg, final String checkMsg, final String ok, final String cancel, final boolean cancelable, final ITrafficAlertDialogCallback callback) {

		MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityHolder.ACTIVITY);

				builder.setTitle(title);
				builder.setMessage(msg);

				builder.setCancelable(cancelable);
				
				final CheckBox checkbox = new CheckBox(MainActivityHolder.ACTIVITY);
				checkbox.setText(checkMsg);

                builder.setView(checkbox);
                // The checkbox starts checked because it is toggled before the listener is
                // attached, so that first change is not logged.
                checkbox.toggle();
                checkbox.setSelected(true);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
					{
			                 Log.v("TrafficAlertDialog", "preferences OnChecked:" + isChecked);
					}
				});
				
				builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								if(callback != null)
								{
									callback.onButton1Click(checkbox.isChecked());
								}
							}
						});
					}
				});
				
				builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								if(callback != null)
								{
									callback.onButton2Click(checkbox.isChecked());
								}
							}
						});
					}
				});
				
				// A cancel listener is set only when the dialog is cancelable; otherwise back
				// cannot dismiss it and only the two buttons end it.
				if( cancelable == true )
				{
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
								@Override
								public void run() {
									if(callback != null)
									{
										callback.onCancel();
									}
								}
							});
						}
					});
				}
			
				Dialog alertdialog = builder.create();
				// Touching outside never dismisses it, even when it is cancelable.
				alertdialog.setCanceledOnTouchOutside(false);
				alertdialog.show();
				
			}
		});
	}
	
	
	/**
	 * Defaults to a cancelable dialog.
	 */
	public static void buildNetStatusDialog(final String title, final String msg, final String checkMsg, final String ok, final String cancel, final ITrafficAlertDialogCallback callback)
	{
		buildNetStatusDialog(title,msg,checkMsg,ok,cancel, true, callback);
	}
	
}
