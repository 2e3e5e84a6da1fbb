// Stand-in for the MM billing SDK: it keeps the app info and listener it is given, and answers every order unpaid.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {

    public static final int ORDER_UNPAID = 401;
    private static final Purchase INSTANCE = new Purchase();
    public String mAppId;
    public String mAppKey;
    public Context mContext;
    public OnPurchaseListener mListener;

    public static Purchase getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String appId, String appKey) {
        mAppId = appId;
        mAppKey = appKey;
    }

    public void init(Context context, OnPurchaseListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void order(Context context, String payCode, OnPurchaseListener listener) {
        final HashMap<String, String> data = new HashMap<>();
        data.put("Paycode", payCode);
        // This calls back before order returns, on the caller's thread, whereas the MM SDK reports
        // the result later, after its payment flow.
        listener.onBillingFinish(ORDER_UNPAID, data);
    }

    public static String getReason(int code) {
        return code == ORDER_UNPAID ? "not paid" : "billing code " + code;
    }
}
