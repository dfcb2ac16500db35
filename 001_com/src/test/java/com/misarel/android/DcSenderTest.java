package com.misarel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.net.Uri;

import com.misarel.android.utils.LocalServer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DcSenderTest {

    private static Uri sendAndReceive(LocalServer server, Map<String, String> params) throws Exception {
        int before = server.requests.size();
        DcSender.send("101", "7", params);
        LocalServer.waitFor(() -> server.requests.size() > before);
        return Uri.parse(server.url(server.requests.get(before).substring("GET ".length())));
    }

    @Test
    public void eventsArriveAsGetRequestsRewrittenByTheSchemaWhenItIsOn() throws Exception {
        try (LocalServer server = new LocalServer()) {
            DcSender.init(RuntimeEnvironment.getApplication(), server.url("/dc"), "animal_test");

            Map<String, String> params = new HashMap<>();
            params.put("category", "login");
            params.put("foo", "1");
            Uri plain = sendAndReceive(server, params);
            assertEquals("/dc", plain.getPath());
            assertEquals("101", plain.getQueryParameter("_ac_type"));
            assertEquals("7", plain.getQueryParameter("_user_id"));
            assertEquals("animal_test", plain.getQueryParameter("_uniq_key"));
            assertEquals("login", plain.getQueryParameter("category"));
            assertEquals("1", plain.getQueryParameter("foo"));
            assertEquals("0", plain.getQueryParameter("level"));

            DcSender.setUseSchema(true);
            params = new HashMap<>();
            params.put("category", "login");
            params.put("foo", "1");
            Uri schema = sendAndReceive(server, params);
            assertEquals("useraction_login", schema.getQueryParameter("_ac_type"));
            assertEquals("1", new JSONObject(schema.getQueryParameter("extractmap")).getString("foo"));
            assertFalse(schema.getQueryParameterNames().contains("foo"));
        } finally {
            DcSender.setUseSchema(false);
        }
    }
}
