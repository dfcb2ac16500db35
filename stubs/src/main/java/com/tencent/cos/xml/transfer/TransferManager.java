// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;

/** Starts uploads through one service. */
public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    public COSXMLUploadTask upload(String bucket, String key, byte[] data) {
        return new COSXMLUploadTask(service, bucket, key, data);
    }
}
