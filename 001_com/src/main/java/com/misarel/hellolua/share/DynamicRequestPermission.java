/*
 * Turns a comma-separated list of numeric permission codes into Android runtime permission
 * requests on the main activity. Codes that are already granted, or that map to no permission, are
 * dropped. If anything remains, a single request is made with a fixed request code; otherwise the
 * stored callback's first-button method is called at once. The callback is kept on the shared
 * instance so that the code handling the permission result can fetch it together with the request
 * code.
 */
package com.misarel.hellolua.share;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.misarel.android.MainActivityHolder;

public class DynamicRequestPermission {

    /**
     * Codes 2 and 4 both map to the camera permission, and code 3 maps to no permission at all.
     */
    private static final int GPS_ALLOW = 1;
    private static final int CAMERA_ALLOW = 2;
    private static final int SMS_ALLOW = 3;
    private static final int PHOTO_ALLOW = 4;
    private static final int PHONE_STATE = 5;
    private static final int WRITE_EXTERNAL_STORAGE = 6;

    private static final DynamicRequestPermission instance = new DynamicRequestPermission();
    private static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    /**
     * Overwritten on every request, so only the latest caller's callback is kept.
     */
    private ITrafficAlertDialogCallback _callbackFunc;

    public static DynamicRequestPermission getInstance(){
        return instance;
    }

    public void requestFragmetPermission(String permissionIds,ITrafficAlertDialogCallback callback) {
        this._callbackFunc = callback;
        String[] permissions = {};
        // For "1,4,2" with nothing granted, the loop collects location, camera and camera, so the
        // camera permission appears twice in the request array. A non-numeric entry makes parseInt
        // throw NumberFormatException out of this method.
        String[] ids = permissionIds.split(",");
        for (int i=0;i<ids.length;i++)
        {
            int iIndex = Integer.parseInt(ids[i]);
            String permission;
            switch (iIndex) {
                case GPS_ALLOW:
                    permission = Manifest.permission.ACCESS_FINE_LOCATION;
                    break;
                case CAMERA_ALLOW:
                case PHOTO_ALLOW:
                    permission = Manifest.permission.CAMERA;
                    break;
                case SMS_ALLOW:
                    permission = "";
                    break;
                case PHONE_STATE:
                    permission = Manifest.permission.READ_PHONE_STATE;
                    break;
                case WRITE_EXTERNAL_STORAGE:
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    break;
                // An unknown code ends the whole call. Permissions gathered from earlier entries
                // are not requested, and onButton1Click(true) is called.
                default:
                    // 未知的权限编号, 直接回调
                    if(this._callbackFunc != null) {
                        this._callbackFunc.onButton1Click(true);
                    }
                    return;
            }
            if (!permission.isEmpty() && ContextCompat.checkSelfPermission(MainActivityHolder.ACTIVITY, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions = insertStr(permissions,permission);
            }
        }
        if(permissions.length > 0){
            ActivityCompat.requestPermissions(MainActivityHolder.ACTIVITY, permissions,REQUEST_CODE_ASK_CALL_PHONE);
        }
        else
        {
            if(this._callbackFunc != null) {
                this._callbackFunc.onButton1Click(true);
            }
        }
    }

    /**
     * Returns a new array one element longer with str appended; the input array is left unchanged.
     */
    private static String[] insertStr(String[] arr, String str) {
        int size = arr.length;
        String[] tmp = new String[size + 1];
        System.arraycopy(arr, 0, tmp, 0, size);
        tmp[size] = str;
        return tmp;
    }

    public ITrafficAlertDialogCallback getCallBackFunction(){
        return _callbackFunc;
    }
    public int getRequestCode(){
        return REQUEST_CODE_ASK_CALL_PHONE;
    }
}
