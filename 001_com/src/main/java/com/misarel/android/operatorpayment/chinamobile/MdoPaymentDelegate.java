/*
 * Pays for a game order by sending a text message to a fixed number. buy wraps the trade in an
 * AnimalOrder that reads its pay code under the "MDOPayCode" key, then posts doPayment to the UI
 * thread. doPayment joins that pay code with a channel id chosen by the current platform and hands
 * both, with dialog labels and text, to SmsUtil. Each outcome reaches the caller's InvokeCallback
 * on the GL thread, not on the thread that called buy. Both MainActivityHolder.ACTIVITY and
 * MainActivityHolder.PLATFORM must be set before buy is called.
 */
package com.misarel.android.operatorpayment.chinamobile;

import android.content.Context;

import com.misarel.android.InvokeCallback;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.operatorpayment.OPPayment;
import com.misarel.android.operatorpayment.OrderIdGenerator;
import com.misarel.android.platform.AnimalOrder;
import com.misarel.android.platform.PaymentResult;
import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.LogUtils;
import com.misarel.android.utils.MapHelper;
import com.misarel.android.utils.SmsUtil;
import com.misarel.android.utils.StringUtil;

import java.util.Map;

public class MdoPaymentDelegate implements OPPayment {
    /**
     * Fixed destination passed to SmsUtil for every purchase; only the pay code sent with it
     * varies by item and platform.
     */
    private static final String SMS_DEST = "10658077016622";
    private Context mContext;

    /**
     * Takes the context from MainActivityHolder.ACTIVITY at construction time, so a later change
     * to that field does not reach this instance.
     */
    public MdoPaymentDelegate() {
        this(MainActivityHolder.ACTIVITY);
    }

    public MdoPaymentDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public String getConsumerName() {
        return "mdo";
    }

    @Override
    public int getError() {
        return 0;
    }

    @Override
    public String generateOrderId(int goodId) {
        return OrderIdGenerator.genOrderId(goodId);
    }

    @Override
    public void buy(String tradeId, Map<String, Object> params, final InvokeCallback callback) {
        // The anonymous subclass tells AnimalOrder which key in params holds this operator's pay
        // code.
        final AnimalOrder order = new AnimalOrder(tradeId, params) {
            @Override
            protected String getKeyOfPayCode() {
                return "MDOPayCode";
            }
        };

        // doPayment is posted to the UI thread, so buy returns before any message is sent or any
        // callback fires.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doPayment(order, callback);
            }
        });
    }

    /**
     * Maps MainActivityHolder.PLATFORM to a six-digit channel id. A platform with no case yields
     * null, which makes doPayment report an error instead of sending.
     */
    private String getChannelId() {
        String channelId = null;
        switch (MainActivityHolder.PLATFORM) {
            case BAIDUAPP: {
                channelId = "622001";
            } break;

            case BAIDU_TIEBA: {
                channelId = "622007";
            } break;

            case BAIDU_91: {
                channelId = "622006";
            }break;

            case DUOKU: {
                channelId = "622009";
            } break;

            case HAO_123: {
                channelId = "622010";
            } break;

            default: {
                break;
            }
        }
        return channelId;
    }

    private void doPayment(final AnimalOrder order, final InvokeCallback callback) {
        final String channelId = getChannelId();
        final GoodsMeta goodsMeta = order.getGoodsMeta();
        // A non-blank pay code and a known channel are both required. For example, pay code "X" on
        // HAO_123 becomes "X622010".
        if (!StringUtil.isBlank(goodsMeta.getPayCode()) && channelId != null) {
            SmsUtil.SendMessageLocals sendMessageLocals = getSendMessageLocals(order);

            String payCode = goodsMeta.getPayCode() + channelId;
            LogUtils.d("MdoPaymentDelegate", "payCode=" + payCode + ",text=" + sendMessageLocals.getText());
            SmsUtil.sendAnimalTextMessage(SMS_DEST, payCode, sendMessageLocals, new InvokeCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The trade id fills both id arguments. The channel id is looked up again here
                    // rather than reusing the local value.
                    final PaymentResult paymentResult = PaymentResult.createResult(order.getTradeId(), order.getTradeId(), getChannelId(), null);
                    // Like the other branches, the result is moved to the GL thread, so the caller
                    // never receives it on the UI thread that started the send.
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(paymentResult.asMap());
                        }
                    });
                }

                @Override
                public void onError(final int errorCode, final String errExtra) {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            // error code 0 means the user cancelled
                            if (errorCode == 0) {
                                callback.onCancel();
                            } else {
                                callback.onError(errorCode, errExtra);
                            }
                        }
                    });
                }

                @Override
                public void onCancel() {
                    MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCancel();
                        }
                    });
                }
            });
        } else {
            MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Reported with code 0 straight to the caller's onError; this path does not
                    // pass through the code-0-to-cancel mapping used for SMS errors.
                    callback.onError(0, "channelId or payCode is null");
                }
            });
        }
    }

    /**
     * Builds the confirmation dialog strings: a fixed title, fixed button labels and fixed result
     * messages. The body comes from params["meta"]["MDOText"], and optString falls back to null
     * when MDOText is absent.
     */
    private SmsUtil.SendMessageLocals getSendMessageLocals(AnimalOrder order) {
        SmsUtil.SendMessageLocals locals = new SmsUtil.SendMessageLocals();
        locals.setTitle("提示");
        locals.setConfirmLabel("确认购买");
        locals.setCancelLabel("取消购买");
        locals.setSendSuccessMsg("购买成功！");
        locals.setSendFailMsg("购买失败！");

        MapHelper rawParams = new MapHelper(order.getRawParams());
        Map meta = rawParams.getValue("meta", null);
        MapHelper mapHelperMeta = new MapHelper(meta);
        locals.setText(mapHelperMeta.optString("MDOText", null));
        return locals;
    }
}
