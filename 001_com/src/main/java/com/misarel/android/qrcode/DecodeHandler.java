/*
 * Runs on the decode thread's looper, takes preview frames from DECODE messages, scans them with
 * ZBar and reports either the first symbol's text or a failure to the manager's handler. A QUIT
 * message or any successful scan stops this thread's looper, so no further frames are decoded on
 * it.
 */
package com.misarel.android.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

/**
 * This handler does the decoding of the preview frames.
 */
final class DecodeHandler extends Handler {
    QRCodeManager mManager;
    ImageScanner scanner;
    static int index = 0;

    DecodeHandler(QRCodeManager manager) {
        mManager = manager;
        scanner = new ImageScanner();
        // The scanner is configured once here and reused for every frame.
        scanner.setConfig(0, 0, 1);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case QRCodeManager.DECODE:
                // The frame bytes travel in obj, with the width in arg1 and the height in arg2.
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case QRCodeManager.QUIT:
                Looper looper = Looper.myLooper();
                looper.quit();
                break;
        }
    }

    private void decode(byte[] data, int width, int height) {
        // Y800 is a single 8-bit grayscale plane, so the frame is read as width times height
        // luminance bytes.
        Image source = new Image(width, height, "Y800");
        source.setData(data);

        boolean ret = (scanner.scanImage(source) != 0);
        if (ret) {
            SymbolSet syms = scanner.getResults();
            for (Symbol sym : syms) {
                Message message = new Message();
                message.obj = sym.getData();
                message.what = QRCodeManager.DECODE_SUCCEEDED;
                // The manager's handler is null after teardown, in which case the result is
                // dropped.
                if (mManager.getHandler() != null) {
                    mManager.getHandler().sendMessage(message);
                }
                break; //if many qr code, just use the first one
            }
            Looper looper = Looper.myLooper();
            looper.quit();
        } else {
            // Failure is reported so the manager side can request the next preview frame.
            if (mManager.getHandler() != null) {
                mManager.getHandler().sendEmptyMessage(QRCodeManager.DECODE_FAILED);
            }
        }
        index++;
    }
}
