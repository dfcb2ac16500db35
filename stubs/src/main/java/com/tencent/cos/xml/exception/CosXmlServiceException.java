// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.exception;

/** The service refused the request with an HTTP status. */
public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(int statusCode) {
        super("status " + statusCode);
    }
}
