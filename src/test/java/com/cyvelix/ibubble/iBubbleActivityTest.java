/*
 * Robolectric tests that build iBubbleActivity with its natives replaced by ShadowiBubbleActivity
 * and its analytics, billing and cocos2d-x classes replaced by stubs. Each test calls the
 * activity's static entry points, then checks the stubs' public fields or the shadow's mTold list,
 * which records each native call as one string, in call order. mTold and the stub singletons are
 * static, so state carries from test to test unless start resets it.
 */
package com.cyvelix.ibubble;

import static com.cyvelix.ibubble.ShadowiBubbleActivity.mTold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.aries.ttapp.R;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class iBubbleActivityTest {

    private iBubbleActivity activity;

    @Before
    public void start() {
        // Without this clear, each test would also see the native calls recorded by earlier tests.
        mTold.clear();
        // setup() drives create, start and resume, which is where the first test expects analytics
        // and billing to have been initialised.
        activity = Robolectric.buildActivity(iBubbleActivity.class).setup().get();
    }

    @Test
    public void startGivesAnalyticsAndBillingTheGameIds() {
        assertSame(activity, TalkingDataGA.mContext);
        assertEquals(ShadowiBubbleActivity.mTalkingGameAppId, TalkingDataGA.mAppId);
        assertEquals(ShadowiBubbleActivity.mTalkingGameChannelId, TalkingDataGA.mChannelId);
        assertEquals(ShadowiBubbleActivity.mMMAppId, Purchase.getInstance().mAppId);
        assertEquals(ShadowiBubbleActivity.mMMAppKey, Purchase.getInstance().mAppKey);
    }

    @Test
    public void appInfo() {
        assertEquals("1.0", iBubbleActivity.getVersionName());
        assertEquals("com.aries.ttapp", iBubbleActivity.getPackName());
        assertSame(activity, iBubbleActivity.getContext());
    }

    @Test
    public void exitDialogSureExitsAndCancleOnlyCloses() {
        AlertDialog dialog = showExitDialog();
        assertEquals(activity.getString(R.string.exit_notice), shadowOf(dialog).getMessage());
        // The positive button must reach the native exitGame exactly once, recorded as the only
        // entry.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("exitGame"), mTold);

        dialog = showExitDialog();
        // Cancel must dismiss the dialog without adding a second exitGame, so mTold stays
        // unchanged.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("exitGame"), mTold);
    }

    @Test
    public void moreGameOpensTheLink() {
        iBubbleActivity.showMoreGame();
        // getNextStartedActivity gives null if nothing was started, and the next line would then
        // throw.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(ShadowiBubbleActivity.mMMMoreGameLink), intent.getData());
    }

    @Test
    public void unpaidOrdersTellTheGameTheyFailed() {
        // The Purchase stub answers every order with ORDER_UNPAID before order returns, so both
        // failures are recorded before the assert.
        iBubbleActivity.activeGame("pay1", "order1");
        iBubbleActivity.buyRuby("pay2", "order2");
        // This matches the shadow's format, which drops the order ID on failure: for example
        // "orderFailed pay1 401 not paid".
        String failed = " " + Purchase.ORDER_UNPAID + " " + Purchase.getReason(Purchase.ORDER_UNPAID);
        assertEquals(List.of("orderFailed pay1" + failed, "orderFailed pay2" + failed), mTold);
    }

    @Test
    public void billingResultsReachTheGame() {
        // This is the listener the activity passed to Purchase.init at startup, called directly as
        // the SDK would call it.
        MMPurchaseListener listener = (MMPurchaseListener) Purchase.getInstance().mListener;
        listener.setOrderId("order1");
        HashMap<String, String> data = new HashMap<>();
        data.put("Paycode", "pay1");
        // The test expects 102 and 104 each to report success with the stored order ID, 710 a
        // cancel carrying only the paycode, and 1 a failure with getReason's text.
        for (int code : new int[] {102, 104, 710, 1}) {
            listener.onBillingFinish(code, data);
        }
        assertEquals(List.of("orderSuccess pay1 order1", "orderSuccess pay1 order1", "orderCancel pay1",
                "orderFailed pay1 1 " + Purchase.getReason(1)), mTold);
    }

    private static AlertDialog showExitDialog() {
        iBubbleActivity.showExitGameDialog();
        // Runs any work the activity posted to the main thread, so the dialog exists before
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Lets any work posted by the click handler finish before the caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
