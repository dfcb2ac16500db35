/*
 * Describes one FAQ tab: its images, the tag reported on clicks, a badge text, two addresses and
 * whether it is shown first. fromMap fills every field from a loosely typed map, using null for
 * absent strings, 0 for an absent tag and false for the default flag.
 */
package com.misarel.android.faq;

import java.util.HashMap;

public class FAQTabData {
    /**
     * 标签标题图片
     */
    private String tileImage;
    /**
     * 标签按钮图片
     */
    private String btnImage;
    /**
     * 标签按钮选中状态图片
     */
    private String btnFocusImage;
    /**
     * 点击事件返回
     */
    private int tag;

    /**
     * 标签右上角的角标
     */
    private String badgeValue;

    /**
     * 标签点击后加载的地址
     */
    private String url;

    /**
     * 点击标签后打开的url地址
     */
    private String openUrl;

    /**
     * 默认显示的标签
     */
    private boolean defaultTag;

    /**
     * Package-private, so code outside this package obtains instances only through fromMap.
     */
    FAQTabData() {
    }

    /**
     * Non-null values are converted with String.valueOf, so numbers and booleans in the map are
     * accepted as text.
     */
    private static String getStringValue(HashMap<String, Object> dataMap, String key, String defaultValue) {
        Object value = dataMap.get(key);
        if (value != null) {
            defaultValue = String.valueOf(value);
        }
        return defaultValue;
    }
    /**
     * "3" or an Integer 3 gives 3; a value like "tab3" makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static int getIntValue(HashMap<String, Object> dataMap, String key, int defaultValue) {
        String value = getStringValue(dataMap, key, null);
        if (value != null) {
            defaultValue = Integer.parseInt(value);
        }
        return defaultValue;
    }
    /**
     * The map must be non-null, since getStringValue calls get on it without a check.
     */
    public static FAQTabData fromMap(HashMap<String, Object> config) {
        FAQTabData data = new FAQTabData();
        data.setTileImage(getStringValue(config, "title_img", null));
        data.setBtnImage(getStringValue(config, "button_img", null));
        data.setBtnFocusImage(getStringValue(config, "button_focus_img", null));
        // An absent tag becomes 0, so several untagged tabs share tag 0 and
        // FAQConfig.getTabConfigByTag returns the first of them.
        data.setTag(getIntValue(config, "tag", 0));
        data.setUrl(getStringValue(config, "url", null));
        data.setOpenUrl(getStringValue(config, "openUrl", null));
        // Only a value whose text is exactly "1" marks the default tab, so the string "1" and an
        // Integer 1 both qualify, while "true" or 1.0 do not.
        data.setDefaultTag("1".equals(getStringValue(config, "default", null)));

        data.setBadgeValue(getStringValue(config, "badgeValue", null));

        return data;
    }

    public String getTileImage() {
        return tileImage;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }

    public String getBtnImage() {
        return btnImage;
    }

    public void setBtnImage(String btnImage) {
        this.btnImage = btnImage;
    }

    public void setBtnFocusImage(String pic) {
        this.btnFocusImage = pic;
    }

    public String getBtnFocusImage() {
        return btnFocusImage;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(String badgeValue) {
        this.badgeValue = badgeValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDefaultTag() {
        return defaultTag;
    }

    public void setDefaultTag(boolean defaultTag) {
        this.defaultTag = defaultTag;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    @Override
    public String toString() {
        return "FAQTabData{" +
                "tileImage='" + tileImage + '\'' +
                ", btnImage='" + btnImage + '\'' +
                ", tag=" + tag +
                ", badgeValue='" + badgeValue + '\'' +
                ", url='" + url + '\'' +
                ", openUrl='" + openUrl + '\'' +
                ", defaultTag=" + defaultTag +
                '}';
    }
}
