package com.misarel.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.misarel.android.InvokeCallback;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    @Test
    public void pushIntentExtrasBecomeTheParamsMap() {
        Intent opened = new Intent().putExtra("systemPush", "1").putExtra("id", "77")
                .putExtra("timeStamp", "1700000000").putExtra("rewards", "gold:5");
        Map<String, String> expected = new HashMap<>();
        expected.put("systemPush", "1");
        expected.put("id", "77");
        expected.put("textId", null);
        expected.put("timeStamp", "1700000000");
        expected.put("rewards", "gold:5");
        assertEquals(expected, PushManager.parseIntentParmas(opened));
        assertNull(PushManager.parseIntentParmas(new Intent()));
    }

    @Test
    public void initWithoutThePushClientReportsNoDelegate() {
        final String[] error = new String[1];
        PushManager.initSDK("com.misarel.android.platform.mi.push.MiPushClient", new InvokeCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code + ":" + msg;
            }

            @Override
            public void onCancel() {
            }
        });
        assertEquals("0:no delegate", error[0]);
    }
}
