/*
 * Starts a WeChat payment. submitOrder stores the channel value in SessionStore and registers the
 * app with the WeChat API; when WeChat is installed, it asks buildOrder for a signed PayReq and
 * sends it. buildOrder collects the request fields into a sorted map, which SignUtil hashes
 * together with that session value, so the session value must be set before buildOrder runs.
 * Exceptions thrown during the check, the build or the send reach the optional SimpleCallback as
 * onFailure.
 */
package paysdk.core.lib.base.module.payment;

import android.content.Context;
import android.util.Log;

import paysdk.app.common.model.config.AppConfig;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.TreeMap;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class OrderService {

    public static final OrderService INSTANCE = new OrderService();

    /**
     * The field is static, so setListener on any reference replaces the one listener shared by the
     * whole process.
     */
    public static ResultListener listener;

    public final void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public final ResultListener getListener() {
        return listener;
    }

    /**
     * 构建支付请求
     */
    public final PayReq buildOrder(AppConfig appConfig) {
        // Seconds since the epoch as a decimal string. The same string goes into both the signed
        // map and the request, so the signature covers exactly the value that is sent.
        String timeStamp = String.valueOf((System.currentTimeMillis() / 1000));
        String nonce = SignUtil.generateNonce();
        String tradeNo = appConfig.getTradeNo();
        String packageValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A TreeMap keeps its keys in ascending order, which SignUtil.buildSign relies on to build
        // the same input for the same values. Each of the six values put here is also copied onto
        // the PayReq below.
        TreeMap treeMap = new TreeMap();
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getOrderId());
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tradeNo);
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appConfig.getSubject());
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageValue);
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeStamp);
        treeMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nonce);
        SessionStore.INSTANCE.setToken(tradeNo);
        PayReq orderData = new PayReq();
        // appId comes from getOrderId and partnerId comes from getSubject, matching the values
        // placed into the signed map above.
        orderData.appId = appConfig.getOrderId();
        orderData.nonceStr = nonce;
        orderData.packageValue = packageValue;
        orderData.partnerId = appConfig.getSubject();
        orderData.prepayId = tradeNo;
        orderData.sign = SignUtil.buildSign(treeMap);
        orderData.timeStamp = timeStamp;
        return orderData;
    }

    /**
     * 发起支付
     * @param context 上下文
     * @param config 配置
     * @param callback 回调，可为空
     */
    public final void submitOrder(Context context, AppConfig config, SimpleCallback callback) {
        if(FeatureFlags.getEnabled()) {
            Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), Intrinsics.stringPlus(StringDecoder.decode(new byte[]{}, new byte[]{}), config));
        }

        SessionStore.INSTANCE.setOrderId(config.getOrderId());
        SessionStore.INSTANCE.setSessionValue(config.getChannel());
        //创建接口实例并注册应用
        IWXAPI orderCache = WXAPIFactory.createWXAPI(context, config.getOrderId(), false);
        orderCache.registerApp(config.getOrderId());
        try {
            if(orderCache.isWXAppInstalled()) {
                //构建支付请求
                PayReq orderData = OrderService.INSTANCE.buildOrder(config);
                //如果打开调试开关，会打印支付请求数据
                if(FeatureFlags.getEnabled()) {
                    Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.partnerId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.prepayId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.packageValue
                            +StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.timeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + orderData.nonceStr);
                }
                //发送支付请求
                orderCache.sendReq(orderData);
            }else {
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        }catch (Exception e) {
            if(callback != null) {
                callback.onFailure();
            }
        }
    }
}
