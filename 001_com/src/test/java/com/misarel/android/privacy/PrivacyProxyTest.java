package com.misarel.android.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.misarel.android.R;
import com.misarel.android.permissions.TwoChoicesCallback;
import com.misarel.gsp.android.GspMetaInfo;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyProxyTest {

    @Test
    public void onlyConfirmingStoresTheConsent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GspMetaInfo.setUserPrivacyHasAgreed(false);
        final List<String> choices = new ArrayList<>();
        TwoChoicesCallback callback = new TwoChoicesCallback() {
            @Override
            public void onConfirm() {
                choices.add("confirm:" + PrivacyProxy.getInstance().getHasAgreed());
            }

            @Override
            public void onCancel() {
                choices.add("cancel");
            }
        };

        PrivacyProxy.getInstance().showDialog(main, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.footer_close_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(PrivacyProxy.getInstance().getHasAgreed());
        assertFalse(gspAgreed());

        PrivacyProxy.getInstance().showDialog(main, callback);
        ShadowDialog.getLatestDialog().findViewById(R.id.footer_confirm_button).performClick();
        assertEquals("[cancel, confirm:true]", choices.toString());
        assertTrue(PrivacyProxy.getInstance().getHasAgreed(main));
        assertTrue(gspAgreed());
    }

    private static boolean gspAgreed() throws Exception {
        Field agreed = GspMetaInfo.class.getDeclaredField("userPrivacyHasAgreed");
        agreed.setAccessible(true);
        return agreed.getBoolean(null);
    }
}
