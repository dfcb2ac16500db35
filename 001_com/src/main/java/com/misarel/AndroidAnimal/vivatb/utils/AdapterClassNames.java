/*
 * Maps an integer media type, together with an AdStrategy's ad type, sub ad type and template
 * type, to the fully qualified name of an adapter or adapter proxy class, returned as a plain
 * string. Every generated name starts with a base package worked out at run time from this class's
 * own name, then adds a per-media subpackage and a class name. A custom adapter declared on the
 * AdStrategy takes precedence in both getAdapterClassName and getAdapterInitClassName, and
 * getAdapterInitClassName otherwise reuses getProxyClassName. Unmatched input gives null from the
 * name lookups, -1 from getAdapterCode and false from isNativeType and isVivaksType.
 */
package com.misarel.AndroidAnimal.vivatb.utils;

import com.misarel.AndroidAnimal.vivatb.base.HetbsLogUtil;
import com.misarel.AndroidAnimal.vivatb.strategy.AdStrategy;

/**
 * Holds only static constants and static methods with no instance or static mutable state, so
 * results depend only on the arguments and the AdStrategy getters; the only side effect is the log
 * call made in getAdapterClassName and getAdapterInitClassName.
 */
public class AdapterClassNames {

    /**
     * Media type codes, matched against AdStrategy.getMediaType() or a mediaType argument in every
     * switch below; changing a value changes which adapter strings that configured code resolves
     * to, and two constants must never share a value or the switches would not compile.
     */
    public static final int MINTEGRAL = 1;
    public static final int VUNGLE = 4;
    public static final int APPLOVIN = 5;
    public static final int UNITY = 6;
    public static final int IRONSOURCE = 7;
    /**
     * HECZ, CODE_998 and CODE_999 fall through to the same hecz cases in both getProxyClassName
     * and getAdapterClassName, so all three codes resolve to identical class names.
     */
    public static final int HECZ = 9;
    public static final int ADMOB = 11;
    /**
     * TYPE_12, TYPE_15 and TYPE_18 appear only in getAdapterCode, so getProxyClassName and
     * getAdapterClassName return null for them while getAdapterCode returns 39000.
     */
    public static final int TYPE_12 = 12;
    public static final int VIVATT = 13;
    public static final int TYPE_15 = 15;
    /**
     * VIVAGD and MTVIVAGD are the only two codes for which isNativeType returns true, and their
     * getAdapterClassName blocks have the same branch structure.
     */
    public static final int VIVAGD = 16;
    public static final int TYPE_18 = 18;
    /**
     * VIVAKS and MTVIVAKS are the only two codes for which isVivaksType returns true; their
     * adapter blocks mirror each other case for case.
     */
    public static final int VIVAKS = 19;
    public static final int KLEVIN = 20;
    public static final int BAIDU = 21;
    public static final int GROMORE = 22;
    public static final int OPPO = 23;
    public static final int VIVO = 24;
    public static final int HUAWEI = 25;
    public static final int MIMO = 26;
    public static final int ADSCOPE = 27;
    public static final int QUMENG = 28;
    public static final int TAPTAP = 29;
    public static final int PANGLE = 30;

    /**
     * APPLOVIN_MAX shares the proxy class with APPLOVIN in getProxyClassName but gets its own
     * AppLovinMax adapter classes in getAdapterClassName, all within the applovin subpackage.
     */
    public static final int APPLOVIN_MAX = 31;

    /**
     * TYPE_33, TYPE_34 and TYPE_38 share every case with ADMOB, OPPO and VIVO respectively in both
     * name lookups, so they yield the same strings as those codes.
     */
    public static final int TYPE_33 = 33;
    public static final int TYPE_34 = 34;
    public static final int MEISHU = 35;
    public static final int HONOR = 36;
    public static final int INMOBI = 37;
    public static final int TYPE_38 = 38;
    public static final int BILLOWLINK = 39;
    /**
     * OCTOPUS and BAYES resolve in both name lookups, but getAdapterCode has no case for either,
     * so it returns -1 for them.
     */
    public static final int OCTOPUS = 41;
    public static final int BAYES = 42;
    public static final int HUAWEILITE = 43;

    /**
     * Grouped with HECZ wherever they appear, as noted on that constant; both are listed in
     * getAdapterCode with the same 39000 as the rest.
     */
    public static final int CODE_998 = 998;
    public static final int CODE_999 = 999;

    /**
     * The MT-prefixed codes resolve into their own mtbeizi, mtvivaks and mtvivagd subpackages, so
     * their adapters are separate classes from those of VIVAKS and VIVAGD even where the simple
     * class names match.
     */
    public static final int MTBEIZI = 44;
    public static final int MTVIVAKS = 45;
    public static final int MTVIVAGD = 46;

    /**
     * Returns a fixed literal that no field or argument feeds, so the value only changes when this
     * line is edited.
     */
    public static int getVersion() {

        return 171;
    }

    /**
     * Resolves the proxy class from the media type alone, ignoring ad, sub ad and template types;
     * several codes share one proxy, such as APPLOVIN with APPLOVIN_MAX and ADMOB with TYPE_33.
     * Any code without a case leaves the result null, and this method logs nothing itself.
     */
    public static String getProxyClassName(int mediaType) {
        // Returns null when this class's name has two or fewer dot-separated segments; the dot is
        // escaped because String.split takes a regular expression, and an unescaped dot would
        // match every character and leave no segments.
        if (AdapterClassNames.class.getName().split("\\.").length <= 2) {
            return null;
        }
        // strip the class name and two package levels to get the adapters' root package
        final String fullName = AdapterClassNames.class.getName();
        // The base package is worked out from this class's own name at run time, so moving this
        // class to a package of a different depth moves every returned name. For
        // com.misarel.AndroidAnimal.vivatb.utils.AdapterClassNames the three cuts give
        // ...vivatb.utils, then ...vivatb, then com.misarel.AndroidAnimal.
        final String className = fullName.substring(0, fullName.lastIndexOf("."));
        final String classPackageName = className.substring(0, className.lastIndexOf("."));
        final String viva_ads_name = classPackageName.substring(0, classPackageName.lastIndexOf("."));
        // Each case appends a string that begins with a dot, so baseName is expected to end
        // without one; the three lastIndexOf cuts above guarantee that, since each removes the
        // trailing dot together with the segment.
        final String baseName = viva_ads_name;
        // Stays null unless one of the cases below matches; the switch has no default branch, so
        // unknown codes such as TYPE_12 or any unlisted number fall straight through to the
        // return.
        String returnName = null;
        switch (mediaType) {
            case MINTEGRAL:
                // For example, MINTEGRAL gives
                // com.misarel.AndroidAnimal.mtg.MintegralAdapterProxy.
                returnName = baseName + ".mtg.MintegralAdapterProxy";
                break;
            // Three codes share this proxy, so a strategy configured with CODE_998 or CODE_999
            // gets com.misarel.AndroidAnimal.hecz.HeczAdapterProxy, exactly as HECZ does.
            case HECZ:
            case CODE_998:
            case CODE_999:
                returnName = baseName + ".hecz.HeczAdapterProxy";
                break;
            case VUNGLE:
                returnName = baseName + ".vungle.VungleAdapterProxy";
                break;
            // APPLOVIN and APPLOVIN_MAX share one proxy here even though getAdapterClassName
            // returns different adapter classes for them.
            case APPLOVIN:
            case APPLOVIN_MAX:
                returnName = baseName + ".applovin.AppLovinAdapterProxy";
                break;
            case UNITY:
                returnName = baseName + ".unity.UnityAdsAdapterProxy";
                break;
            case IRONSOURCE:
                returnName = baseName + ".ironsource.IsAdapterProxy";
                break;
            case VIVATT:
                returnName = baseName + ".vivatt.VivattAdapterProxy";
                break;
            // ADMOB and TYPE_33 share this proxy; the same pairing is repeated in
            // getAdapterClassName.
            case ADMOB:
            case TYPE_33:
                returnName = baseName + ".admob.AdmobAdapterProxy";
                break;
            case VIVAGD:
                returnName = baseName + ".vivagd.GDTAdapterProxy";
                break;
            case VIVAKS:
                returnName = baseName + ".vivaks.VivaksAdapterProxy";
                break;
            case KLEVIN:
                returnName = baseName + ".klevin.YkyAdapterProxy";
                break;
            // OPPO and TYPE_34 share this proxy, matching their shared block in
            // getAdapterClassName.
            case OPPO:
            case TYPE_34:
                returnName = baseName + ".oppo.OpAdapterProxy";
                break;
            // VIVO and TYPE_38 share this proxy, matching their shared block in
            // getAdapterClassName.
            case VIVO:
            case TYPE_38:
                returnName = baseName + ".vivo.ViAdapterProxy";
                break;
            case HUAWEI:
                returnName = baseName + ".huawei.HwAdapterProxy";
                break;
            case MIMO:
                returnName = baseName + ".mimo.MiAdapterProxy";
                break;
            case BAIDU:
                returnName = baseName + ".baidu.BdAdapterProxy";
                break;
            case ADSCOPE:
                returnName = baseName + ".adscope.AdScopeAdapterProxy";
                break;
            case QUMENG:
                returnName = baseName + ".qumeng.QMAdapterProxy";
                break;
            case TAPTAP:
                returnName = baseName + ".taptap.TpAdapterProxy";
                break;
            case PANGLE:
                returnName = baseName + ".pangle.PagAdapterProxy";
                break;
            case GROMORE:
                returnName = baseName + ".gromore.GroAdapterProxy";
                break;
            case MEISHU:
                returnName = baseName + ".meishu.MsAdapterProxy";
                break;
            case HONOR:
                returnName = baseName + ".honor.RyAdapterProxy";
                break;
            case INMOBI:
                returnName = baseName + ".inmobi.ImAdapterProxy";
                break;
            case BILLOWLINK:
                returnName = baseName + ".billowlink.BillowAdapterProxy";
                break;
            case OCTOPUS:
                returnName = baseName + ".octopus.OctopusAdapterProxy";
                break;
            case BAYES:
                returnName = baseName + ".bayes.BayesAdapterProxy";
                break;
            // HUAWEI and HUAWEILITE use the same simple class name HwAdapterProxy, so only the
            // huawei versus huaweilite subpackage tells the two results apart.
            case HUAWEILITE:
                returnName = baseName + ".huaweilite.HwAdapterProxy";
                break;
            case MTBEIZI:
                returnName = baseName + ".mtbeizi.BeiziAdapterProxy";
                break;
            // MTVIVAKS and MTVIVAGD reuse the simple names VivaksAdapterProxy and GDTAdapterProxy
            // from VIVAKS and VIVAGD; the mtvivaks and mtvivagd subpackages keep the results
            // distinct.
            case MTVIVAKS:
                returnName = baseName + ".mtvivaks.VivaksAdapterProxy";
                break;
            case MTVIVAGD:
                returnName = baseName + ".mtvivagd.GDTAdapterProxy";
                break;
        }
        // Returns null for any unlisted code; callers have to handle that, because no exception or
        // log signals it here.
        return returnName;
    }

    /**
     * Chooses the concrete adapter for one AdStrategy by media type first, then ad type, and for
     * some media by sub ad type and template type. Going by the inline labels, ad type 1 is reward
     * video, 2 splash, 4 interstitial, 5 native and 7 banner; template type 1 selects the
     * N-prefixed NI, NS and NB variants. Any combination without a branch leaves the result null,
     * which is logged and returned.
     */
    public static String getAdapterClassName(final AdStrategy adStrategy) {
        // A null strategy returns at once without logging, because the log line at the end reads
        // the media name from the strategy.
        if (adStrategy == null) {
            return null;
        }

        // The custom-adapter check runs before the package-name guard, so a strategy with a custom
        // adapter gets its class name back even when the guard below would return null, and that
        // path is not logged.
        if (adStrategy.hasCustomAdapter()) {
            return adStrategy.getCustomAdapterClassName();
        }

        // Same segment-count guard as in getProxyClassName; reaching the cuts below needs at least
        // three dot-separated segments in this class's name.
        if (AdapterClassNames.class.getName().split("\\.").length <= 2) {
            return null;
        }

        String returnName = null;
        // strip the class name and two package levels to get the adapters' root package
        final String fullName = AdapterClassNames.class.getName();
        // Recomputed on every call rather than cached; the cuts match getProxyClassName, so both
        // methods produce names under the same base package, com.misarel.AndroidAnimal.
        final String className = fullName.substring(0, fullName.lastIndexOf("."));
        final String classPackageName = className.substring(0, className.lastIndexOf("."));
        final String viva_ads_name = classPackageName.substring(0, classPackageName.lastIndexOf("."));
        final String baseName = viva_ads_name;
        // The media type is read once, while ad, sub ad and template types are read again through
        // their getters inside each branch, so those getters are called several times per lookup.
        final int mediaType = adStrategy.getMediaType();
        switch (mediaType) {

            // Covers ad types 1, 2, 4, 5 and 7 without looking at the sub ad type; for 2, 4 and 7,
            // template type 1 picks the NS, NI or NB adapter and any other template value picks
            // the standard one.
            case MINTEGRAL:
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".mtg.MintegralRewardVideoAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        // Example: ad type 4 with template type 1 gives
                        // com.misarel.AndroidAnimal.mtg.MintegralNIAdapter, while template type 0
                        // or 2 gives com.misarel.AndroidAnimal.mtg.MintegralInterstitialAdapter.
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtg.MintegralNIAdapter";
                        } else {
                            returnName = baseName + ".mtg.MintegralInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtg.MintegralNSAdapter";
                        } else {
                            returnName = baseName + ".mtg.MintegralSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".mtg.MintegralNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtg.MintegralNBAdapter";
                        } else {
                            returnName = baseName + ".mtg.MintegralBannerAdapter";
                        }
                        break;
                }
                break;

            case HECZ:
            case CODE_998:
            case CODE_999:
                // Shared by HECZ, CODE_998 and CODE_999; within it, the sub ad type can send a
                // reward request to another format's adapter.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        // Under ad type 1 the sub ad type reroutes the request: 4 goes to the
                        // interstitial adapters, 2 to splash, 5 to native, and any other value
                        // keeps the reward adapter. Template type is only consulted for the 4 and
                        // 2 reroutes.
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".hecz.HeczNIAdapter";
                            } else {
                                returnName = baseName + ".hecz.HeczInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".hecz.HeczNSAdapter";
                            } else {
                                returnName = baseName + ".hecz.HeczSplashAdAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 5) {
                            // Example: ad type 1 with sub ad type 5 gives
                            // com.misarel.AndroidAnimal.hecz.HeczNativeAdAdapter whatever the
                            // template type is.
                            returnName = baseName + ".hecz.HeczNativeAdAdapter";
                        } else {
                            returnName = baseName + ".hecz.HeczRewardAdAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        // Sub ad type 5 is tested before template type, so ad type 4 with sub ad
                        // type 5 and template type 1 gives HeczNativeAdAdapter, not HeczNIAdapter.
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".hecz.HeczNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".hecz.HeczNIAdapter";
                        } else {
                            returnName = baseName + ".hecz.HeczInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        // Same native-first order as under ad type 4: ad type 2 with sub ad type 5
                        // yields the native adapter before template type is checked.
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".hecz.HeczNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".hecz.HeczNSAdapter";
                        } else {
                            returnName = baseName + ".hecz.HeczSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".hecz.HeczNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        // A banner resolves only for template type 1; any other template value
                        // leaves returnName null, so only the log line reports the empty result.
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".hecz.HeczNBAdapter";
                        }
                        break;
                }
                break;

            case VUNGLE:
                // Only ad types 1, 4 and 7 map here; splash (2) and native (5) fall out of the
                // inner switch with returnName still null, and so does every sub ad or template
                // value, since neither is read.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".vungle.VungleRewardVideoAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".vungle.VungleInterstitialAdapter";
                        break;

                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".vungle.VungleBannerAdapter";
                        break;
                }

                break;

            case APPLOVIN:
                // Covers ad types 1, 4 and 7 with one adapter each; splash and native requests
                // return null.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".applovin.AppLovinRewardAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".applovin.AppLovinInterstitialAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".applovin.AppLovinBannerAdapter";
                        break;
                }
                break;

            case UNITY:
                // Same coverage as the APPLOVIN block, ad types 1, 4 and 7, with no sub ad or
                // template checks.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".unity.UnityAdsRewardVideoAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".unity.UnityAdsInterstitialAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".unity.UnityAdsBannerAdapter";
                        break;
                }
                break;

            case IRONSOURCE:
                // Only reward (1) and interstitial (4) resolve; banner, splash and native requests
                // return null.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".ironsource.IsRewardAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".ironsource.IsInterstitialAdapter";
                        break;
                }
                break;

            case VIVATT:

                // Under ad type 1 only sub ad types 4 and 2 are rerouted; there is no sub ad type
                // 5 reroute as in the HECZ block, so ad type 1 with sub ad type 5 keeps
                // VivattRewardVideoAdapter.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivatt.VivattNIAdapter";
                            } else {
                                returnName = baseName + ".vivatt.VivattInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivatt.VivattNSAdapter";
                            } else {
                                returnName = baseName + ".vivatt.VivattSplashAdAdapter";
                            }
                        } else {
                            returnName = baseName + ".vivatt.VivattRewardVideoAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NI
                            returnName = baseName + ".vivatt.VivattNIAdapter";
                        } else {
                            returnName = baseName + ".vivatt.VivattInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NS
                            returnName = baseName + ".vivatt.VivattNSAdapter";
                        } else {
                            returnName = baseName + ".vivatt.VivattSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".vivatt.VivattNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        // Unlike the HECZ block, a banner with a template type other than 1 still
                        // resolves, to VivattBannerAdapter.
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivatt.VivattNBAdapter";
                        } else {
                            returnName = baseName + ".vivatt.VivattBannerAdapter";
                        }
                        break;
                }
                break;

            case ADMOB:
            case TYPE_33:
                // ADMOB and TYPE_33 share this block, covering ad types 1, 4 and 7 with one
                // adapter each and no template variants.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".admob.AdmobRewardAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".admob.AdmobInterstitialAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".admob.AdmobBannerAdapter";
                        break;
                }
                break;

            case VIVAGD:
                // Follows the HECZ block's layout, including the sub ad type 5 reroute under ad
                // type 1 and the native-first checks under ad types 4 and 2; the difference is
                // that a banner with a non-1 template falls back to GDTBannerAdapter.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivagd.GDTNIAdapter";
                            } else {
                                returnName = baseName + ".vivagd.GDTInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivagd.GDTNSAdapter";
                            } else {
                                returnName = baseName + ".vivagd.GDTSplashAdAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".vivagd.GDTNativeAdAdapter";
                        } else {
                            returnName = baseName + ".vivagd.GDTRewardVideoAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        // Example: ad type 4, sub ad type 5, template type 1 gives
                        // com.misarel.AndroidAnimal.vivagd.GDTNativeAdAdapter; with sub ad type 0
                        // the same request gives GDTNIAdapter.
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".vivagd.GDTNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivagd.GDTNIAdapter";
                        } else {
                            returnName = baseName + ".vivagd.GDTInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".vivagd.GDTNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivagd.GDTNSAdapter";
                        } else {
                            returnName = baseName + ".vivagd.GDTSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".vivagd.GDTNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivagd.GDTNBAdapter";
                        } else {
                            returnName = baseName + ".vivagd.GDTBannerAdapter";
                        }
                        break;
                }
                break;

            case VIVAKS:
                // Reward reroutes only sub ad types 4 and 2, as in the VIVATT block, so sub ad
                // type 5 stays on VivaksRewardVideoAdapter.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivaks.VivaksNIAdapter";
                            } else {
                                returnName = baseName + ".vivaks.VivaksInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".vivaks.VivaksNSAdapter";
                            } else {
                                returnName = baseName + ".vivaks.VivaksSplashAdAdapter";
                            }
                        } else {
                            returnName = baseName + ".vivaks.VivaksRewardVideoAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivaks.VivaksNIAdapter";
                        } else {
                            returnName = baseName + ".vivaks.VivaksInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivaks.VivaksNSAdapter";
                        } else {
                            returnName = baseName + ".vivaks.VivaksSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".vivaks.VivaksNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        // A banner resolves only with template type 1; other template values leave
                        // returnName null, as in the HECZ block.
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".vivaks.VivaksNBAdapter";
                        }
                        break;
                }
                break;

            case KLEVIN:
                // Only reward, interstitial and splash map, none with template variants; native
                // and banner return null.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".klevin.YkyRewardAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".klevin.YkyInterstitialAdapter";
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".klevin.YkySplashAdAdapter";
                        break;
                }
                break;

            case ADSCOPE:
                // There is no reward case, so ad type 1 returns null here, as do banners; only
                // interstitial, splash and native resolve.
                switch (adStrategy.getAdType()) {
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".adscope.AdScopeInterstitialAdapter";
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".adscope.AdScopeSplashAdAdapter";
                        break;

                    case 5: // type nativeAd
                        returnName = baseName + ".adscope.AdScopeNativeAdAdapter";
                        break;
                }
                break;
            case BAIDU:
                // Same reward rerouting as VIVAKS (sub ad types 4 and 2 only), and a banner again
                // resolves only for template type 1.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".baidu.BdNIAdapter";
                            } else {
                                returnName = baseName + ".baidu.BdInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".baidu.BdNSAdapter";
                            } else {
                                returnName = baseName + ".baidu.BdSplashAdAdapter";
                            }
                        } else {
                            returnName = baseName + ".baidu.BdRewardAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".baidu.BdNIAdapter";
                        } else {
                            returnName = baseName + ".baidu.BdInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".baidu.BdNSAdapter";
                        } else {
                            returnName = baseName + ".baidu.BdSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".baidu.BdNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".baidu.BdNBAdapter";
                        }
                        break;
                }
                break;

            case GROMORE:
                // Same layout as the VIVATT block: reward reroutes sub ad types 4 and 2, and a
                // banner falls back to GroBannerAdapter when the template type is not 1.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".gromore.GroNIAdapter";
                            } else {
                                returnName = baseName + ".gromore.GroInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".gromore.GroNSAdapter";
                            } else {
                                returnName = baseName + ".gromore.GroSplashAdAdapter";
                            }
                        } else {
                            returnName = baseName + ".gromore.GroRewardAdAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NI
                            returnName = baseName + ".gromore.GroNIAdapter";
                        } else {
                            returnName = baseName + ".gromore.GroInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NS
                            returnName = baseName + ".gromore.GroNSAdapter";
                        } else {
                            returnName = baseName + ".gromore.GroSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".gromore.GroNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".gromore.GroNBAdapter";
                        } else {
                            returnName = baseName + ".gromore.GroBannerAdapter";
                        }
                        break;
                }
                break;

            case OPPO:
            case TYPE_34:
                // OPPO and TYPE_34 share this block; all five ad types map to a single adapter
                // each, with no sub ad or template checks.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".oppo.OpRewardAdAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".oppo.OpInterstitialAdapter";
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".oppo.OpSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".oppo.OpNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".oppo.OpBannerAdapter";
                        break;
                }
                break;

            case VIVO:
            case TYPE_38:
                // VIVO and TYPE_38 share this block; the five ad types map one to one. The banner
                // class is ViBannerAdAdapter, unlike the BannerAdapter suffix most other media
                // use.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".vivo.ViRewardAdAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".vivo.ViInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".vivo.ViSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".vivo.ViNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".vivo.ViBannerAdAdapter";
                        break;
                }
                break;

            case HUAWEI:
                // All five ad types map one to one; the HUAWEILITE block uses the same class names
                // in the huaweilite subpackage.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".huawei.HwRewardAdAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".huawei.HwInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".huawei.HwSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".huawei.HwNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".huawei.HwBannerAdapter";
                        break;
                }
                break;
            case MIMO:
                // All five ad types map one to one; the banner class is MiBannerAdAdapter.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".mimo.MiRewardAdAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".mimo.MiInterstitialAdapter";
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".mimo.MiSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".mimo.MiNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".mimo.MiBannerAdAdapter";
                        break;
                }
                break;

            case QUMENG:
                // Reward reroutes sub ad type 4 to interstitial and 2 to splash with no template
                // check, since this block has no N-prefixed variants; every other sub ad type
                // keeps QMRewardVideoAdapter.
                switch (adStrategy.getAdType()) {
                    case 1:  //! 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            returnName = baseName + ".qumeng.QMInterstitialAdapter";
                        } else if (adStrategy.getSubAdType() == 2) {
                            returnName = baseName + ".qumeng.QMSplashAdAdapter";
                        } else {
                            returnName = baseName + ".qumeng.QMRewardVideoAdapter";
                        }
                        break;

                    case 4:  // 插屏广告 +
                        returnName = baseName + ".qumeng.QMInterstitialAdapter";
                        break;

                    case 2:  // 开屏广告 +
                        returnName = baseName + ".qumeng.QMSplashAdAdapter";
                        break;

                    case 5: // type nativeAd
                        returnName = baseName + ".qumeng.QMNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".qumeng.QMBannerAdapter";
                        break;
                }
                break;

            case TAPTAP:
                // Reward never reroutes here, while interstitial, splash and banner each have a
                // template type 1 variant; the standard splash class is TpSplashAdapter, without
                // the Ad in the name.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".taptap.TpRewardVideoAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NI
                            returnName = baseName + ".taptap.TpNIAdapter";
                        } else {
                            returnName = baseName + ".taptap.TpInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NS
                            returnName = baseName + ".taptap.TpNSAdapter";
                        } else {
                            returnName = baseName + ".taptap.TpSplashAdapter";
                        }
                        break;

                    case 5: // type nativeAd
                        returnName = baseName + ".taptap.TpNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".taptap.TpNBAdapter";
                        } else {
                            returnName = baseName + ".taptap.TpBannerAdapter";
                        }
                        break;
                }
                break;

            case PANGLE:
                // All five ad types map one to one, with no sub ad or template checks.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".pangle.PagRewardVideoAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".pangle.PagInterstitialAdapter";
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".pangle.PagSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".pangle.PagNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".pangle.PagBannerAdapter";
                        break;
                }
                break;

            case APPLOVIN_MAX:
                // Only ad types 1, 4 and 7 resolve, to the AppLovinMax classes that sit in the
                // same applovin subpackage as the APPLOVIN adapters.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".applovin.AppLovinMaxRewardAdapter";
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".applovin.AppLovinMaxInterstitialAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".applovin.AppLovinMaxBannerAdapter";
                        break;
                }
                break;
            case MEISHU:
                // All five ad types map one to one, with no sub ad or template checks.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".meishu.MsRewardVideoAdapter";
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".meishu.MsInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".meishu.MsSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".meishu.MsNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".meishu.MsBannerAdapter";
                        break;
                }
                break;

            case HONOR:
                // All five ad types map one to one into the honor subpackage, using the Ry class
                // prefix.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".honor.RyRewardVideoAdapter";
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".honor.RyInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".honor.RySplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".honor.RyNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".honor.RyBannerAdapter";
                        break;
                }
                break;

            case INMOBI:
                // Only reward, interstitial and banner resolve; splash and native return null.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".inmobi.ImRewardVideoAdapter";
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".inmobi.ImInterstitialAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告

                        returnName = baseName + ".inmobi.ImBannerAdapter";
                        break;
                }
                break;

            case BILLOWLINK:
                // Reward, interstitial, splash and native resolve; there is no banner case, so ad
                // type 7 returns null.
                switch (adStrategy.getAdType()) {

                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".billowlink.BillowRewardAdapter";
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".billowlink.BillowInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".billowlink.BillowSplashAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".billowlink.BillowNativeAdapter";
                        break;
                }
                break;

            case OCTOPUS:
                // Same rerouting as the QUMENG block: reward with sub ad type 4 or 2 goes to
                // interstitial or splash, and there are no template variants.
                switch (adStrategy.getAdType()) {
                    case 1:  //! 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            returnName = baseName + ".octopus.OctopusInterstitialAdapter";
                        } else if (adStrategy.getSubAdType() == 2) {
                            returnName = baseName + ".octopus.OctopusSplashAdAdapter";
                        } else {
                            returnName = baseName + ".octopus.OctopusRewardVideoAdapter";
                        }
                        break;

                    case 4:  // 插屏广告 +
                        returnName = baseName + ".octopus.OctopusInterstitialAdapter";
                        break;

                    case 2:  // 开屏广告 +
                        returnName = baseName + ".octopus.OctopusSplashAdAdapter";
                        break;

                    case 5: // type nativeAd
                        returnName = baseName + ".octopus.OctopusNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".octopus.OctopusBannerAdapter";
                        break;

                }
                break;

            case BAYES:
                // Identical in structure to the OCTOPUS block, with Bayes class names in the bayes
                // subpackage.
                switch (adStrategy.getAdType()) {
                    case 1:  //! 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            returnName = baseName + ".bayes.BayesInterstitialAdapter";
                        } else if (adStrategy.getSubAdType() == 2) {
                            returnName = baseName + ".bayes.BayesSplashAdAdapter";
                        } else {
                            returnName = baseName + ".bayes.BayesRewardVideoAdapter";
                        }
                        break;

                    case 4:  // 插屏广告 +
                        returnName = baseName + ".bayes.BayesInterstitialAdapter";
                        break;

                    case 2:  // 开屏广告 +
                        returnName = baseName + ".bayes.BayesSplashAdAdapter";
                        break;

                    case 5: // type nativeAd
                        returnName = baseName + ".bayes.BayesNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".bayes.BayesBannerAdapter";
                        break;
                }
                break;
            case HUAWEILITE:
                // Mirrors the HUAWEI block name for name, so a media type of 43 instead of 25 only
                // changes the subpackage from huawei to huaweilite.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        returnName = baseName + ".huaweilite.HwRewardAdAdapter";
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        returnName = baseName + ".huaweilite.HwInterstitialAdapter";
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        returnName = baseName + ".huaweilite.HwSplashAdAdapter";
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".huaweilite.HwNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        returnName = baseName + ".huaweilite.HwBannerAdapter";
                        break;
                }
                break;

            case MTBEIZI:
                // Every branch ends in BeiziNativeAdAdapter or BeiziSplashAdAdapter. Ad type 1
                // resolves only for sub ad type 5 or 2, ad type 4 only for sub ad type 5, ad type
                // 2 defaults to splash, and there is no banner case. Example: ad type 1 with sub
                // ad type 0 returns null.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtbeizi.BeiziNativeAdAdapter";
                        } else if (adStrategy.getSubAdType() == 2) {
                            returnName = baseName + ".mtbeizi.BeiziSplashAdAdapter";
                        }
                        break;
                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtbeizi.BeiziNativeAdAdapter";
                        } else {
                            returnName = baseName + ".mtbeizi.BeiziSplashAdAdapter";
                        }
                        break;
                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtbeizi.BeiziNativeAdAdapter";
                        }
                        break;

                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告 +
                        returnName = baseName + ".mtbeizi.BeiziNativeAdAdapter";
                        break;
                }
                break;

            case MTVIVAKS:
                // Branch for branch the same as the VIVAKS block, including a banner that resolves
                // only for template type 1, but every name lands in the mtvivaks subpackage.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".mtvivaks.VivaksNIAdapter";
                            } else {
                                returnName = baseName + ".mtvivaks.VivaksInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".mtvivaks.VivaksNSAdapter";
                            } else {
                                returnName = baseName + ".mtvivaks.VivaksSplashAdAdapter";
                            }
                        } else {
                            returnName = baseName + ".mtvivaks.VivaksRewardVideoAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtvivaks.VivaksNIAdapter";
                        } else {
                            returnName = baseName + ".mtvivaks.VivaksInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getTemplateType() == 1) { // NS
                            returnName = baseName + ".mtvivaks.VivaksNSAdapter";
                        } else {
                            returnName = baseName + ".mtvivaks.VivaksSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".mtvivaks.VivaksNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告

                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtvivaks.VivaksNBAdapter";
                        }
                        break;
                }
                break;

            case MTVIVAGD:
                // Branch for branch the same as the VIVAGD block, including the sub ad type 5
                // native-first checks, with every name in the mtvivagd subpackage.
                switch (adStrategy.getAdType()) {
                    case 1://ADSourceThemeSecondSdk_TYPE_REWARD        = 1        // 激励视频 +
                        if (adStrategy.getSubAdType() == 4) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".mtvivagd.GDTNIAdapter";
                            } else {
                                returnName = baseName + ".mtvivagd.GDTInterstitialAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 2) {
                            if (adStrategy.getTemplateType() == 1) {
                                returnName = baseName + ".mtvivagd.GDTNSAdapter";
                            } else {
                                returnName = baseName + ".mtvivagd.GDTSplashAdAdapter";
                            }
                        } else if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtvivagd.GDTNativeAdAdapter";
                        } else {
                            returnName = baseName + ".mtvivagd.GDTRewardVideoAdapter";
                        }
                        break;

                    case 4://ADSourceThemeSecondSdk_TYPE_INTERSTITIAL  = 4        // 插屏广告 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtvivagd.GDTNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtvivagd.GDTNIAdapter";
                        } else {
                            returnName = baseName + ".mtvivagd.GDTInterstitialAdapter";
                        }
                        break;

                    case 2://ADSourceThemeSecondSdk_TYPE_SPLASH        = 2        // 开屏广告 +
                        if (adStrategy.getSubAdType() == 5) {
                            returnName = baseName + ".mtvivagd.GDTNativeAdAdapter";
                        } else if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtvivagd.GDTNSAdapter";
                        } else {
                            returnName = baseName + ".mtvivagd.GDTSplashAdAdapter";
                        }
                        break;
                    case 5://ADSourceThemeSecondSdk_TYPE_NATIVE        = 5        // Native广告
                        returnName = baseName + ".mtvivagd.GDTNativeAdAdapter";
                        break;
                    case 7://ADSourceThemeSecondSdk_TYPE_BANNER        = 7        // 横幅广告
                        if (adStrategy.getTemplateType() == 1) {
                            returnName = baseName + ".mtvivagd.GDTNBAdapter";
                        } else {
                            returnName = baseName + ".mtvivagd.GDTBannerAdapter";
                        }
                        break;
                }
                break;
        }
        // Logs on every path that gets this far, including a null result, which string
        // concatenation prints as the text null; the null-strategy, custom-adapter and guard
        // returns above skip this log.
        HetbsLogUtil.i(HetbsLogUtil.TAG, "find " + adStrategy.getMediaName() + " adapter class name " + returnName);
        return returnName;
    }

    /**
     * Returns a fixed literal with no inputs; nothing else in this class reads or derives it.
     */
    public static int getProtocolVersion() {
        return 2;
    }

    /**
     * Every listed media type returns the same 39000, and any other code returns -1, so the result
     * only separates listed codes from unlisted ones. OCTOPUS and BAYES have no case here and get
     * -1, even though both name lookups resolve them.
     */
    public static int getAdapterCode(int mediaType) {
        switch (mediaType) {
            case MINTEGRAL:
                return 39000;
            case HECZ:
                return 39000;
            case VUNGLE:
                return 39000;
            case APPLOVIN:
                return 39000;
            case UNITY:
                return 39000;
            case IRONSOURCE:
                return 39000;
            // This switch includes TYPE_15, TYPE_12 and TYPE_18, which the name lookups do not, so
            // they get 39000 here while getProxyClassName returns null for them.
            case TYPE_15:
                return 39000;
            case VIVAGD:
                return 39000;
            case CODE_998:
                return 39000;
            case CODE_999:
                return 39000;
            case ADMOB:
                return 39000;
            case TYPE_12:
                return 39000;
            case VIVATT:
                return 39000;
            case TYPE_18:
                return 39000;
            case VIVAKS:
                return 39000;
            case KLEVIN:
                return 39000;
            case BAIDU:
                return 39000;
            case GROMORE:
                return 39000;
            case OPPO:
                return 39000;
            case VIVO:
                return 39000;
            case HUAWEI:
                return 39000;
            case MIMO:
                return 39000;
            case ADSCOPE:
                return 39000;
            case QUMENG:
                return 39000;
            case TAPTAP:
                return 39000;
            case PANGLE:
                return 39000;
            case APPLOVIN_MAX:
                return 39000;

            case TYPE_33:
                return 39000;
            case TYPE_34:
                return 39000;
            case MEISHU:
                return 39000;
            case HONOR:
                return 39000;
            case INMOBI:
                return 39000;
            case TYPE_38:
                return 39000;
            case BILLOWLINK:
                return 39000;

            case HUAWEILITE:
                return 39000;

            case MTBEIZI:
                return 39000;

            case MTVIVAKS:
                return 39000;

            case MTVIVAGD:
                return 39000;
        }
        // Reached for any code without a case above, including OCTOPUS (41), BAYES (42) and any
        // unlisted number.
        return -1;
    }

    /**
     * Resolves by media type only: the strategy's custom init class if it declares a custom
     * adapter, otherwise the proxy from getProxyClassName, so ad, sub ad and template types play
     * no part. Example: media type 13 with no custom adapter gives
     * com.misarel.AndroidAnimal.vivatt.VivattAdapterProxy.
     */
    public static String getAdapterInitClassName(final AdStrategy adStrategy) {
        if (adStrategy == null) {
            return null;
        }
        // Uses getCustomAdapterInitClassName, a different getter from the
        // getCustomAdapterClassName used by getAdapterClassName, so one custom adapter can supply
        // separate init and adapter class names.
        if (adStrategy.hasCustomAdapter()) {
            return adStrategy.getCustomAdapterInitClassName();
        }
        // getProxyClassName applies the package-name guard and returns null for unknown codes;
        // either null is passed through and logged here.
        final String ret = getProxyClassName(adStrategy.getMediaType());
        HetbsLogUtil.i(HetbsLogUtil.TAG, "find " + adStrategy.getMediaName() + " adapter init class name " + ret);
        return ret;
    }

    /**
     * True only for VIVAGD (16) and MTVIVAGD (46); every other code, listed or not, returns false.
     */
    public static boolean isNativeType(int mediaType) {
        switch (mediaType) {
            case VIVAGD:
                return true;
            case MTVIVAGD:
                return true;
        }
        return false;
    }

    /**
     * True only for VIVAKS (19) and MTVIVAKS (45); every other code returns false, including codes
     * whose adapters share Vivaks-style class names in other subpackages.
     */
    public static boolean isVivaksType(int mediaType) {
        switch (mediaType) {
            case VIVAKS:
                return true;
            case MTVIVAKS:
                return true;
        }
        return false;
    }
}
