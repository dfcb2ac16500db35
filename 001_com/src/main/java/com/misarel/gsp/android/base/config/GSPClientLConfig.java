package com.misarel.gsp.android.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The GSPClientLConfig used for client configure file.
 */
public class GSPClientLConfig {
    private static final String GSPCLIENTCONFIG = "gsp_client_config";
    private static GSPClientLConfig instance = new GSPClientLConfig();

    private GSPClientLConfig() {
    }

    /**
     * get instance of GSPClientLConfig.
     * @return return GSPClientLConfig instance
     */
    public static GSPClientLConfig getInstance() {
        return instance;
    }

    /**
     * get string value by key from configure file.
     * if no value for key found, a default value "" returned
     *
     * @param context context
     * @param stringKey stringKey
     *
     * @return return the stringKey's value from config file.
     */
    public String getStringValueByKey(Context context, String stringKey) {
        SharedPreferences shareConfig = context.getSharedPreferences(GSPCLIENTCONFIG, 0);
        return shareConfig.getString(stringKey, "");
    }

    /**
     * set string value into configure file.If stringKey exist ,the value overrides the old one
     *
     * @param context context
     * @param stringKey stringKey
     * @param value some value of the stringKey
     */
    public void setStringValueByKey(Context context, String stringKey, String value) {
        SharedPreferences shareConfig = context.getSharedPreferences(GSPCLIENTCONFIG, 0);
        SharedPreferences.Editor editor = shareConfig.edit();
        editor.putString(stringKey, value);
        editor.commit();
    }
}
