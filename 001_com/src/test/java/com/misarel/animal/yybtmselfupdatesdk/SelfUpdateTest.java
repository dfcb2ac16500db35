package com.misarel.animal.yybtmselfupdatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misarel.android.animal.msdklibrary.R;
import com.misarel.android.utils.LocalServer;
import com.misarel.hellolua.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-store self-update as the game asks for it: check, panel, close, store-app download. */
@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {
    private LocalServer server;
    private long patchSize = 12000000;
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final IStartSelfUpdateCallback callback = new IStartSelfUpdateCallback() {
        @Override
        public void onGetUpdateInfo(int updateMethod, HashMap<String, String> updateInfo) {
        }

        @Override
        public void onOpenPanelDone() {
            calls.add("open");
        }

        @Override
        public void onUpdateFailed(int errorCode) {
            calls.add("failed " + errorCode);
        }

        @Override
        public void onDownloadAppProgressChanged(long receiveDataLen, long totalDataLen) {
            calls.add("app " + receiveDataLen + "/" + totalDataLen);
        }

        @Override
        public void onDownloadAppStateChanged(int state, int errorCode, String errorMsg) {
            calls.add("app state " + state);
        }
    };

    @Before
    public void startWithUpdateServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        server = new LocalServer();
        System.setProperty("tmselfupdate.server", server.url("/selfupdate"));
        // the proxy is a singleton made for the first game screen: make it for this one
        Field instance = YYBTMSelfUpdateProxy.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void updateInfo(long newApkSize) {
        server.answer("/selfupdate", 200, "{\"status\":0,\"newApkSize\":" + newApkSize
                + ",\"patchSize\":" + patchSize + ",\"newFeature\":\"修复了已知问题。欢迎体验！\",\"yybDownloadUrl\":\""
                + server.url("/yyb.apk") + "\"}");
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private PopupWindow openPanel() throws Exception {
        updateInfo(25340000);
        YYBTMSelfUpdateProxy.getInstance().showUpdatePanel(callback);
        LocalServer.waitFor(() -> calls.contains("open"));
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void panelOpensWithTheUpdateAndClosing() throws Exception {
        View panel = openPanel().getContentView();

        assertTrue(server.requests.get(server.requests.size() - 1)
                .startsWith("GET /selfupdate?channel=999125&package=com.misarel.AndroidAnimal.qq"));
        assertEquals("修复了已知问题", ((TextView) panel.findViewById(R.id.text_des)).getText().toString());
        assertEquals(" 省流量下载(12M) ", ((TextView) panel.findViewById(R.id.button_update_use_yyb)).getText().toString());
        assertEquals(" 普通下载(25M) ", ((TextView) panel.findViewById(R.id.button_update)).getText().toString());

        panel.findViewById(R.id.button_close).performClick();
        assertEquals("failed 0", calls.get(calls.size() - 1));
        assertFalse(popup().isShowing());
    }

    @Test
    public void aPatchUnderAMegabyteShowsOneM() throws Exception {
        patchSize = 400000;
        View panel = openPanel().getContentView();
        assertEquals(" 省流量下载(1M) ", ((TextView) panel.findViewById(R.id.button_update_use_yyb)).getText().toString());
    }

    @Test
    public void updateWithoutSizeFails() throws Exception {
        updateInfo(0);
        YYBTMSelfUpdateProxy.getInstance().showUpdatePanel(callback);
        LocalServer.waitFor(() -> !calls.isEmpty());
        assertEquals("[failed 1000]", calls.toString());
    }

    @Test
    public void storeAppDownloadShowsOnThePanel() throws Exception {
        server.file("/yyb.apk", new byte[300000]);
        View panel = openPanel().getContentView();

        // the store app is not installed: the first press offers it, the second downloads it
        panel.findViewById(R.id.button_update_use_yyb).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.button_download_yyb).getVisibility());
        panel.findViewById(R.id.button_download_yyb).performClick();
        assertEquals("0%", ((TextView) panel.findViewById(R.id.progressbar_text)).getText().toString());

        LocalServer.waitFor(() -> calls.contains("failed 0"));
        assertEquals("100%", ((TextView) panel.findViewById(R.id.progressbar_text)).getText().toString());
        assertEquals(100, ((ProgressBar) panel.findViewById(R.id.progressBarYYB)).getProgress());
        assertFalse(popup().isShowing());
        assertTrue(server.requests.contains("GET /yyb.apk"));
    }
}
