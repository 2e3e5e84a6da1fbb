/*
 * Hosts the Cocos2d-x game and gives native game code static bridges for version info, an exit
 * dialog, a more-games link and in-app orders. onCreate must run first, because it fills the
 * static activity, context, handler and listener that every static method reads. It then
 * initializes analytics and billing with ids and keys taken from native methods. Every order goes
 * through one shared listener, which reports back through the native order callbacks.
 */
package com.cyvelix.ibubble;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.aries.ttapp.R;

import com.tendcloud.tenddata.TalkingDataGA;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class iBubbleActivity extends Cocos2dxActivity {

    static {
        // Loaded in the static initializer so the native methods below resolve before onCreate
        // calls any of them.
        System.loadLibrary("game");
    }

    private static final String TAG = iBubbleActivity.class.getSimpleName();
    static Activity mActivity;
    private static Context mContext;
    private static Handler mHandler;
    private static MMPurchaseListener mPurchaseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        // Created on the thread running onCreate, so tasks posted to it run on the UI thread.
        mHandler = new Handler();

        TalkingDataGA.init(this, getTalkingGameAppId(), getTalkingGameChannelId());
        // This one listener serves billing initialization and every later order.
        mPurchaseListener = new MMPurchaseListener(this);
        final Purchase purchase = Purchase.getInstance();
        purchase.setAppInfo(getMMAppId(), getMMAppKey());
        purchase.init(this, mPurchaseListener);
    }

    public static Context getContext() {
        return mContext;
    }

    public static String getVersionName() {
        return getPackageInfo().versionName;
    }

    public static String getPackName() {
        return getPackageInfo().packageName;
    }

    public static void showExitGameDialog() {
        // Posted through the handler so the dialog is built on the UI thread, whatever thread the
        // caller is on. Confirming calls native exitGame; cancelling only dismisses the dialog.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mActivity).setTitle(R.string.app_name)
                        .setIcon(R.drawable.icon).setMessage(R.string.exit_notice).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitGame();
                    }
                }).setNegativeButton(R.string.cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
            }
        });
    }

    public static void showMoreGame() {
        final Uri uri = Uri.parse(getMMMoreGameLink());
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(intent);

    }

    /**
     * activeGame and buyRuby take the same ordering path; only their callers tell them apart.
     */
    public static void activeGame(final String pPayCode, final String pOrderId) {
        mmPurchaseOrder(pPayCode, pOrderId);
    }

    public static void buyRuby(final String pPayCode, final String pOrderId) {
        mmPurchaseOrder(pPayCode, pOrderId);
    }


    private static PackageInfo getPackageInfo() {
        // Stays null if the lookup throws NameNotFoundException; the stack trace is printed and
        // null is returned.
        PackageInfo pi = null;
        try {
            pi = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    private static void mmPurchaseOrder(String pPayCode, String pOrderId) {
        // The id must be stored before order is called, so the listener can report it with a
        // success result.
        mPurchaseListener.setOrderId(pOrderId);
        Purchase.getInstance().order(mContext, pPayCode, mPurchaseListener);
    }

    /**
     * App ids, keys and the more-games link come from the native library.
     */
    private static native String getMMAppId();
    private static native String getMMAppKey();
    private static native String getTalkingGameAppId();
    private static native String getTalkingGameChannelId();
    private static native String getMMMoreGameLink();
    static native void exitGame();

    /**
     * Called by the listener on the GL thread once an order finishes.
     */
    public static native void orderSuccess(String pPayCode, String pOrderId);
    public static native void orderFailed(String pPayCode, int pReturnCode, String pErrorMsg);
    public static native void orderCancel(String pPayCode);


}
