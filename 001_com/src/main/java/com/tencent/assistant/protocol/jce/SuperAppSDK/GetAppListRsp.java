/*
 * Holds a reply made of a status code, a list of Banner entries, one ColumnConfig and a list of
 * AppInfo entries, and moves it to and from the JCE tagged binary format. writeTo emits the four
 * fields under tags 0 to 3, and readFrom reads them back under the same tags, each marked
 * required, so a peer must send all four. The static cache_ fields are built once in the static
 * block and handed to readFrom as templates that tell the stream what element or struct type to
 * decode. display and displaySimple render the same four fields as text.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;
import com.tencent.assistant.patch.PatchFlags;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.util.ArrayList;

public final class GetAppListRsp extends JceStruct implements Cloneable {
    public int ret = 0;
    public ArrayList<Banner> bannerList = null;
    public ColumnConfig columnConfig = null;
    public ArrayList<AppInfo> appList = null;
    /**
     * Shared by every instance and not reassigned after the static block; each cache list holds
     * one default element so readFrom can learn the element type for tags 1 and 3.
     */
    static ArrayList<Banner> cache_bannerList = new ArrayList<>();
    static ColumnConfig cache_columnConfig;
    static ArrayList<AppInfo> cache_appList = new ArrayList<>();

    static {
        Banner pBanner = new Banner();
        cache_bannerList.add(pBanner);
        cache_columnConfig = new ColumnConfig();
        AppInfo pAppInfo = new AppInfo();
        cache_appList.add(pAppInfo);
    }

    public GetAppListRsp() {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.antiLazyLoadEnabled) {
            java.lang.System.out.print(AntiLazyLoad.class);
        }
    }

    /**
     * Stores the given references as they are, so later changes a caller makes to these lists or
     * this config show up in this struct.
     */
    public GetAppListRsp(int ret, ArrayList<Banner> bannerList, ColumnConfig columnConfig, ArrayList<AppInfo> appList) {
        this.ret = ret;
        this.bannerList = bannerList;
        this.columnConfig = columnConfig;
        this.appList = appList;
    }

    public final int getRet() {
        return this.ret;
    }

    public final void setRet(int ret) {
        this.ret = ret;
    }

    public final ArrayList<Banner> getBannerList() {
        return this.bannerList;
    }

    public final void setBannerList(ArrayList<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public final ColumnConfig getColumnConfig() {
        return this.columnConfig;
    }

    public final void setColumnConfig(ColumnConfig columnConfig) {
        this.columnConfig = columnConfig;
    }

    public final ArrayList<AppInfo> getAppList() {
        return this.appList;
    }

    public final void setAppList(ArrayList<AppInfo> appList) {
        this.appList = appList;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof GetAppListRsp)) {
            return false;
        }
        GetAppListRsp t = (GetAppListRsp) o;
        // Matches only when every pair of fields is equal under JceUtil.equals; the lists are
        // compared as lists, not by identity.
        if (JceUtil.equals(this.ret, t.ret) && JceUtil.equals(this.bannerList, t.bannerList) && JceUtil.equals(this.columnConfig, t.columnConfig) && JceUtil.equals(this.appList, t.appList)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public final void writeTo(JceOutputStream _os) {
        // Tag numbers are the wire contract: changing one here without the same change in readFrom
        // and in the peer's encoder makes decoding fail or put values in the wrong fields.
        _os.write(this.ret, 0);
        _os.write(this.bannerList, 1);
        _os.write(this.columnConfig, 2);
        _os.write(this.appList, 3);
    }

    @Override
    public final void readFrom(JceInputStream _is) {
        // Every read passes true as the required flag, so a stream lacking any of tags 0 to 3
        // makes the read fail instead of keeping the default value.
        this.ret = _is.read(this.ret, 0, true);
        this.bannerList = (ArrayList) _is.read(cache_bannerList, 1, true);
        this.columnConfig = (ColumnConfig) _is.read(cache_columnConfig, 2, true);
        this.appList = (ArrayList) _is.read(cache_appList, 3, true);
    }

    @Override
    public final void display(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        displayer.display(this.ret, "ret");
        displayer.display(this.bannerList, "bannerList");
        displayer.display(this.columnConfig, "columnConfig");
        displayer.display(this.appList, "appList");
    }

    @Override
    public final void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer displayer = new JceDisplayer(_os, _level);
        // The flag is true for each field that has another after it and false for the last one,
        // appList.
        displayer.displaySimple(this.ret, true);
        displayer.displaySimple(this.bannerList, true);
        displayer.displaySimple(this.columnConfig, true);
        displayer.displaySimple(this.appList, false);
    }
}
