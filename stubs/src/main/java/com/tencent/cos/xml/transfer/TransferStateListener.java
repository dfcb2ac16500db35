// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.transfer;

/** Hears a transfer's state changes. */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
