/*
 * Builds the extra-options map attached to an ad request from an adapter's load id, channel id and
 * SaaS options, logging which of these are missing.
 */
package com.misarel.AndroidAnimal.hecz;

import android.text.TextUtils;

import com.misarel.AndroidAnimal.vivacn.sdk.logger.HeczLog;
import com.misarel.AndroidAnimal.vivatb.custom.HetbsAdBaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class AdExtOptions {
    public static Map<String, Object> createExtOptions(
            String tag,
            HetbsAdBaseAdapter adapter
    ) {
        Map<String, Object> options = new HashMap<>();
        // A null adapter gives an empty map rather than null, so callers get a map on every path.
        if (adapter == null) {
            return options;
        }
        final String loadId = adapter.getLoadId();
        if (TextUtils.isEmpty(loadId)) {
            HeczLog.w(tag + "createExtOptions: loadId is unavailable.");
        } else {
            HeczLog.i(tag + "createExtOptions: loadId = " + loadId);
            options.put("loadId", loadId);
        }
        // The channel id is stored as a string, so 7 becomes "7", and it is added even when the
        // load id and the SaaS options are both missing.
        options.put("_adx_id", String.valueOf(adapter.getChannelId()));
        Map<String, String> saasOptions = adapter.getSaasOptions();
        if (saasOptions == null || saasOptions.isEmpty()) {
            HeczLog.w(tag + "createExtOptions: saasOptions is unavailable.");
        } else {
            HeczLog.i(tag + "createExtOptions: saasOptions = " + saasOptions);
            options.put("saas_options", saasOptions);
        }
        return options;
    }
}
