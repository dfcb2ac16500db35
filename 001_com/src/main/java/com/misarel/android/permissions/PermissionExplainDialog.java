/*
 * Shows a centered, non-cancelable DialogPlus list that explains a set of permissions. Its rows
 * come from ExplainDialogAdapter, and its footer differs between settings mode and request mode.
 * The footer's confirm and close buttons each dismiss the dialog and then call the optional
 * TwoChoicesCallback.
 */
package com.misarel.android.permissions;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.misarel.android.R;
import com.misarel.dialogplus.DialogPlus;
import com.misarel.dialogplus.DialogPlusBuilder;
import com.misarel.dialogplus.ListHolder;
import com.misarel.dialogplus.OnClickListener;

import java.util.ArrayList;

public class PermissionExplainDialog {
    final private static String TAG = PermissionExplainDialog.class.getName();

    public static void showDialog(Context context, final Boolean isSetting, ArrayList<String> permissionKeyList, final TwoChoicesCallback callback) {
        DialogPlusBuilder builder = DialogPlus.newDialog(context);
        // The same isSetting flag picks the footer here and the row layout inside the adapter, so
        // the two always agree.
        if (isSetting) {
            builder.setContentHolder(new ListHolder())
                    .setFooter(R.layout.permission_footer_list_2);
        } else {
            builder.setContentHolder(new ListHolder())
                    .setFooter(R.layout.permission_footer_list_1);
        }
        // Because the dialog is not cancelable, only the footer buttons close it. Any other click
        // falls through both branches of the listener and does nothing.
        builder.setHeader( R.layout.permission_header )
                .setCancelable( false )
                .setGravity(Gravity.CENTER)
                .setAdapter(new ExplainDialogAdapter(context, isSetting, permissionKeyList))
                .setMargin(80, 0, 80, 0)
                .setContentWidth( ViewGroup.LayoutParams.WRAP_CONTENT )
                .setContentHeight( ViewGroup.LayoutParams.WRAP_CONTENT )
                .setContentBackgroundResource(R.drawable.permission_corner_background)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.footer_confirm_button) {
                            // Dismissal happens before the callback, so a callback that opens
                            // another dialog or requests permissions does so with this one already
                            // closed.
                            dialog.dismiss();

                            if (callback != null) {
                                callback.onConfirm();
                            }
                        } else if (view.getId() == R.id.footer_close_button) {
                            dialog.dismiss();

                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    }
                }).create().show();
    }
}
