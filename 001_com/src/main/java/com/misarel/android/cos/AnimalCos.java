package com.misarel.android.cos;

import android.util.Log;

import com.misarel.android.MainActivityHolder;
import com.misarel.android.platform.PlatformType;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/**
 * Lazy singleton that wraps a Tencent COS service and TransferManager to upload byte arrays. The
 * static ts* methods post setup, cleanup and upload to the UI thread, and every upload result goes
 * back through nativeUploadCallback on the GL thread with errno 0 for success and 1 for failure.
 * setup must run before upload; otherwise the upload reports errno 1 "no setup.". On the BILIBILI
 * platform all work is skipped and uploads report success.
 */
public class AnimalCos {
    private static String TAG = "com.misarel.android.cos.AnimalCos";
    /**
     * Created on the first getSingleton call with no locking; the ts* entry points reach it only
     * from the UI thread.
     */
    private static AnimalCos singleton = null;
    private String bucketName = null;
    private String secretId = null;
    private String secretKey = null;
    private String bucketRegion = null;
    private CosXmlSimpleService service = null;
    private TransferManager transferManager = null;

    public static AnimalCos getSingleton() {
        if (singleton == null) {
            singleton = new AnimalCos();
        }
        return singleton;
    }

    /**
     * Only the BILIBILI platform is unsupported; there setup and cleanup do nothing and upload
     * reports success at once.
     */
    static boolean isSupport() {
        if (PlatformType.BILIBILI == MainActivityHolder.PLATFORM) {
            return false;
        }
        return true;
    }

    void setup(String pBucketRegion, String pBucketName, String pSecretId, String pSecretKey) {
        if (!isSupport()) {
            return;
        }
        // A second setup is logged and ignored; cleanup sets service back to null, so setup can
        // run again after it.
        if (service != null) {
            Log.d(TAG, "setup should call once.");
            return;
        }
        bucketName = pBucketName;
        secretId = pSecretId;
        secretKey = pSecretKey;
        bucketRegion = pBucketRegion;
        service = CosServiceFactory.getCosXmlService(MainActivityHolder.ACTIVITY,
                bucketRegion, secretId, secretKey, true);

        TransferConfig transferConfig = new TransferConfig.Builder().build();

        transferManager = new TransferManager(service, transferConfig);

    }
    void cleanup() {
        if (!isSupport()) {
            return;
        }
        // transferManager keeps its reference, but upload also checks service, so uploads fail
        // with "no setup." until setup runs again.
        if (service != null) {
            service.release();
            service = null;
        }
    }
   void upload(final String key, byte[] data) {
        if (!isSupport()) {
            // Reports success with an empty message, so the native side still gets a callback when
            // uploading is skipped.
            uploadCallback(key, 0, "");
            return;
        }
        if (transferManager == null || service == null) {
            uploadCallback(key, 1, "no setup.");
            return;
        }
        // Only the result listener below reports anything; the state and progress listeners are
        // empty.
        COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, key, data);
        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(final TransferState state) {

            }
        });
        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(final long complete, final long target) {

            }
        });
        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                COSXMLUploadTask.COSXMLUploadTaskResult cOSXMLUploadTaskResult =
                        (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                uploadCallback(key, 0, "");

            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception,
                               CosXmlServiceException serviceException) {
                // The message holds the client exception text plus a newline, then the service
                // exception text; either part is left out when it is null.
                StringBuilder sb = new StringBuilder();
                if (exception != null) {
                    sb.append("exception: ").append(exception.toString()).append("\n");
                }
                if (serviceException != null) {
                    sb.append(serviceException.toString());
                }
                uploadCallback(key, 1, sb.toString());
            }
        });
    }

    void uploadCallback(final String key, final int errno, final String message) {
        Log.d(TAG, "key: " + key +
                " errno:" + errno
                + " message:" + message);
        // The native callback is always posted to the GL thread, whichever thread the COS result
        // listener called from.
        MainActivityHolder.ACTIVITY.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeUploadCallback(key,errno,message);
            }
        });
    }

    static native void nativeUploadCallback(String key,int errno,String message);

    static void tsSetup(final String pBucketRegion, final String pBucketName,
                        final String pSecretId, final String pSecretKey) {
        Log.d(TAG, "tsSetup: ");
        // Setup is queued on the UI thread, so this returns before it runs; uploads posted later
        // from the same thread run after it.
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingleton().setup(pBucketRegion, pBucketName, pSecretId, pSecretKey);
            }
        });
    }

    static void tsCleanup() {
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingleton().cleanup();
            }
        });
    }

    /**
     * The array reference goes into the posted task without a copy, so changing it before the task
     * runs changes what is uploaded.
     */
    static void tsUpload(final String key, final byte[] data) {
        Log.d(TAG, "tsUpload: " + key);
        MainActivityHolder.ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getSingleton().upload(key,data);
            }
        });
    }

}
