package com.misarel.rxpermissions;

import android.app.Fragment;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * Headless framework fragment that asks the activity for permissions on behalf of
 * {@link RxPermissions} and hands each answer to the callback of its request code.
 */
public class RxPermissionsFragment extends Fragment {

    /**
     * Receives the answer to one request; empty arrays mean the request was cancelled.
     */
    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept across configuration changes so the pending callbacks still get their answers.
        setRetainInstance(true);
    }

    void request(String[] permissions, Callback callback) {
        int requestCode = nextRequestCode++;
        // Registered first: a request made while another is showing is cancelled synchronously.
        callbacks.put(requestCode, callback);
        try {
            requestPermissions(permissions, requestCode);
        } catch (RuntimeException e) {
            callbacks.remove(requestCode);
            throw e;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onResult(permissions, grantResults);
        }
    }
}
