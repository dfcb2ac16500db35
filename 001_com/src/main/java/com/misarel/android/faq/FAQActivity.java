/*
 * Hosts the FAQ screen as a full activity. It reads the configuration and delegate that FAQManager
 * stored and wraps them in an anonymous FAQLogicBase whose root-view, dismissal and
 * activity-launch hooks point back at this activity. It then forwards lifecycle, result and
 * back-key events to that logic object. FAQManager must have been given a configuration before
 * this activity starts, since onCreate reads it from the singleton.
 */
package com.misarel.android.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

public class FAQActivity extends Activity {
    private static final String TAG = "FAQActivity";
    private FAQLogicBase faqLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        FAQConfig config = FAQManager.getInstance().getFaqConfig();
        FAQViewDelegate faqViewDelegate = FAQManager.getInstance().getViewDelegate();
        // The logic object is assigned before the validity check, so onDestroy can still call it
        // when onCreate finishes early.
        faqLogic = new FAQLogicBase(this, config,faqViewDelegate) {
            @Override
            public View getRootView() {
                return FAQActivity.this.findViewById(android.R.id.content).getRootView();
            }

            @Override
            public void dismissView() {
                hideSoftKeyboard();
                FAQActivity.this.finish();
            }

            @Override
            public void startActivity(Intent intent) {
                FAQActivity.this.startActivity(intent);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode) {
                FAQActivity.this.startActivityForResult(intent, requestCode);
            }
        };
        // An invalid configuration finishes here and returns before any layout is set, so
        // onViewCreate never runs for it.
        if (!faqLogic.isConfigValid()) {
            Toast.makeText(getApplicationContext(), "配置错误！", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        WindowManager wm = getWindowManager();
        // Height divided by width of the current display size: a 1536x2048 portrait screen gives
        // 2048/1536 = 1.33 and picks the pad layout, while 1080x1920 gives 1.78 and picks the
        // regular one.
        boolean is43 = wm.getDefaultDisplay().getHeight() * 1.0 / wm.getDefaultDisplay().getWidth() <= 1.6;
        if (is43) {
            setContentView(com.misarel.android.R.layout.activity_faq_main_pad);
        } else {
            setContentView(com.misarel.android.R.layout.activity_faq_main);
        }
        faqLogic.onViewCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        faqLogic.onViewDidDisappear();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        faqLogic.onActivityResult(requestCode, resultCode, returnedIntent);
    }

    @Override
    public void onBackPressed() {
        // The default behaviour, finishing the activity, runs only when the logic object reports
        // that it did not consume the back press.
        if (!faqLogic.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
