// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.listener;

/** Hears how many bytes of the target are sent. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
