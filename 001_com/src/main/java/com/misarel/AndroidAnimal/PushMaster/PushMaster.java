package com.misarel.AndroidAnimal.PushMaster;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the push clients by name and registers the one that the selector picks for this device.
 */
public class PushMaster {

    /** Picks a client's name from the registered ones and the device's capabilities. */
    public interface ReSelector {
        String select(Map<String, PushClient> pushClientMap, String capablitiesString);
    }

    private static final Map<String, PushClient> pushClients = new LinkedHashMap<>();
    private static ReSelector selector;
    private static Class<?> pushIntentService;

    public static void addPushClient(PushClient client) {
        pushClients.put(client.getName(), client);
    }

    public static void setSelector(ReSelector reSelector) {
        selector = reSelector;
    }

    /** The service that push messages are handed to. */
    public static void setPushIntentService(Class<?> service) {
        pushIntentService = service;
    }

    /** Registers the selected client; without a selector, the first one added. */
    public static void registerPush(Context context) {
        if (pushClients.isEmpty()) {
            return;
        }
        PushClient client = selector == null ? null : pushClients.get(selector.select(pushClients, android.os.Build.MANUFACTURER));
        if (client == null) {
            client = pushClients.values().iterator().next();
        }
        client.registerPush(context);
    }
}
