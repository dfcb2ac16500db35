/*
 * Drives the scan loop on the thread that creates it: construction starts the decode thread and
 * requests a first frame and an autofocus. Each failed decode requests another frame, and a
 * successful one moves to SUCCESS and hands the text to the manager, which ends the scan.
 * Autofocus is requested again only while in PREVIEW, and quitSynchronously moves to DONE so both
 * loops stop.
 */
package com.misarel.android.qrcode;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 */
public final class QRManagerHandler extends Handler {
    QRDecodeThread decodeThread = null;
    QRCodeManager manager;
    /**
     * PREVIEW while frames are being requested, SUCCESS after a decoded result, DONE after
     * quitSynchronously.
     */
    private State state;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    public QRManagerHandler(QRCodeManager manager) {
        this.manager = manager;
        decodeThread = new QRDecodeThread(manager);
        decodeThread.start();
        state = State.PREVIEW;
        manager.requestPreviewFrame(decodeThread.getHandler(), QRCodeManager.DECODE);
        manager.requestAutoFocus(this, QRCodeManager.AUTO_FOCUS);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case QRCodeManager.RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case QRCodeManager.DECODE_SUCCEEDED:
                Log.d("LOG", "decode..DECODE_SUCCEEDED....");
                state = State.SUCCESS;
                manager.readQRSuccess((String) message.obj);
                break;
            case QRCodeManager.DECODE_FAILED:
                state = State.PREVIEW;
                manager.requestPreviewFrame(decodeThread.getHandler(), QRCodeManager.DECODE);
                break;
            // Requesting focus again from each focus message keeps the camera refocusing for as
            // long as the preview lasts.
            case QRCodeManager.AUTO_FOCUS:
                if (state == State.PREVIEW) {
                    manager.requestAutoFocus(this, QRCodeManager.AUTO_FOCUS);
                }
                break;
        }
    }

    /**
     * Pending result, decode and focus messages are removed so none are handled after teardown,
     * and the decode thread is interrupted.
     */
    public void quitSynchronously() {
        state = State.DONE;
        removeMessages(QRCodeManager.DECODE_SUCCEEDED);
        removeMessages(QRCodeManager.DECODE_FAILED);
        removeMessages(QRCodeManager.DECODE);
        removeMessages(QRCodeManager.AUTO_FOCUS);
        decodeThread.interrupt();
    }


    /**
     * Only acts after a success; in PREVIEW or DONE the message is ignored.
     */
    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            manager.requestPreviewFrame(decodeThread.getHandler(), QRCodeManager.DECODE);
            manager.requestAutoFocus(this, QRCodeManager.AUTO_FOCUS);
        }
    }
}
