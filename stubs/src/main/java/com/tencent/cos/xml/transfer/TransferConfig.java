// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.transfer;

/** The transfer settings (the defaults: one PUT per object). */
public class TransferConfig {
    private TransferConfig() {
    }

    /** Builds the settings. */
    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
