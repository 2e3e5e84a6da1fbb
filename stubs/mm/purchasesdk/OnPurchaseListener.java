// Stand-in for the MM billing SDK's listener interface: the eight methods that MMPurchaseListener overrides.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onAfterApply();
    void onAfterDownload();
    void onBeforeApply();
    void onBeforeDownload();
    void onBillingFinish(int code, HashMap data);
    void onInitFinish(int code);
    void onQueryFinish(int code, HashMap data);
    void onUnsubscribeFinish(int code);
}
