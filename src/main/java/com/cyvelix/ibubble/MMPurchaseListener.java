/*
 * Receives billing SDK callbacks and turns each finished order into a call to one of the
 * activity's native order methods. The activity stores the order id here before each order. When
 * onBillingFinish arrives, the result code picks success, cancel or failure. The report is queued
 * onto the Cocos2d-x GL thread so native code runs there, not on the SDK's callback thread.
 */
package com.cyvelix.ibubble;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MMPurchaseListener implements OnPurchaseListener {

    private final iBubbleActivity mBubbleActivity;
    /**
     * Read when a queued success task runs, so it holds whatever id setOrderId stored last.
     */
    private String mOrderId;
    MMPurchaseListener(iBubbleActivity pBubbleActivity) {
        super();
        this.mBubbleActivity = pBubbleActivity;
    }

    public void setOrderId(String pOrderId) {
        mOrderId = pOrderId;
    }

    @Override
    public void onAfterApply() {
    }

    @Override
    public void onAfterDownload() {
    }

    @Override
    public void onBeforeApply() {
    }

    @Override
    public void onBeforeDownload() {
    }

    @Override
    public void onBillingFinish(int code, HashMap data) {
        // The pay code is read under the key "Paycode" and kept final so the queued tasks can
        // capture it.
        final String payCode = (String)data.get("Paycode");
        // Codes 104 and 102 both report success with the stored order id. Code 710 reports a
        // cancel with only the pay code. Every other code reports failure.
        switch (code) {
            case 104: {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        iBubbleActivity.orderSuccess(payCode, mOrderId);
                    }
                });
                break;
            }

            case 102: {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        iBubbleActivity.orderSuccess(payCode, mOrderId);
                    }
                });
                break;
            }

            case 710: {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        iBubbleActivity.orderCancel(payCode);
                    }
                });
                break;
            }

            default: {
                // The reason text is fetched here on the callback thread and handed to the queued
                // task along with the raw code.
                final String errorMsg = Purchase.getReason(code);
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        iBubbleActivity.orderFailed(payCode, code, errorMsg);
                    }
                });
            }

        }
    }

    @Override
    public void onInitFinish(int code) {
    }

    @Override
    public void onQueryFinish(int code, HashMap data) {
    }

    @Override
    public void onUnsubscribeFinish(int code) {
    }

}
