/*
 * Integer request codes that tell two results apart, so each value must stay distinct.
 */
package com.misarel.android;

public class RequestCodeConstant {

    // 荣耀跳转支付页面
    public static final int HONOR_PAY = 2023_09_05;

    // 跳转至相册选择照片
    public static final int CHOOSE_PHOTO_FROM_ALBUM = 2025_01_14;
}
