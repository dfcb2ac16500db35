// Stand-in for the COS cloud-storage SDK (com.tencent.cos.xml), not served.
package com.tencent.cos.xml.model;

/** A request's result. */
public class CosXmlResult {
}
