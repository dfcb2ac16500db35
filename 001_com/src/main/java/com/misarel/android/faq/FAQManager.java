/*
 * Keeps one shared FAQManager that stores the configuration and delegate for the next FAQ screen,
 * then opens that screen on the main activity's UI thread. showWithConfig must run before
 * FAQActivity or FAQViewDialog is created, because both read the stored config and delegate from
 * this instance when they start. Each call replaces the previous values.
 */
package com.misarel.android.faq;

import android.content.Intent;
import android.os.Build;

import com.misarel.android.MainActivityHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class FAQManager {
    private static FAQManager instance;
    private FAQConfig faqConfig;
    private FAQViewDelegate viewDelegate;
    private boolean fixKeyboard = true;

    private FAQManager() {
    }

    /**
     * Created on first access; later calls return the same object.
     */
    public static FAQManager getInstance() {
        if (instance == null) {
            instance = new FAQManager();
        }
        return instance;
    }

    /**
     * 键盘适配开关
     * 默认: true
     */
    public void setFixKeyboard(boolean fixKeyboard) {
        this.fixKeyboard = fixKeyboard;
    }

    public boolean isFixKeyboard() {
        return fixKeyboard;
    }

    /**
     * show a faq page, as a dialog
     *
     * @param faqConfig list of tab configurations, each parsed by {@link FAQTabData#fromMap}
     * @param delegate  a FAQViewDelegate to listen for some callbacks
     * @return always true
     */
    public boolean showWithConfig(ArrayList<HashMap<String, Object>> faqConfig, final FAQViewDelegate delegate) {
        return showWithConfig(faqConfig, delegate, true);
    }

    public boolean showWithConfig(ArrayList<HashMap<String, Object>> tabConfig, HashMap<String, Object> uiConfig, FAQViewDelegate delegate, final boolean dialogStyle) {
        // Stored before posting the Runnable so the screen created on the UI thread finds them.
        viewDelegate = delegate;
        faqConfig = FAQConfig.create(tabConfig, uiConfig);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog path needs API 11 or later and dialogStyle true; otherwise a separate
                // FAQActivity is launched.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && dialogStyle) {
                    FAQViewDialog viewDialog = new FAQViewDialog();
                    MainActivityHolder.ACTIVITY.getFragmentManager().beginTransaction().add(viewDialog, "faqView").commit();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(MainActivityHolder.ACTIVITY, FAQActivity.class);
                    MainActivityHolder.ACTIVITY.startActivity(intent);
                }
            }
        });
        // Returns true without waiting for the screen to open.
        return true;
    }

    public boolean showWithConfig(ArrayList<HashMap<String, Object>> faqConfig, final FAQViewDelegate delegate, final boolean dialogStyle) {
        // A null UI map makes FAQConfig use its default look.
        return showWithConfig(faqConfig, null, delegate, dialogStyle);
    }

    public FAQConfig getFaqConfig() {
        return faqConfig;
    }

    public FAQViewDelegate getViewDelegate() {
        return viewDelegate;
    }
}
