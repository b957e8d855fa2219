/*
 * Drives a membership purchase screen: it loads goods from VipRepo, picks a default item, creates
 * an order on the IO dispatcher and hands it to one of two payment paths, then confirms rights
 * with the server. Results reach the UI through MutableLiveData fields posted from background
 * callbacks, and _busy is posted as true on most failure or completion paths. A main-looper
 * handler ties the flow together: messages with arg1 1000 re-run checkRights, with arg2 choosing
 * the jump flag, so a payment success and a checkout listener error both lead back into a rights
 * check. retryCount is shared by buy, checkRights and retryCheckRights to pace retries.
 * findDefaultGoods, hasPayMode and bindGoodsIdOf only give useful answers after loadGoodsList has
 * stored goodsList.
 */
package trade.intelligence.scanning.matrix.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message

import sdk.base.core.AppSdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

import paysdk.app.common.model.config.AppConfig as PayOrder
import sdk.core.lib.base.account.UserCenter
import sdk.core.lib.base.pay.PayConfig
import feature.host.main.app.ui.ResourceIds
import paysdk.core.lib.base.module.payment.OrderService.INSTANCE as CheckoutManager
import paysdk.core.lib.base.module.payment.PayClient
import paysdk.core.lib.base.module.payment.ResultListener as PayListener
import paysdk.core.lib.base.module.payment.SimpleCallback
import app.core.feature.main.account.model.DeviceInfo
import sdk.core.lib.base.pay.info.RightsInfo
import sdk.core.base.support.net.util.JsonRequester
import sdk.core.base.support.net.util.NetworkClient
import sdk.core.lib.base.pay.state.PurchaseState
import app.core.base.common.support.util.ToastHelper
import feature.host.main.app.setup.StringDecoder

import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.api.VipRepo

class VipViewModel : ViewModel() {
    // Components
    private val handler = MessageHandler(Looper.getMainLooper())

    // State
    private var goodsList: List<VipGoods>? = null
    /**
     * Set only by applyExpiry; once true, buy refuses every purchase for the life of this view
     * model.
     */
    private var isLifetimeVip: Boolean = false

    /**
     * Step index for rights retries: 0, 1 and 2 select delays of 10s, 30s and 60s; it is reset by
     * a new purchase, a valid rights result, or after the third retry.
     */
    private var retryCount = 0
    private var goodsRetryCount = 0

    // LiveData
    val _busy = MutableLiveData<Boolean?>()
    private val _success = MutableLiveData<RightsInfo?>()
    private val _payResult = MutableLiveData<Boolean?>()
    val _goods = MutableLiveData<List<VipGoods>>()
    val _payDone = MutableLiveData<Boolean?>()
    val _toast = MutableLiveData<String?>()
    val _rightsValid = MutableLiveData<Boolean?>()
    val _cNStatus = MutableLiveData<Boolean?>()

    init {
        // 公共请求参数
        JsonRequester.setJsonSupplier {
            val data = JSONObject()
            try {
                DeviceInfo.putInfo(data)
            } catch (e: JSONException) {
                // 写入失败时返回已写入的内容
            }
            data
        }

        CheckoutManager.setListener(object : PayListener {
            override fun onResult(msg: String?) {
                _toast.postValue(msg)
            }

            override fun onError() {
                // Same message as a retry with the jump flag, but sent without delay, so a
                // checkout error leads to checkRights(true) on the main thread.
                val message = Message.obtain()
                message.arg1 = 1000
                message.arg2 = 1
                handler.sendMessage(message)
            }
        })
    }

    fun applyExpiry(bean: RightsInfo) {
        var enable = 0
        val key: String?
        // 剩余有效期超过 10 年
        if (bean.expireTime - System.currentTimeMillis() > 315360000000L) {
            enable = 1
            isLifetimeVip = true
            key = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        } else {
            key = StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        }
        val map = HashMap<String?, Int?>()
        map.put(key, enable)
    }

    /**
     * Tries three rules in order: the first item whose extra.detainment matches the decoded marker
     * is returned at once; else, with preferPaidGoods, the first item with isTrial 0; else the
     * last periodic item with a non-empty bind id. Returns null if goodsList is not loaded or
     * nothing qualifies.
     */
    fun findDefaultGoods(): VipGoods? {
        var bestTrial: VipGoods? = null;

        goodsList?.let {
            for (item in it) {
                if (item.extra?.detainment == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    // 直接匹配，返回
                    return item
                }
            }
        }

        if (UserCenter.locator.current().preferPaidGoods()) {
            // 默认选中第一个非试用商品
            goodsList?.filter { it.isTrial == 0 }?.let {
                bestTrial = it.getOrNull(0)
            }
            return bestTrial
        } else {
            // 选中带有绑定周期订阅商品的选项
            goodsList?.forEach {
                val payValid = hasPayMode(it.goodsId)
                var cycleGoodId: String? = null
                if (payValid) {
                    cycleGoodId = bindGoodsIdOf(it.goodsId)
                }

                if (payValid && cycleGoodId != null && cycleGoodId.isNotEmpty()) {
                    // 默认划到该选项
                    bestTrial = it
                }
            }

            return bestTrial
        }
    }

    /**
     * True only for an item with this id whose extra.payMode matches the decoded marker; a null
     * goodsList, an unknown id or a missing extra give false.
     */
    fun hasPayMode(goodsId: String?): Boolean {
        // 检索该商品是否为周期订阅
        goodsList?.let {
            for (item in it) {
                if (item.goodsId == goodsId && item.extra?.payMode == StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

    // Names the purchase pages call these by
    fun pay(ctx: Context, payChannel: Int, goodId: String) = buy(ctx, payChannel, goodId)
    fun startPay(ctx: Context, payChannel: Int, goodId: String) = buy(ctx, payChannel, goodId)
    fun requestPurchase(ctx: Context, payChannel: Int, goodId: String) = buy(ctx, payChannel, goodId)
    fun isAutoRenew(goodsId: String?) = hasPayMode(goodsId)
    fun getTryGoods() = findDefaultGoods()
    /**
     * A property getter, so each read recomputes the choice from the current goodsList.
     */
    val retainGoods get() = findDefaultGoods()
    fun loadGoods() = loadGoodsList()

    // ========== Pay ==========
    fun buy(
        ctx: Context, payChannel: Int, goodId: String
    ) {
        // 提前拦截
        if (isLifetimeVip) {
            ToastHelper.showWithDefaults(
                ctx, ctx.getString(ResourceIds.payUnavailable)
            )
            return
        }

        // Cycle status and bind id are read now, before the coroutine starts, from goodsList as it
        // stands; for non-periodic goods the null bind id is sent as "".
        val isCycleGood = hasPayMode(goodId)
        var cycleGoodId: String? = null
        if (isCycleGood) {
            cycleGoodId = bindGoodsIdOf(goodId)
        }

        // 预下单，再推支付
        val mCycleGoodId = cycleGoodId
        viewModelScope.launch {
            try {
                if (!NetworkClient.isNetworkAvailable(ctx)) {
                    ToastHelper.showWithDefaults(
                        ctx, ctx.getString(ResourceIds.payUnavailable)
                    )
                    return@launch
                }

                // Resetting here gives the rights check that follows this payment the full
                // three-step retry schedule.
                retryCount = 0
                val order = withContext(Dispatchers.IO) {
                    VipRepo.createOrder(
                        goodId,
                        payChannel.toString(),
                        isCycleGood,
                        if (mCycleGoodId == null) "" else mCycleGoodId
                    )
                }

                // A null or empty order ends the attempt with a toast and _busy true; no payment
                // is started.
                if (order.isNullOrEmpty()) {
                    ToastHelper.showWithDefaults(
                        ctx, ctx.getString(ResourceIds.orderFailed)
                    )
                    _busy.postValue(true)
                    return@launch
                }
                if (payChannel == 43) {
                    // 渠道 43 通过 CheckoutManager 提交订单
                    val order2 = PayOrder(
                        PayConfig.appId(),
                        PayConfig.eleventhLabel,
                        PayConfig.ninthLabel,
                        order
                    )
                    // On this path the callbacks only toast and post _busy; neither sets
                    // PurchaseState nor posts _payDone.
                    CheckoutManager.submitOrder(ctx, order2, object : SimpleCallback {
                        override fun onSuccess() {
                            ToastHelper.showWithDefaults(
                                ctx, String.format(
                                    AppSdk.getContext().getString(ResourceIds.paySuccessFormat),
                                    AppSdk.getContext().getString(ResourceIds.paySuccessArg)
                                )
                            )
                            _busy.postValue(true)
                        }

                        override fun onFailure() {
                            _busy.postValue(true)
                        }
                    })
                    return@launch
                }
                // 其他渠道支付需要 Activity
                val act = if (ctx is Activity) ctx else null
                // A non-Activity context ends the attempt with _busy true and no toast.
                if (act == null) {
                    _busy.postValue(true)
                    return@launch
                }

                // On success the purchase flag is set, an immediate checkRights(false) is queued
                // through the handler and _payDone is posted; the failure lambda forwards its
                // message to _toast.
                PayClient.INSTANCE.pay(act, order, {
                    PurchaseState.instance.setPurchased(true)
                    val message = Message.obtain()
                    message.arg1 = 1000
                    message.arg2 = 2
                    handler.sendMessage(message)
                    _payDone.postValue(true)
                }, { msg: String? ->
                    _toast.postValue(msg)

                }, {

                })
            } catch (e: Exception) {
                // Any exception from the network check, order creation or dispatch ends here with
                // only the order-failed toast.
                ToastHelper.showWithDefaults(
                    ctx,
                    AppSdk.getContext().getString(ResourceIds.orderFailed)
                )
            }
        }
    }

    /**
     * 通过周期订阅商品的 id 去寻找绑定的次级订阅商品 id
     * @param goodsId 周期订阅商品的 id
     */
    fun bindGoodsIdOf(goodsId: String?): String {
        // Returns bindGoodsId of the first item with a matching id that has extra, or "" when the
        // id is absent, extra is null or bindGoodsId is null, so callers test for emptiness rather
        // than null.
        goodsList?.forEach {
            if (it.goodsId == goodsId) {
                it.extra?.let { extra ->
                    return extra.bindGoodsId ?: ""
                }
            }
        }

        return ""
    }

    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val goods = withContext(Dispatchers.IO) { VipRepo.getGoodsList() }
                // Only the first group's goods are used; an empty response or empty first group
                // posts _busy true and keeps the previous goodsList.
                if (goods.isNotEmpty() && goods[0].goods.isNotEmpty()) {
                    goodsList = goods[0].goods
                    _goods.postValue(goods[0].goods)
                } else {
                    _busy.postValue(true)
                }
            } catch (e: Exception) {
                _busy.postValue(true)
            }
        }
    }

    /**
     * 检查权益
     * @param isNeedJump: 是否需要跳转
     */
    fun checkRights(isNeedJump: Boolean) {
        viewModelScope.launch {
            try {
                val bean = withContext(Dispatchers.IO) { VipRepo.queryRights() }
                // Only type 1 counts as valid rights; a null bean or any other type falls through
                // to the non-VIP path.
                if (bean != null && bean.type == 1) {
                    applyExpiry(bean)
                    UserCenter.locator.current().setVip(AppSdk.getContext(), true)
                    _rightsValid.postValue(true)
                    retryCount = 0
                    return@launch
                }
                UserCenter.locator.current().setVip(AppSdk.getContext(), false)

                // The toast appears only on the first failure of a round, so later retries fail
                // silently.
                if (retryCount == 0) {
                    ToastHelper.showWithDefaults(
                        AppSdk.getContext(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // An invalid result and an exception both schedule the next retry step.
                retryCheckRights(isNeedJump)
            } catch (e: Exception) {
                retryCheckRights(isNeedJump)
            }
        }
    }

    /**
     * Trace: first failure waits 10s and sets the count to 1, the next 30s (2), the next 60s (3);
     * a fourth failure sends nothing and resets to 0, so a round is one check plus up to three
     * retries. arg2 carries isNeedJump (1 true, 2 false) so the retry keeps it.
     */
    fun retryCheckRights(isNeedJump: Boolean) {
        // 开始自动重试，超过 3 次后计数归零
        val m = Message.obtain()
        m.arg1 = 1000
        m.arg2 = if (isNeedJump) 1 else 2
        if (retryCount == 0) {
            handler.sendMessageDelayed(m, 10000L)
            retryCount++
        } else if (retryCount == 1) {
            handler.sendMessageDelayed(m, 30000L)
            retryCount++
        } else if (retryCount == 2) {
            handler.sendMessageDelayed(m, 60000L)
            retryCount++
        } else {
            retryCount = 0
        }
    }

    /**
     * 自定义处理类，主要是客制化对Message的管理
     */
    inner class MessageHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // 1000：重新检查权益；2000：重新加载商品
            if (msg.arg1 == 1000) {
                // arg2 values other than 1 or 2 are ignored.
                when (msg.arg2) {
                    1 -> checkRights(true)
                    2 -> checkRights(false)
                }
            } else if (msg.arg1 == 2000) {
                // 计数超过 5 次后才重新加载商品
                if (goodsRetryCount > 5) {
                    loadGoodsList()
                } else goodsRetryCount++
            }
        }
    }
}
