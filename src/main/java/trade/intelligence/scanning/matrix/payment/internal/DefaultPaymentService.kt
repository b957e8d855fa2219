/*
 * Supplies VIP payment and login hooks to the host through the CallManager interface. It fetches
 * the trial-cycle pay date and the goods groups in parallel and reports them through a callback.
 * It also checks or starts a login session and routes purchase screens through a one-time splash.
 * The trial end time is shared through SettingsStore, and whether the splash has been shown is
 * kept as preference flags in PrefsHelper.
 */
package trade.intelligence.scanning.matrix.payment.internal

import android.app.Activity
import android.content.Context
import android.content.Intent

import feature.host.main.app.setup.StringDecoder
import paysdk.core.lib.base.module.payment.SettingsStore
import app.main.core.module.feature.auth.CallbackHolder as AuthCallbacks
import app.main.core.module.feature.auth.AuthManager as SdkLogin
import feature.support.core.api.service.CallManager

import defPackage.SplashActivity
import defPackage.SplashActivity2
import defPackage.VipGoodsActivity
import defPackage.VipH5Activity
import defPackage.VipPurchaseActivity

import accountkit.sdk.internal.core.record.RecordEntry
import app.sdk.core.account.login.LoginHandler as LoginHelper
import app.sdk.core.account.login.LoginListener
import ralveto.usraae.ast.ast.account.AccountHelper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import paysdk.core.lib.base.module.payment.PrefsStore as PrefsHelper

import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.api.VipRepo

/**
 * A singleton holds no fields of its own besides the exception handler, so every call reads and
 * writes the shared stores.
 */
internal object DefaultPaymentService : CallManager {

    /**
     * Swallows any exception that escapes a launched coroutine, so a failed load never crashes the
     * app and never reaches the caller.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->

    }

    /**
     * The callback fires only when a good with a matching pay mode has a price different from the
     * decoded default. Otherwise it is never called.
     */
    override fun loadPayDateTime(payDate: (Long, String?) -> Unit) {
        // Each call creates a new main-thread scope that nothing cancels, so results are delivered
        // on the main thread.
        MainScope().launch(exceptionHandler) {
            try {
                // Both requests start immediately on the IO dispatcher. Their total wait is the
                // longer of the two, not the sum.
                val payDateDiffer = async(Dispatchers.IO) {
                    VipRepo.instance.fetchTryCyclePayDate()
                }
                val goodListDiffer = async(Dispatchers.IO) {
                    VipRepo.instance.fetchGoodsGroups()
                }

                // 两个请求并行执行，先等待商品列表
                val paymentFeesList = goodListDiffer.await()

                // 获取 goods 列表，如果 groups 为空则给个空列表防止崩溃
                val goodsList = if (paymentFeesList.isNotEmpty() && paymentFeesList[0].goods.isNotEmpty()) {
                    // Only the first group's goods are searched. Any later groups are ignored.
                    paymentFeesList[0].goods
                } else {
                    ArrayList<VipGoods>()
                }

                // Starts at the decoded default value and is replaced only when a matching good is
                // found.
                var matchedGoodPrice: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // 这里的 extra?.payMode 可能为 null (如果 extra 字段缺失)
                // 找到第一个支付模式匹配的商品
                val targetMatchGood = goodsList.find { good ->
                    good.extra?.payMode == StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                if (targetMatchGood != null) {
                    matchedGoodPrice = targetMatchGood.price
                }

                // Returning here skips saving the time and the callback. In that case the date
                // request's result is never awaited or used.
                if (matchedGoodPrice == StringDecoder.decode(byteArrayOf(), byteArrayOf())) return@launch

                // 获取日期数据，没有数据时按 0 处理
                val orderDate = payDateDiffer.await()
                // A null date record is treated as 0, and that 0 is still saved and reported.
                val endDeductTime = orderDate?.endDeductTime ?: 0L

                // Saved before the callback so that getExpireTime returns the same value the
                // caller just received.
                SettingsStore.INSTANCE.savedTime = endDeductTime

                payDate(endDeductTime, matchedGoodPrice)

            } catch (e: Exception) {

            }
        }
    }

    /**
     * Returns whatever the last successful loadPayDateTime stored.
     */
    override fun getExpireTime(): Long {
        return SettingsStore.INSTANCE.savedTime
    }

    override fun init(context: Context) {
        context.startActivity(Intent(context, VipH5Activity::class.java))
    }

    /**
     * If checkAccount is set and a stored account with a non-empty name exists, the method
     * succeeds at once without any login step. Otherwise it prepares a login and reports the
     * outcome through its listener.
     */
    override fun checkSession(context: Context, checkAccount: Boolean, onResult: ((Boolean) -> Unit)?) {
        try {
            if (checkAccount) {
                val userAccount = AccountHelper.queryAccount(context)
                if (userAccount != null && userAccount.name.count() > 0) {
                    onResult?.invoke(true)
                    AuthCallbacks.callback.onComplete()
                    return
                }
            }

            val loginHandler = LoginHelper.LoginHandlerFactory.createFor(context, 11)
            loginHandler.prepare(
                object : LoginListener {
                    override fun onPreLogin(reason: Int) {
                    }

                    override fun onPrePrepare(reason: Int) {
                    }

                    override fun onPrepareFinish() {
                    }

                    // The account argument is not used. The auth completion runs before onResult
                    // here, the reverse of the early-return path above.
                    override fun onSuccess(account: RecordEntry?) {
                        if (checkAccount) {
                            AuthCallbacks.callback.onComplete()
                        }
                        onResult?.invoke(true)

                    }

                    override fun onLoginFailed(reason: Int, data: String) {
                        onResult?.invoke(false)
                    }
                }
            )
        } catch (e: Exception) {
            // A failure while querying the account or preparing the login is reported as false
            // rather than thrown.
            onResult?.invoke(false)
        }
    }

    override fun isReady(): Boolean {
        return SdkLogin.instance.isLoginAllowed()
    }

    /**
     * On the first call, with the flag unset, this opens SplashActivity with the type as an extra
     * and then sets the flag. Every later call goes straight to VipGoodsActivity.
     */
    override fun showDialog(context: Context, type: Int) {
        if (PrefsHelper.INSTANCE.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            VipGoodsActivity.start(context, type)
        } else {
            val intent = Intent(context, SplashActivity::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            }
            context.startActivity(intent)
            PrefsHelper.INSTANCE.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }

    override fun open(activity: Activity) {
        SdkLogin.instance.initOrLogin(activity)
    }

    override fun hasPrivilege(): Boolean {
        return SdkLogin.instance.isPermanentOrSaved(0)
    }

    /**
     * Follows the same first-time splash pattern as showDialog, using SplashActivity2 and
     * VipPurchaseActivity.
     */
    override fun hideDialog(context: Context, type: Int) {
        if (PrefsHelper.INSTANCE.getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
            VipPurchaseActivity.start(context, type)
        } else {
            val intent = Intent(context, SplashActivity2::class.java).apply {
                putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
                // A non-Activity context has no task to launch into, so a new task is requested.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            PrefsHelper.INSTANCE.putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }
    }
}
