package com.misarel.promotion.sdk;

/**
 * Told whether PromotionController.initApp fetched the promoted app's info.
 */
public interface PromotionCallBack {
	void onInitFinished(boolean success);
}
