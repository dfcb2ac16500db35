package com.misarel.android.cos;

import android.content.Context;

import com.tencent.cos.xml.CosXmlSimpleService;

/**
 * Makes the storage service of a region for AnimalCos, with the given key pair.
 */
public class CosServiceFactory {

    public static CosXmlSimpleService getCosXmlService(Context context, String region,
            String secretId, String secretKey, boolean isHttps) {
        return new CosXmlSimpleService(context, region, secretId, secretKey, isHttps);
    }
}
