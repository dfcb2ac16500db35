/*
 * Holds one purchasable item's id, names, pay codes and prices for the payment code. It is a plain
 * mutable bean with no validation, so unset numbers read as 0 and unset strings as null.
 */
package com.misarel.android.platform.model;

public class GoodsMeta {
    private int goodsId;
    private String dkGoodsId;
    private String dkMDOPaycode;
    private String dkMMPaycode;
    private String dkGBPaycode;
    private String productName;
    private String productDes;
    /**
     * Price in fen, one hundredth of a yuan: 600 means 6.00 yuan.
     */
    private int moneyInFen;
    private double dkMDOPrice;
    /**
     * Stored independently of moneyInFen, and setting one never updates the other. The two can
     * disagree unless both are set, e.g. setMoney(6.0) together with setMoneyInFen(600).
     */
    private double money;
    private String payCode;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodId) {
        this.goodsId = goodId;
    }

    public void setDKGoodsId(String dkGoodsId) {
        this.dkGoodsId = dkGoodsId;
    }

    public String getDKGoodsId() {
        return dkGoodsId;
    }

    public void setDKMDOPaycode(String code) {
        this.dkMDOPaycode = code;
    }

    public String getDKMDOPaycode() {
        return dkMDOPaycode;
    }

    public void setDKMMPaycode(String code) {
        this.dkMMPaycode = code;
    }

    public String getDKMMPaycode() {
        return dkMMPaycode;
    }

    public void setDKGBPaycode(String code) {
        this.dkGBPaycode = code;
    }

    public String getDKGBPaycode() {
        return dkGBPaycode;
    }

    // 获取金额，单位：分
    public int getMoneyInFen() {
        return moneyInFen;
    }

    // 设置金额，单位：分
    public void setMoneyInFen(int fen) {
        this.moneyInFen = fen;
    }

    // 获取 DK MDO 计费金额
    public double getDKMDOPrice() {
        return dkMDOPrice;
    }

    // 设置 DK MDO 计费金额
    public void setDKMDOPrice(double money) {
        this.dkMDOPrice = money;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDes() {
        return productDes;
    }

    public void setProductDes(String productDes) {
        this.productDes = productDes;
    }
}
