package com.misarel.android.platform.tencent;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.animal.ysdklibrary.YYBMidasProxy;
import com.misarel.android.animal.ysdklibrary.YYBYsdkProxy;
import com.misarel.android.platform.AnimalOrder;

/**
 * Midas purchases of the Tencent payment delegate, through the Midas bridge; answers reach the game
 * on the GL thread.
 */
public class MidasPaymentProxy {
    private static MidasPaymentProxy instance;

    public static MidasPaymentProxy getInstance() {
        if (instance == null) {
            instance = new MidasPaymentProxy();
        }
        return instance;
    }

    /**
     * Buys the goods the server's token names; the token fixes the purchase, so autoBuy changes
     * nothing in the Midas request.
     */
    public void buyWithToken(AnimalOrder order, String tokenUrl, boolean autoBuy, InvokeCallback callback) {
        YYBMidasProxy.getInstance().buyWithToken(order, tokenUrl, callback);
    }

    /**
     * Midas pays only for a signed-in player: without a login the game hears the error Midas gives
     * when it needs one (1012001), with one it may go on.
     */
    public void buyWithLoginCheck(final InvokeCallback callback) {
        final boolean signedIn = YYBYsdkProxy.getInstance().getAutoLoginInfo() != null;
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(1012001, "支付失败，请联网重新登录。");
                }
            }
        });
    }
}
