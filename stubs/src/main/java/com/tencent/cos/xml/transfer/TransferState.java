// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.transfer;

/** The states of a transfer. */
public enum TransferState {
    WAITING, IN_PROGRESS, COMPLETED, FAILED
}
