/*
 * Runs an Alipay payment off the UI thread and reports the outcome on it. pay hands the order
 * string to payOrder on a bolts background thread. handlePayResult then reads the returned result
 * map on the UI thread and calls onSuccess, onInProgress or always according to the status.
 */
package paysdk.core.lib.base.module.payment;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import feature.host.main.app.setup.StringDecoder;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import bolts.Task;

public final class PayClient {

    public static final PayClient INSTANCE = new PayClient();

    /**
     * 支付
     */
    public final void pay(final Activity activity, final String orderInfo, final Function0<Unit> onSuccess,
                   final Function1<? super String, Unit> always, final Function0<Unit> onInProgress) {
        Task.callInBackground(() -> payOrder(orderInfo, activity))
                .continueWith(task -> handlePayResult(always, onSuccess, onInProgress, task), Task.UI_THREAD_EXECUTOR);
    }

    public static final Map payOrder(String orderInfo, Activity activity) {
        try {
            Map<String, String> map = ParamParser.parseParams(orderInfo);
            PayTask aliPay = new PayTask(activity);
            // The second argument is true only when the parsed parameter under one key equals one
            // specific value. An empty order string makes parseParams return null, so get throws
            // and the catch returns an empty map.
            return aliPay.payV2(orderInfo, Intrinsics.areEqual(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception err) {
            return MapsKt.emptyMap();
        }
    }

    public static final Unit handlePayResult(Function1<? super String, Unit> always, final Function0<Unit> onSuccess, final Function0<Unit> onInProgress, Task task) {
        // An empty map, which payOrder returns on any exception, sends always a fixed message.
        if(((Map) task.getResult()).isEmpty()) {
            if(always != null) {
                always.invoke(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        OrderInfo orderInfo = new OrderInfo((Map) task.getResult());
        String resultStatus = orderInfo.getResultStatus();
        if(Intrinsics.areEqual(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if(onSuccess != null) {
                onSuccess.invoke();
            }else {
                // Returns null instead of Unit when the callback for the chosen branch is null.
                // pay discards the returned value either way.
                return null;
            }
        }else if(Intrinsics.areEqual(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if(onInProgress != null) {
                onInProgress.invoke();
            }else {
                return null;
            }
        }else {
            if(always != null) {
                // Any other status, including null, is passed to always.
                always.invoke(new OrderInfo((Map) task.getResult()).getResultStatus());
            }else {
                return null;
            }
        }
        return Unit.INSTANCE;
    }

}
