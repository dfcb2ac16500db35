/*
 * Looks up per-channel settings held by HetbsSdkConfig through a lazily created singleton.
 * getChannelConfig never returns null: a missing map or a missing entry yields a fresh
 * ChannelConfig built with Builder defaults. isRepeatInitSupported relies on that when it reads
 * is_support_repeat_init directly.
 */
package com.misarel.AndroidAnimal.vivatb.strategy;

import com.misarel.AndroidAnimal.vivatb.models.ChannelConfig;

import java.util.Map;

public class ChannelConfigManager {
    private ChannelConfigManager(){

    }
    public static ChannelConfigManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public ChannelConfig getChannelConfig(int channelId){
        Map<Integer, ChannelConfig> channelConfigs2 = getChannelConfigs2();
        ChannelConfig channelConfig = null;
        if(channelConfigs2!=null){
            channelConfig = channelConfigs2.get(channelId);
        }
        if(channelConfig==null){
            channelConfig = new ChannelConfig.Builder().build();
        }
        return channelConfig;
    }

    public Map<Integer, ChannelConfig> getChannelConfigs2(){
        return HetbsSdkConfig.sharedInstance().getChannelConfigs();
    }

    public boolean isRepeatInitSupported(int channelId){
        return getChannelConfig(channelId).is_support_repeat_init;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created once
     * and lazily without any locking.
     */
    private static class InstanceHolder {
        private final static ChannelConfigManager INSTANCE = new ChannelConfigManager();
    }
}
