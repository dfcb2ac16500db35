/*
 * Exposes the cocos2d-x SafeAreaUtil under this package without adding members.
 */
package com.misarel.android.utils;

public class SafeAreaUtil extends org.cocos2dx.lib.SafeAreaUtil {
	
}
