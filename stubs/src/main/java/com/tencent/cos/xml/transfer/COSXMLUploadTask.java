// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/**
 * One upload. It starts once the caller's current main-thread task is over (so the listeners set
 * after upload() hear it) and runs on a worker thread, where its listeners are called.
 */
public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final CosXmlRequest request;
    private final byte[] data;
    private volatile TransferStateListener stateListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlSimpleService service, String bucket, String key, byte[] data) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, key);
        this.data = data;
        new Handler(Looper.getMainLooper()).post(() -> new Thread(this::run, "cos-upload").start());
    }

    private void run() {
        state(TransferState.IN_PROGRESS);
        try {
            service.putObject(request.bucket, request.key, data);
        } catch (CosXmlClientException | CosXmlServiceException e) {
            state(TransferState.FAILED);
            if (resultListener != null) {
                resultListener.onFail(request, e instanceof CosXmlClientException ? (CosXmlClientException) e : null,
                        e instanceof CosXmlServiceException ? (CosXmlServiceException) e : null);
            }
            return;
        }
        if (progressListener != null) {
            progressListener.onProgress(data.length, data.length);
        }
        state(TransferState.COMPLETED);
        if (resultListener != null) {
            resultListener.onSuccess(request, new COSXMLUploadTaskResult());
        }
    }

    private void state(TransferState state) {
        if (stateListener != null) {
            stateListener.onStateChanged(state);
        }
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    /** The result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
