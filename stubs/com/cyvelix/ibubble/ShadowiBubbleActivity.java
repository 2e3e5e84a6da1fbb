// Stand-in for the game's native library (the C++ game on cocos2d-x): a Robolectric shadow giving the
// nine natives. The getters return the values below, which a run can set; the calls record what the game was told.
package com.cyvelix.ibubble;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(iBubbleActivity.class)
public class ShadowiBubbleActivity extends ShadowActivity {

    public static String mMMAppId = "300008000001";
    public static String mMMAppKey = "MMAPPKEY0001";
    public static String mTalkingGameAppId = "TDAPPID0001";
    public static String mTalkingGameChannelId = "channel1";
    public static String mMMMoreGameLink = "http://localhost/moregames";
    public static final List<String> mTold = new ArrayList<>();

    @Implementation
    protected static String getMMAppId() {
        return mMMAppId;
    }

    @Implementation
    protected static String getMMAppKey() {
        return mMMAppKey;
    }

    @Implementation
    protected static String getTalkingGameAppId() {
        return mTalkingGameAppId;
    }

    @Implementation
    protected static String getTalkingGameChannelId() {
        return mTalkingGameChannelId;
    }

    @Implementation
    protected static String getMMMoreGameLink() {
        return mMMMoreGameLink;
    }

    @Implementation
    protected static void exitGame() {
        mTold.add("exitGame");
    }

    @Implementation
    protected static void orderSuccess(String pPayCode, String pOrderId) {
        mTold.add("orderSuccess " + pPayCode + " " + pOrderId);
    }

    @Implementation
    protected static void orderFailed(String pPayCode, int pReturnCode, String pErrorMsg) {
        mTold.add("orderFailed " + pPayCode + " " + pReturnCode + " " + pErrorMsg);
    }

    @Implementation
    protected static void orderCancel(String pPayCode) {
        mTold.add("orderCancel " + pPayCode);
    }
}
