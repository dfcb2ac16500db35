/*
 * Synchronized, lazily created singleton that opens a ScanQRCodeView overlay and forwards its
 * result or cancellation to the caller's callback. While an overlay is open, a new scan request is
 * answered with onCancel straight away.
 */
package com.misarel.android.photo_v3;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.RunOnUIThread;
import com.misarel.android.SafeInvokeCallback;

public class ScanQRCode {
    private static ScanQRCode instance;
    private ScanQRCodeView scanQRCodeView;

    public static synchronized ScanQRCode getInstance() {
        if (instance == null) {
            instance = new ScanQRCode();
        }
        return instance;
    }

    public void scanQrCode(final String scanAreaMessage, final String
            openDeviceFail, final InvokeCallback callback) {
        RunOnUIThread.run(() -> {
            SafeInvokeCallback safeInvokeCallback = new SafeInvokeCallback(callback);
            // The field is non-null only between creation and the view's onDispose, so it marks a
            // scan in progress.
            if (scanQRCodeView != null) {
                safeInvokeCallback.onCancel();
                return;
            }

            scanQRCodeView = new ScanQRCodeView(MainActivityHolder.ACTIVITY,
                    new ScanQRCodeView.LifeCycleListener() {
                        @Override
                        public void onDispose() {
                            // Clearing the field on dispose allows the next scanQrCode call to
                            // open a new view.
                            scanQRCodeView = null;
                        }

                        @Override
                        public void onCancel() {
                            safeInvokeCallback.onCancel();
                        }

                        @Override
                        public void onSuccess(String data) {
                            safeInvokeCallback.onSuccess(data);
                        }
                    }
            );
            scanQRCodeView.popout();
        });
    }
}
