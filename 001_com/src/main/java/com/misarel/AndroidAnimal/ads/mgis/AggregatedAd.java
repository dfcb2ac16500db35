/*
 * Wraps the HetbAd SDK behind the app's reward and interstitial ad interface as a single enum
 * instance. Initialisation runs on the UI thread: it configures and starts the SDK once, then sets
 * the flag that isInitialized reports. Load, play, ready, price and info calls are gated on that
 * flag and handed to the RewardAd or InterstitialAd singletons. Errors and load starts from all of
 * them go to the one wrapped callback stored here, and InterstitialAd also reads that callback and
 * mSceneName directly.
 */
package com.misarel.AndroidAnimal.ads.mgis;

import static com.misarel.android.MainActivityHolder.ACTIVITY;
import static com.misarel.android.MainActivityHolder.PLATFORM_NAME;

import android.util.Log;

import com.misarel.AndroidAnimal.vivatb.HetbAd;
import com.misarel.AndroidAnimal.vivatb.HetbConsentStatus;
import com.misarel.AndroidAnimal.vivatb.HetbUserAgeStatus;
import com.misarel.Utils;
import com.misarel.android.MainActivityHolder;
import com.misarel.android.MetaInfo;
import com.misarel.android.ads.AdForceCloseManager;
import com.misarel.android.ads.AdsError;
import com.misarel.android.ads.AndroidRewardInterstitialAdsInterface;
import com.misarel.android.ads.InvokeCallbackAds;
import com.misarel.android.platform.PlatformType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum AggregatedAd implements AndroidRewardInterstitialAdsInterface {
	INSTANCE;

	private static final String TAG = AggregatedAd.class.getSimpleName();

	/**
	 * Used only by startWithAppId during the first successful setup, so setAppInfo must run before
	 * initSdk or initSdkWithOptions to take effect.
	 */
	private String appId = "YOUR_APP_ID";

	// 当前广告场景名
	public String mSceneName = "no-name";

	/**
	 * Set only after startWithAppId returns, so if setup throws it stays false and a later init
	 * call retries the whole configuration.
	 */
	private boolean _windInited = false;
	/**
	 * Written inside UI-thread runnables; it is what isInitialized returns and what gates every
	 * load, play and query.
	 */
	private boolean _videoInited = false;
	/**
	 * Replaced on each initSdk or initSdk2 call; a null value makes every error or event report a
	 * silent no-op.
	 */
	public SafeInvokeCallbackAds callback = null;

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	/**
	 * 初始化wind sdk
	 *
	 * @param isSmartAD
	 *            是否开启个性化广告
	 * @param isAdult
	 *            传给 setAdult 的值
	 * @param extra
	 *            JSON 格式的附加配置
	 */
	public void initWindSdk(final boolean isSmartAD, final boolean isAdult, String extra) {

		// Missing keys fall back to the defaults in the opt calls below: userAge 1, age-restricted
		// true and GDPR consent accepted.
		final JSONObject appInfo = Utils.safeJsonParse(extra);
		Log.d(TAG, "initWindSdk initWindSdk2 Begin");

		if (!_windInited) {
			HetbAd windConfig = HetbAd.sharedAds();

			windConfig.setAdult(isAdult);

			windConfig.setPersonalizedAdvertisingOn(isSmartAD);
			windConfig.setUserAge(appInfo.optInt("userAge", 1));
			windConfig.setIsAgeRestrictedUser(appInfo.optBoolean("isAgeRestrictedUser", true) ? HetbUserAgeStatus.WindAgeRestrictedStatusYES : HetbUserAgeStatus.WindAgeRestrictedStatusNO);
			windConfig.setUserGDPRConsentStatus(appInfo.optBoolean("userGDPRConsentStatus", true) ? HetbConsentStatus.ACCEPT : HetbConsentStatus.DENIED);

			Map<String, String> customMap = new HashMap<String, String>();
			customMap.put("channel", PLATFORM_NAME);

			// On Huawei or Honor, sub_channel comes from the lowest bit of the app_flavor
			// meta-data. For example, "3" gives 3&1=1 and "shop", "4" gives "cdn", and a
			// non-numeric value stays 0 and gives "cdn".
			if(MainActivityHolder.PLATFORM == PlatformType.HUAWEI || MainActivityHolder.PLATFORM == PlatformType.HONOR) {
				String metaData = MetaInfo.getMetaData(ACTIVITY.getApplication(), "com.misarel.AndroidAnimal.app_flavor");
				int appFlavorInt = 0;
				try {
					appFlavorInt = Integer.parseInt(metaData);
				}catch (NumberFormatException e) {
					Log.e(TAG, "app_flavor is not a number");
				}
				String sub_channel = (appFlavorInt&1) == 1 ? "shop" : "cdn";
				Log.d(TAG, "Platform:"+MainActivityHolder.PLATFORM+", metaData:"+metaData+
						", appFlavorInt: "+appFlavorInt + ", app_flavor: "+(appFlavorInt&1)+
						", sub_channel: " + sub_channel);
				customMap.put("sub_channel", sub_channel);
			}
			windConfig.initCustomMap(customMap);
			windConfig.startWithAppId(ACTIVITY.getApplication(), appId);
			_windInited = true;
			Log.d(TAG, "initWindSdk initWindSdk2 End");
		}
	}

	public void initWindSdk(final boolean isSmartAD, final boolean isAdult) {
		initWindSdk(isSmartAD, isAdult, "");
	}

	@Override
	public void initSdk(final String placementId, final InvokeCallbackAds callback) {
		// The callback is stored before the runnable is posted, so an INIT_FAIL raised inside it
		// reaches the new callback.
		INSTANCE.callback = new SafeInvokeCallbackAds(callback);
		AdForceCloseManager.getInstance().init(ACTIVITY);
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					INSTANCE.initWindSdk(false, false);
					// Also set on a repeat call where initWindSdk skips setup because _windInited
					// is already true.
					_videoInited = true;
				} catch (Exception e) {
					Log.e(TAG, String.valueOf(e.getMessage()));
					_videoInited = false;
					INSTANCE.onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
				}
			}
		});
	}

	public void onError(final AdsError error, final String reason, final String placementId) {
		// The field is read once into a local, so the null check and the call use the same object
		// even if initSdk replaces it meanwhile.
		SafeInvokeCallbackAds callback = this.callback;
		if (callback != null) {
			callback.onAdsError(placementId, error.getErrorCode(), error.toString(reason));
		}
	}

	@Override
	public void initSdkWithOptions(final String placementId, final InvokeCallbackAds callback, final boolean isSmartAD,
			final boolean isAdult) {
		AdForceCloseManager.getInstance().init(ACTIVITY);
		// Differs from initSdk only in passing the caller's personalisation and adult flags
		// instead of false/false.
		initSdk2(placementId, callback, isSmartAD, isAdult);
	}

	public void initSdk2(final String placementId, final InvokeCallbackAds callback, final boolean isSmartAD,
			final boolean isAdult) {
		INSTANCE.callback = new SafeInvokeCallbackAds(callback);
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					initWindSdk(isSmartAD, isAdult);
					_videoInited = true;
				} catch (Exception e) {
					Log.e(TAG, String.valueOf(e.getMessage()));
					_videoInited = false;
					onError(AdsError.INIT_FAIL, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public boolean isInitialized() {
		// Set asynchronously on the UI thread, so it can still be false right after initSdk
		// returns on a background thread.
		return _videoInited;
	}

	@Override
	public boolean isPlaying() {
		// True while either ad format reports playing.
		return (RewardAd.INSTANCE.isPlaying() || InterstitialAd.INSTANCE.isPlaying());
	}

	public void onLoadStart(final String placementId, final String reason) {
		SafeInvokeCallbackAds callback = this.callback;
		if (callback != null) {
			callback.onLoadStart(placementId, reason);
		}
	}

	public void setSceneName(String sceneName) {
		mSceneName = sceneName;
	}

	/**
	 * 设置是否成年用户，仅在 sdk 已初始化时生效
	 *
	 * @param isAdult
	 *            是否成年
	 */
	public void setAdult(final boolean isAdult) {
		// Does nothing before SDK setup, and the value is not kept for a later init, where
		// initWindSdk's own isAdult argument is used instead.
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_windInited) {
					HetbAd.sharedAds().setAdult(isAdult);
				}
			}
		});
	}

	/**
	 * 设置个性化广告
	 *
	 * @param isSmartAD
	 *            是否个性开
	 */
	public void setPersonalizedAdvertisingOn(final boolean isSmartAD) {
		// Like setAdult, this is dropped if the SDK has not been set up yet.
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (_windInited) {
					HetbAd.sharedAds().setPersonalizedAdvertisingOn(isSmartAD);
				}
			}
		});
	}

	@Override
	public void loadAd(final String placementId, final String reason) {
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Checked inside the runnable, so a loadAd posted after initSdk's runnable sees
				// the init result, because posted runnables run in order.
				if (!isInitialized()) {
					INSTANCE.onError(AdsError.NOT_INIT, null, placementId);
					return;
				}
				try {
					RewardAd.INSTANCE.loadAd(placementId, reason);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public void play(final String placementId) {
		// Unlike loadAd, checked on the calling thread, so a play issued while the init runnable
		// is still queued reports NOT_INIT.
		if (!isInitialized()) {
			onError(AdsError.NOT_INIT, null, placementId);
			return;
		}
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					RewardAd.INSTANCE.playAd(placementId);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public boolean isReady(String placementId) {
		if (isInitialized()) {
			// Before init this returns false without touching RewardAd, so no per-placement ad
			// object is created.
			return RewardAd.INSTANCE.isAdReady(placementId);
		}
		return false;
	}

	@Override
	public int getRewardAdPrice(String placementId) {
		if (isInitialized()) {
			// Before init the price is reported as 0.
			return RewardAd.INSTANCE.getAdPrice(placementId);
		}
		return 0;
	}

	@Override
	public void loadInterstitialAd(final String placementId, final String reason) {
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isInitialized()) {
					INSTANCE.onError(AdsError.NOT_INIT, null, placementId);
					return;
				}
				try {
					InterstitialAd.INSTANCE.loadAd(placementId, reason);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.REQUEST_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public void playInterstitial(final String placementId) {
		if (!isInitialized()) {
			onError(AdsError.NOT_INIT, null, placementId);
			return;
		}
		ACTIVITY.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					InterstitialAd.INSTANCE.playAd(placementId);
				} catch (Exception e) {
					INSTANCE.onError(AdsError.PLAY_ERROR, e.getMessage(), placementId);
				}
			}
		});
	}

	@Override
	public boolean isInterstitalAdReady(String placementId) {
		if (isInitialized()) {
			return InterstitialAd.INSTANCE.isAdReady(placementId);
		}
		return false;
	}

	@Override
	public int getInterstitialAdPrice(String placementId) {
		if (isInitialized()) {
			return InterstitialAd.INSTANCE.getAdPrice(placementId);
		}
		return 0;
	}

	@Override
	public String getBestInterstitialAdInfo(String placementId) {
		if (isInitialized()) {
			return InterstitialAd.INSTANCE.getBestAdInfo(placementId);
		}
		// An empty string means not initialised or no cached ad info.
		return "";
	}
	@Override
	public String getBestRewardAdInfo(String placementId) {
		if (isInitialized()) {
			return RewardAd.INSTANCE.getBestAdInfo(placementId);
		}
		return "";
	}

	@Override
	public boolean isSupported() {
		// Reported unconditionally, whatever the platform or init state.
		return true;
	}
}
