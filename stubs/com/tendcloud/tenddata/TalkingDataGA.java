// Stand-in for the TalkingData analytics SDK: init keeps what it is given.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataGA {

    public static Context mContext;
    public static String mAppId;
    public static String mChannelId;

    public static void init(Context context, String appId, String channelId) {
        mContext = context;
        mAppId = appId;
        mChannelId = channelId;
    }
}
