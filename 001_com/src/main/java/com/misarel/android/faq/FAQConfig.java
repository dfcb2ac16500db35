/*
 * Holds the FAQ screen's look and tabs, built from loosely typed maps. create parses a list of
 * per-tab maps into FAQTabData objects, and a UI map into drawable names, bar heights and three
 * disable switches, filling a default for every UI key that is absent. Lookups then search the
 * parsed tab list by tag or by the default flag.
 */
package com.misarel.android.faq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FAQConfig {
    /**
     * 导航栏背景
     */
    private String navBarBg;
    /**
     * 返回按钮图片
     */
    private String backBtnSrc;
    /**
     * 关闭按钮图片
     */
    private String closeBtnSrc;
    /**
     * 标签按钮背景
     */
    private String tabNormalBg;
    private String tabSelectBg;

    /**
     * 导航栏高度
     */
    private int navBarHeight = 40;
    /**
     * 标签栏高度
     */
    private int tabBarHeight = 40;

    /**
     * 禁用返回键
     */
    private boolean disableKeyBack = false;
    private boolean disableBackBtn = false;
    /**
     * 禁用关闭按钮
     */
    private boolean disableCloseBtn = false;
    /**
     * 标签列表，解析tabConfig得到
     */
    private List<FAQTabData> tabConfig;

    /**
     * Any non-null value is turned into text with String.valueOf, so an Integer 40 becomes "40"
     * and a Boolean true becomes "true"; only a missing key or a null value yields the default.
     */
    private static String getStringValue(HashMap<String, Object> dataMap, String key, String defaultValue) {
        Object value = dataMap.get(key);
        if (value != null) {
            defaultValue = String.valueOf(value);
        }
        return defaultValue;
    }

    /**
     * Parses the text form with Integer.parseInt: "40" gives 40, while a Double 40.0 becomes
     * "40.0" and throws NumberFormatException, which propagates out of create.
     */
    private static int getIntValue(HashMap<String, Object> dataMap, String key, int defaultValue) {
        String value = getStringValue(dataMap, key, null);
        if (value != null) {
            defaultValue = Integer.parseInt(value);
        }
        return defaultValue;
    }

    public static FAQConfig create(ArrayList<HashMap<String, Object>> tabConfig, HashMap<String, Object> uiConfig) {
        FAQConfig config = new FAQConfig();
        // Tabs are parsed before UI settings; the two steps write separate fields.
        config.initTabConfig(tabConfig);
        config.initUiConfig(uiConfig);
        return config;
    }
    public void initUiConfig(HashMap<String, Object> uiConfig) {
        // A null UI map is replaced by an empty one so every setting below falls back to its
        // default.
        if (uiConfig == null) {
            uiConfig = new HashMap<>();
        }
        setBackBtnSrc(getStringValue(uiConfig, "back_btn_img", "drawable/faq_back_btn"));
        setCloseBtnSrc(getStringValue(uiConfig, "close_btn_img", "drawable/faq_close_btn"));
        setNavBarBg(getStringValue(uiConfig, "nav_bar_bg_img", "drawable/faq_bar_bg_0"));
        setTabNormalBg(getStringValue(uiConfig, "tab_btn_normal_bg_img", "drawable/faq_bar_bg_0"));
        setTabSelectBg(getStringValue(uiConfig, "tab_btn_select_bg_img", "drawable/faq_bar_bg_1"));
        setNavBarHeight(getIntValue(uiConfig, "nav_bar_height", 40));
        setTabBarHeight(getIntValue(uiConfig, "tab_bar_height", 40));
        // Only the text "true", in any letter case, enables a switch; "1" or "yes" leave it false.
        setDisableKeyBack(getStringValue(uiConfig, "disable_keyback", "false").equalsIgnoreCase("true"));
        setDisableBackBtn(getStringValue(uiConfig, "disable_back_btn", "false").equalsIgnoreCase("true"));
        setDisableCloseBtn(getStringValue(uiConfig, "disable_close_btn", "false").equalsIgnoreCase("true"));
    }
    public void initTabConfig(ArrayList<HashMap<String, Object>> tabConfig) {
        // A null or empty list leaves tabConfig as it was, which is null on a freshly created
        // config, so both lookups below then return null.
        if (tabConfig != null && tabConfig.size() > 0) {
            List<FAQTabData> list = new ArrayList<>();
            // Each map must be non-null, because FAQTabData.fromMap reads keys from it directly.
            for (HashMap<String, Object> config : tabConfig) {
                list.add(FAQTabData.fromMap(config));
            }
            setTabConfig(list);
        }
    }
    /**
     * Linear search returning the first tab whose tag matches; with duplicate tags later tabs are
     * never found, and tabs without a tag key carry tag 0.
     */
    public FAQTabData getTabConfigByTag(int tag) {
        if (tabConfig != null) {
            for (FAQTabData item : tabConfig) {
                if (tag == item.getTag()) {
                    return item;
                }
            }
        }
        return null;
    }
    /**
     * Returns the first tab flagged as default, or null when no tab has the flag or no tabs were
     * parsed.
     */
    public FAQTabData getDefaultTab() {
        if (tabConfig != null) {
            for (FAQTabData item : tabConfig) {
                if (item.isDefaultTag()) {
                    return item;
                }
            }
        }
        return null;
    }
    public String getNavBarBg() {
        return navBarBg;
    }

    public void setNavBarBg(String navBarBg) {
        this.navBarBg = navBarBg;
    }

    public String getBackBtnSrc() {
        return backBtnSrc;
    }

    public void setBackBtnSrc(String backBtnSrc) {
        this.backBtnSrc = backBtnSrc;
    }

    public String getCloseBtnSrc() {
        return closeBtnSrc;
    }

    public void setCloseBtnSrc(String closeBtnSrc) {
        this.closeBtnSrc = closeBtnSrc;
    }

    public String getTabNormalBg() {
        return tabNormalBg;
    }

    public void setTabNormalBg(String tabNormalBg) {
        this.tabNormalBg = tabNormalBg;
    }

    public String getTabSelectBg() {
        return tabSelectBg;
    }

    public void setTabSelectBg(String tabSelectBg) {
        this.tabSelectBg = tabSelectBg;
    }

    public List<FAQTabData> getTabConfig() {
        return tabConfig;
    }

    public void setTabConfig(List<FAQTabData> tabConfig) {
        this.tabConfig = tabConfig;
    }

    public int getNavBarHeight() {
        return navBarHeight;
    }

    public void setNavBarHeight(int navBarHeight) {
        this.navBarHeight = navBarHeight;
    }

    public int getTabBarHeight() {
        return tabBarHeight;
    }

    public void setTabBarHeight(int tabBarHeight) {
        this.tabBarHeight = tabBarHeight;
    }

    public boolean isDisableKeyBack() {
        return disableKeyBack;
    }

    public void setDisableKeyBack(boolean disableKeyBack) {
        this.disableKeyBack = disableKeyBack;
    }

    public boolean isDisableBackBtn() {
        return disableBackBtn;
    }

    public void setDisableBackBtn(boolean disableBackBtn) {
        this.disableBackBtn = disableBackBtn;
    }

    public boolean isDisableCloseBtn() {
        return disableCloseBtn;
    }

    public void setDisableCloseBtn(boolean disableCloseBtn) {
        this.disableCloseBtn = disableCloseBtn;
    }
}
