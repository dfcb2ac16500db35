/*
 * Declares an empty class with no fields or methods.
 */
package com.misarel.android.platform.tencent;

public class TencentPaymentProxy {
	
}
