/*
 * Holds the basic fields of one application, built either from a protocol AppInfo struct or from a
 * Parcel, and sent between components through Parcel. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and nothing else marks the field boundaries.
 * Adding, removing or reordering a field therefore needs the same change in both methods, or later
 * fields read the wrong bytes.
 */
package com.tencent.assistant.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.assistant.patch.PatchFlags;
import com.tencent.assistant.protocol.jce.SuperAppSDK.AppInfo;
import com.tencent.radio.dalvikhack.AntiLazyLoad;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

/**
 * 
 * 应用基本信息，可通过Parcel传递
 *        
 */
public class SimpleAppInfo implements Parcelable {
    
    /**
     * 应用id
     */
    public long appId = 0;
    /**
     * 包名
     */
    public String packageName = "";
    /**
     * 安装包id
     */
    public long apkId = 0;
    /**
     * 应用名称
     */
    public String appName = "";
    /**
     * 应用icon
     */
    public String iconUrl = "";
    /**
     * 文件大小
     */
    public long fileSize = 0;
    /**
     * 安装包最新版本号
     */
    public int versionCode = 0;
    /**
     * 安装包链接地址
     */
    public String apkUrl = "";

    /**
     * 下载总数
     */
    public long totalDownloadTimes = 0;

    public String categoryName = "";

    public String recommendId = "";

    public int source = 0;
    
    public String channelId = "";
    
    public String versionName = "";
    
    public String dataAnalysisId = "";

    /**
     * 由AppInfo初始化
     */
    public SimpleAppInfo(AppInfo jceStruct) {
        // Each field is copied straight from the struct, so the struct's values replace the "" and
        // 0 defaults.
        appId = jceStruct.appId;
        packageName = jceStruct.packageName;
        apkId = jceStruct.apkId;
        appName = jceStruct.appName;
        iconUrl = jceStruct.iconUrl;
        fileSize = jceStruct.fileSize;
        versionCode = jceStruct.versionCode;
        apkUrl = jceStruct.apkUrl;
        totalDownloadTimes = jceStruct.totalDownloadTimes;
        categoryName = jceStruct.categoryName;
        recommendId = jceStruct.recommendId;
        source = jceStruct.source;
        channelId = jceStruct.channelId;
        versionName = jceStruct.versionName;
        dataAnalysisId = jceStruct.dataAnalysisId;
    }
    
    /**
     * Reads must mirror writeToParcel: long, string, long, string, string, long, int, string,
     * long, then five strings with one int (source) in the middle.
     */
    public SimpleAppInfo(Parcel source) {
        if (NotDoVerifyClasses.DO_VERIFY_CLASSES && PatchFlags.verifyEnabled) {
            System.out.print(AntiLazyLoad.class);
        }
        appId = source.readLong();
        packageName = source.readString();
        apkId = source.readLong();
        appName = source.readString();
        iconUrl = source.readString();
        fileSize = source.readLong();
        versionCode = source.readInt();
        apkUrl = source.readString();
        totalDownloadTimes = source.readLong();
        categoryName = source.readString();
        recommendId = source.readString();
        // The parameter named source hides the int field, so this. is needed to assign the field.
        this.source = source.readInt();
        channelId = source.readString();
        versionName = source.readString();
        dataAnalysisId = source.readString();
    }


    /**
     * Android's Parcelable mechanism looks up this static field by name to rebuild instances from
     * a Parcel.
     */
    public static final Parcelable.Creator<SimpleAppInfo> CREATOR = new SimpleAppInfoCreator();
    
    @Override
    public int describeContents() {
        // 0 means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the wire layout that the Parcel constructor reads back.
        dest.writeLong(appId);
        dest.writeString(packageName);
        dest.writeLong(apkId);
        dest.writeString(appName);
        dest.writeString(iconUrl);
        dest.writeLong(fileSize);
        dest.writeInt(versionCode);
        dest.writeString(apkUrl);
        dest.writeLong(totalDownloadTimes);
        dest.writeString(categoryName);
        dest.writeString(recommendId);
        dest.writeInt(source);
        dest.writeString(channelId);
        dest.writeString(versionName);
        dest.writeString(dataAnalysisId);
    }

}
