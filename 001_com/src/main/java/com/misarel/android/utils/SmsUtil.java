package com.misarel.android.utils;

import com.misarel.android.InvokeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an SMS after the user confirms it, with the dialog and toast texts in one object; hands
 * on to com.misarel.hellolua.share.SmsUtil.
 */
public class SmsUtil {

    /**
     * The dialog title, prompt and button labels, and the toasts shown after sending.
     */
    public static class SendMessageLocals {
        private final Map<String, String> locals = new HashMap<String, String>();

        public void setTitle(String title) {
            locals.put("title", title);
        }

        public void setText(String text) {
            locals.put("alert", text);
        }

        public String getText() {
            return locals.get("alert");
        }

        public void setConfirmLabel(String label) {
            locals.put("confirmLabel", label);
        }

        public void setCancelLabel(String label) {
            locals.put("cancelLabel", label);
        }

        public void setSendSuccessMsg(String msg) {
            locals.put("succeedMsg", msg);
        }

        public void setSendFailMsg(String msg) {
            locals.put("failMsg", msg);
        }
    }

    public static void sendAnimalTextMessage(String address, String message, SendMessageLocals locals,
            InvokeCallback callback) {
        com.misarel.hellolua.share.SmsUtil.sendAnimalTextMessage(address, message, locals.locals, callback);
    }
}
