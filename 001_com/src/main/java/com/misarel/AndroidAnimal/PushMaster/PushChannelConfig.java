/*
 * Defines six notification channels and their display settings: getChannelInfo turns a channel id
 * into a PushChannelInfo holding a user-facing name, description, importance and sound number, and
 * channelIDs lists the same ids in order one to six. The first two channels use high importance
 * with sound numbers 1 and 2; the other four use default importance and sound 0. A PushChannelInfo
 * resolves its sound number to a raw resource URI only when asked, using the caller's context.
 */
package com.misarel.AndroidAnimal.PushMaster;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public final class PushChannelConfig {
    public static final String PUSH_CHANNEL_ID_1 = "animal_sys_noti_channel_1";
    public static final String PUSH_CHANNEL_ID_2 = "animal_sys_noti_channel_2";
    public static final String PUSH_CHANNEL_ID_3 = "animal_sys_noti_channel_3";
    public static final String PUSH_CHANNEL_ID_4 = "animal_sys_noti_channel_4";
    public static final String PUSH_CHANNEL_ID_5 = "animal_sys_noti_channel_5";
    public static final String PUSH_CHANNEL_ID_6 = "animal_sys_noti_channel_6";

    public static PushChannelInfo getChannelInfo(final String channel) {
        // A null channel throws NullPointerException, since a switch on a String dereferences it;
        // an unknown id returns null.
        switch (channel) {
            case PUSH_CHANNEL_ID_1:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_1, "重要消息", "建议开启，来自系统和游戏好友的重要通知", NotificationManager.IMPORTANCE_HIGH, 1);
            case PUSH_CHANNEL_ID_2:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_2, "免费福利", "建议开启，发放风车币等限时福利通知", NotificationManager.IMPORTANCE_HIGH, 2);
            case PUSH_CHANNEL_ID_3:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_3, "精彩活动", "建议开启，最新的节日活动等全新内容通知");
            case PUSH_CHANNEL_ID_4:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_4, "道具好礼", "建议开启，闯关补星的免费道具通知");
            case PUSH_CHANNEL_ID_5:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_5, "好友消息", "好友的礼物和求助等通知");
            case PUSH_CHANNEL_ID_6:
                return PushChannelInfo.create(PUSH_CHANNEL_ID_6, "通知提醒", "周赛领奖、金银果树收风车币等通知");
            default:
                return null;
        }
    }

    /**
     * Public and mutable; the static block fills it in channel order, so index 0 holds the first
     * id.
     */
    public static final ArrayList<String> channelIDs = new ArrayList<>();

    static {
        channelIDs.add(PUSH_CHANNEL_ID_1);
        channelIDs.add(PUSH_CHANNEL_ID_2);
        channelIDs.add(PUSH_CHANNEL_ID_3);
        channelIDs.add(PUSH_CHANNEL_ID_4);
        channelIDs.add(PUSH_CHANNEL_ID_5);
        channelIDs.add(PUSH_CHANNEL_ID_6);
    }

    public static class PushChannelInfo {
        private String channelID;

        private String channelName;

        private String channelDesc;

        private int channelPriority;

        /**
         * Zero means no custom sound; hasSpecialSound and the shorter create overload both rely on
         * that.
         */
        private int chanelSoundId;

        private PushChannelInfo(String channelID, String channelName, String channelDesc, int channelPriority, int chanelSoundId) {
            this.channelID = channelID;
            this.channelName = channelName;
            this.channelDesc = channelDesc;
            this.channelPriority = channelPriority;
            this.chanelSoundId = chanelSoundId;
        }

        public static PushChannelInfo create(String channelID, String channelName, String channelDesc, int channelPriority, int chanelSoundId) {
            return new PushChannelInfo(channelID, channelName, channelDesc, channelPriority, chanelSoundId);
        }

        public static PushChannelInfo create(String channelID, String channelName, String channelDesc) {
            // The shorter form yields IMPORTANCE_DEFAULT and sound 0, so hasSpecialSound is false
            // for these channels.
            return create(channelID, channelName, channelDesc, NotificationManager.IMPORTANCE_DEFAULT, 0);
        }

        public String getChannelID() {
            return this.channelID;
        }

        public String getChannelName() {
            return this.channelName;
        }

        public String getChannelDesc() {
            return this.channelDesc;
        }

        public int getChannelPriority() {
            return channelPriority;
        }

        public boolean hasSpecialSound() {
            return chanelSoundId != 0;
        }

        public Uri getSoundUri(Context context) {
            // Sound number 2 gives the name ani_push_chanel_2, looked up in the app's raw
            // resources.
            String resName = "ani_push_chanel_" + chanelSoundId;
            int resID = context.getResources().getIdentifier(resName, "raw", context.getPackageName());
            if (resID != 0) {
                Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resID);
                return soundUri;
            } else {
                return null;
            }
        }
    }
}
