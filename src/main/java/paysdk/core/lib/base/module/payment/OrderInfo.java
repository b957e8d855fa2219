/*
 * Holds the three fields of a payment result map, so PayClient can branch on the status and the
 * result can be logged readably.
 */
package paysdk.core.lib.base.module.payment;

import android.text.TextUtils;

import feature.host.main.app.setup.StringDecoder;

import java.util.Map;

public class OrderInfo {

    public String memo;
    public String result;
    public String resultStatus;

    /**
     * A null map leaves all three fields null. Keys that match none of the three names are
     * ignored, and a field stays null if its key is absent.
     */
    public OrderInfo(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Labels and values are joined in the order status, result, memo, and any null field
        // appears as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + memo + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     *支付结果
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
