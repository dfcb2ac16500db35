/*
 * Builds a payment order from a raw parameter map. The constructor reads uid, amount, the meta map
 * and the extraData map, and parseGoodsMeta turns the meta map into a GoodsMeta. Subclasses supply
 * only the meta key that holds the pay code, through getKeyOfPayCode. Setters let callers
 * overwrite every parsed field afterwards, while rawParams keeps the map as passed.
 */
package com.misarel.android.platform;

import com.misarel.android.platform.model.GoodsMeta;
import com.misarel.android.utils.MapHelper;
import com.misarel.android.utils.MathUtil;

import java.util.Map;

/**
 * A payment order parsed from a raw parameter map.
 */
public abstract class AnimalOrder {

    private String tradeId;

    private Map<String, Object> rawParams;

    private long uid;

    private int amount;
    private GoodsMeta goodsMeta;

    private Map<String, Object> extInfo;

    public AnimalOrder(String tradeId, Map<String, Object> params) {
        this.tradeId = tradeId;
        rawParams = params;
        MapHelper helper = new MapHelper(params);

        // A missing uid defaults to 0 and a missing amount to 1.
        uid = helper.optLong("uid", 0L);
        amount = helper.optInt("amount", 1);

        // A value under meta or extraData that is not a Map fails the cast and throws from the
        // constructor. A missing value gives null: parseGoodsMeta turns that into an empty
        // GoodsMeta, while extInfo stays null.
        goodsMeta = parseGoodsMeta((Map<String, Object>) helper.getValue("meta", null));
        extInfo = (Map<String, Object>) helper.getValue("extraData", null);
    }

    /**
     * This is called from the constructor, so getKeyOfPayCode runs before subclass field
     * initializers; implementations must not depend on subclass instance fields.
     */
    public GoodsMeta parseGoodsMeta(Map<String, Object> map) {
        if (map == null) {
            return new GoodsMeta();
        }
        MapHelper helper = new MapHelper(map);
        GoodsMeta goodsMeta = new GoodsMeta();
        goodsMeta.setGoodsId(helper.optInt("id", 0));
        // On Baidu builds, the extra pay codes default to "-1" and MDOprice to 0 when absent.
        if (PlatformType.isBaiduPlatform()) {
            goodsMeta.setDKMDOPaycode(helper.optString("MDOPayCode", "-1"));
            goodsMeta.setDKGoodsId(helper.optString("otherPayCode_DK", "-1"));
            goodsMeta.setDKMMPaycode(helper.optString("mmPayCode_DK", "-1"));
            goodsMeta.setDKGBPaycode(helper.optString("cmGamePayCode", "-1"));
            goodsMeta.setDKMDOPrice(helper.optDouble("MDOprice", 0d));
        }
        String payCodeKey = getKeyOfPayCode();
        // A null or blank key skips the pay code; a value found under the key is stored trimmed,
        // and an absent one leaves the pay code unset.
        if (payCodeKey != null && payCodeKey.trim().length() > 0) {
            String payCode = helper.optString(payCodeKey, null);
            if (payCode != null) {
                goodsMeta.setPayCode(payCode.trim());
            }
        }

        // price is read twice: once multiplied by 100 through MathUtil and truncated by the int
        // cast for the fen amount, and once stored unchanged.
        goodsMeta.setMoneyInFen((int) MathUtil.multiply(helper.optDouble("price", 0d), 100, 0));
        goodsMeta.setMoney(helper.optDouble("price", 0d));

        goodsMeta.setProductName(helper.optString("props", null));
        goodsMeta.setProductDes(helper.optString("MDOText", null));
        return goodsMeta;
    }

    public GoodsMeta getGoodsMeta() {
        return goodsMeta;
    }

    public void setGoodsMeta(GoodsMeta goodsMeta) {
        this.goodsMeta = goodsMeta;
    }

    public Map<String, Object> getRawParams() {
        return rawParams;
    }

    public void setRawParams(Map<String, Object> rawParams) {
        this.rawParams = rawParams;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public Map<String, Object> getExtendInfo() {
        return extInfo;
    }

    /**
     * Wraps extInfo in a new MapHelper on each call; extInfo is null when extraData was absent.
     */
    public MapHelper getExtendInfoHelper() {
        return new MapHelper(extInfo);
    }

    public void setExtendInfo(Map<String, Object> extendInfo) {
        extInfo = extendInfo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    protected abstract String getKeyOfPayCode();
}
