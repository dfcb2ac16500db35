package com.android.id.impl;

import android.content.Context;

/** The identifier provider of a Xiaomi system image, as a test device has it: answers vaid. */
public class IdProviderImpl {

    public static String vaid;

    public String getVAID(Context context) {
        return vaid;
    }
}
