package com.misarel.AndroidAnimal.vivatb.natives;

import android.content.Context;
import android.view.View;

/**
 * T lets a renderer take a specific ad data subtype without casting.
 */
public interface HetbsNativeAdRender<T extends HetbsNativeAdData> {

    /**
     * 渲染信息流广告的View，由开发方实现
     * @param nativeAdView 广告View
     * @param adData 广告数据
     */
    void renderAdView(View nativeAdView, T adData);

    /**
     * 创建信息流广告组件，由开发方实现
     * @param context
     * @param adType 模板布局类型
     * @return 创建好的广告View
     */
    View createView(Context context, final int adType);
}
