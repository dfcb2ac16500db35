/*
 * Shows a two-button confirmation dialog built from the easy_dialog layout. It fills in the
 * content, title and button labels stored by the constructors and the chained setters. Taps are
 * reported to an OnCloseListener, with true for the submit button and false for cancel.
 */
package com.misarel.android.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.misarel.android.R;

public class EasyDialog extends Dialog implements View.OnClickListener {
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private String title;
    private String positiveName;
    private String negativeName;
    private String content;
    private OnCloseListener listener;
    private Context mContext;

    public EasyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public EasyDialog(Context context, int themeResId,String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public EasyDialog(Context context, int themeResId, String content, EasyDialog.OnCloseListener listener){
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;

    }

    protected EasyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The setters only store values, and initView reads them once from onCreate. They must
     * therefore be called before the dialog is first shown.
     */
    public EasyDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public EasyDialog setPositiveButton(String name){
        this.positiveName = name;
        return this;
    }

    public EasyDialog setNegativeButton(String name){
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_dialog);
        // Neither outside taps nor the back key close the dialog, so the user can leave it only
        // through its two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        contentTxt.setText(content);
        // An empty or null label keeps the layout's own text instead of blanking it.
        if(!TextUtils.isEmpty(positiveName)){
            submitTxt.setText(positiveName);
        }

        if(!TextUtils.isEmpty(negativeName)){
            cancelTxt.setText(negativeName);
        }

        if(!TextUtils.isEmpty(title)){
            titleTxt.setText(title);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel dismisses the dialog itself after the listener runs. Submit does not, so the
        // listener must dismiss the dialog on confirm if it should close.
        if (id == R.id.cancel) {
            if(listener != null){
                listener.onClick(this,false);
            }
            dismiss();

        } else if (id == R.id.submit) {
            if(listener != null){
                listener.onClick(this,true);
            }
        }
    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, boolean confirm);
    }
}
