/*
 * Shows a horizontal list of VIP goods, lets the user pick one item and a payment type, and starts
 * purchases through VipViewModel. onBindingReady wires the listeners and observers, then asks the
 * view model for goods. The _goods LiveData feeds onGoodsLoaded, which fills goodsList, selects
 * the first item and syncs the radio buttons. selectedGoods, typeCode and mode are shared state
 * that the purchase and analytics paths read, and typeCode is parsed to an Int whenever it is used
 * as a payment type. Leaving the page either finishes with a result or, when CallManager is not
 * ready, shows an offer dialog that can lead on to a try-goods dialog.
 */
package defPackage

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.core.stats.crash.event.AltPayloadBundle
import app.core.stats.crash.event.PayloadBuilder
import app.core.stats.crash.event.PayloadBundle
import feature.host.main.app.setup.StringDecoder
import feature.host.main.app.ui.ImageAdapter
import app.common.base.lib.ui.ImageIds
import app.base.core.lib.common.AgreementLinks
import feature.host.main.app.ui.ResourceIds
import feature.host.main.app.ui.TouchParentInterceptor
import app.common.base.lib.ui.ViewIds
import ixvilor.cst.ast.ast.cTstekk.binding.LinearRadioListBinding
import ixvilor.cst.ast.ast.cTstekk.dimens.DensityUtils
import module.common.base.core.feature.goods.offer.GoodsOfferDialog
import module.common.base.core.feature.goods.offer.SelectableGoodsAdapter
import app.core.base.client.ui.settings.AppSettings
import feature.support.core.api.service.CallManager
import scanner.app.core.base.util.logEventDefaults
import app.core.base.common.support.util.ToastHelper
import sdk.cloud.config.CloudConfigs
import platform.support.ui.services.ServiceProvider
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog
import trade.intelligence.scanning.matrix.payment.ui.MineLuckyUserDialog
import trade.intelligence.scanning.matrix.payment.ui.PurchaseAgreementDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

/**
 * Activity-2：选择商品购买
 */

class VipGoodsActivity2 : BaseBindingActivity<LinearRadioListBinding>() {

    /**
     * The decoded value is discarded, so the call runs once per construction and has no effect on
     * state.
     */
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Set by onRadioChanged. Each purchase path that uses it calls toInt(), so it must hold a
     * numeric string or a NumberFormatException is thrown. getPageName also compares against it.
     */
    private var typeCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Three banner images handed to ImageAdapter in initAdapter and cycled by startAutoScroll.
     */
    private val tagIds = arrayListOf(ImageIds.tagA, ImageIds.tagB, ImageIds.tagC)
    /**
     * Read from the launch intent in onBindingReady, defaulting to 0. It picks which analytics
     * variant is sent and is passed to GoodsOfferDialog.
     */
    private var mode = 0
    /**
     * Stays null until goods arrive. onAgreeClick does nothing while it is null.
     */
    private var selectedGoods: VipGoods? = null
    /**
     * Lazy, so the adapter is built on first use in initRecyclerView, after the activity exists.
     */
    private val goodsAdapter by lazy { GoodsAdapter(this) }
    private val viewModel: VipViewModel by viewModels()
    /**
     * Receives every non-empty delivery unfiltered via addAll, so repeated deliveries append.
     * onConfirmClick buys its element 0, and showPurchaseDialog offers its contents.
     */
    private val goodsList = ArrayList<VipGoods>()
    /**
     * Drives the banner auto-scroll on the main thread. Its callbacks are cleared in onDestroy.
     */
    private val handler = Handler()
    // 当前滚动的位置
    private var scrollPosition = 0
    // 定时滚动任务
    private var scrollRunnable: Runnable? = null

    /**
     * These callbacks take the activity explicitly and reach its private state. Listeners and
     * observers set up in the activity forward to them.
     */
    companion object {
        /**
         * Wired to iconImage. thumbnailImage's selected flag acts as the agreement checkbox. If it
         * is unticked, the dialog's confirm ticks it and then buys. currentGoods is captured at
         * click time, so the dialog buys that item even if the selection changes meanwhile.
         */
        fun onAgreeClick(
            activity: VipGoodsActivity2,
            binding: LinearRadioListBinding,
            v: View
        ) {
            val currentGoods = activity.selectedGoods ?: return
            if (!binding.thumbnailImage.isSelected) {
                AgreementDefaultCheckDialog(activity) {
                    binding.thumbnailImage.isSelected = true
                    purchaseSelected(activity, currentGoods)
                }.show()
            } else {
                purchaseSelected(activity, currentGoods)
            }
        }

        /**
         * Opens the agreement page in WebViewActivity.
         */
        fun onHelpClick(activity: VipGoodsActivity2, view: View) {
            WebViewActivity.LAUNCHER.launch(activity, AgreementLinks.getAgreementUrl())
        }

        fun onGoodsLoaded(activity: VipGoodsActivity2, list: List<VipGoods>?) {
            // A null or empty delivery leaves the list, the selection and the adapter untouched.
            if (list.isNullOrEmpty()) return
            activity.goodsList.addAll(list)
            if (activity.mode == 0) {
                AltPayloadBundle().apply {
                    setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }.build().send()
            } else {
                AltPayloadBundle().apply {
                    setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }.build().send()
            }
            // Only a list of exactly two items gets SpacingDecoration. That decoration puts 20dp
            // on each side of the gap between the two cards, so 40dp in total.
            if (list.size == 2) {
                activity.binding.recyclerView.addItemDecoration(activity.createSpacingDecoration())
            }
            // Selection comes from the unfiltered list, so it is the first delivered item whether
            // or not the filter below keeps it.
            val firstGoods = list.first()
            activity.selectedGoods = firstGoods
            // Keeps items whose extra.isHidden equals the decoded string. An item with a null
            // extra yields null, which never equals a String, so it is dropped.
            val filteredList = list.filter { item -> item.extra?.isHidden == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
            if (activity.viewModel.hasPayMode(activity.selectedGoods?.goodsId ?: "")) {
                logEventDefaults(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            // The adapter shows only the filtered items and highlights position 0.
            // updateRadioState then matches the radios to selectedGoods.
            activity.goodsAdapter.setList(filteredList)
            activity.goodsAdapter.setSelectedPosition(0)
            activity.updateRadioState()
        }

        /**
         * Shows nothing on screen; it logs the message as an analytics extra, with the source
         * chosen by mode. A null message is logged as "".
         */
        fun onToastMessage(activity: VipGoodsActivity2, message: String?) {
            val eventType: String
            if (activity.mode == 0) {
                eventType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                eventType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            PayloadBuilder().apply {
                setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSource(eventType)
                setPage(activity.getPageName())
                setTarget(activity.selectedGoods?.goodsId ?: "")
                setExtra(message ?: "")
            }.build().send()
        }

        /**
         * Only an explicit true shows the toast and finishes with RESULT_OK; false or null is
         * ignored.
         */
        fun onPurchaseSuccess(activity: VipGoodsActivity2, subscribe: Boolean?) {
            if (subscribe == true) {
                ToastHelper.show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity.finishWithResult(true)
            }
        }

        /**
         * Delegates to handlePurchase with the caller's evaluate flag.
         */
        fun onPurchaseDecided(activity: VipGoodsActivity2, evaluate: Boolean, goods: VipGoods) {
            activity.handlePurchase(evaluate, goods)
        }

        /**
         * Reopens the try-goods dialog, which finishes the activity if the view model has no try
         * goods.
         */
        fun onLuckyRetry(activity: VipGoodsActivity2) {
            activity.showMineLuckyDialog()
        }

        /**
         * Finishes with RESULT_OK when param is true, otherwise with the custom code 10000.
         */
        fun onLuckyCancel(activity: VipGoodsActivity2, param: Boolean) {
            activity.finishWithResult(param)
        }

        /**
         * Item-click handler from initRecyclerView. It uses the same position-0 icon and badge
         * rule as GoodsAdapter.onGoodsSelected. A non-VipGoods entry makes the selection null and
         * clears the price text.
         */
        fun onGoodsSelected(
            activity: VipGoodsActivity2,
            adapter: BaseQuickAdapter<*, *>,
            v: View, pos: Int
        ) {
            val selectedGoods = adapter.data[pos] as? VipGoods
            activity.selectedGoods = selectedGoods
            activity.binding.priceText.text = selectedGoods?.price
            if (pos == 0) {
                activity.binding.iconImage.setImageResource(ImageIds.iconOn)
                activity.binding.badgeView.visibility = View.VISIBLE
            } else {
                activity.binding.iconImage.setImageResource(ImageIds.iconOff)
                activity.binding.badgeView.visibility = View.GONE
            }
            PayloadBundle().apply {
                setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSource(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setNote(activity.getPageName())
            }.build().send()
            (adapter as? SelectableGoodsAdapter)?.setSelectedPosition(pos)
            activity.updateRadioState()
        }

        fun onBackClick(activity: VipGoodsActivity2, view: View) {
            activity.onBackClick(view)
        }

        /**
         * Wired to bannerImage. It buys goodsList[0], not selectedGoods. The payment type is the
         * decoded constant when that goods has a pay mode, otherwise typeCode.
         */
        fun onConfirmClick(
            binding: LinearRadioListBinding,
            activity: VipGoodsActivity2,
            view: View
        ) {
            if (!binding.thumbnailImage.isSelected) {
                AgreementDefaultCheckDialog(activity) {
                    binding.thumbnailImage.isSelected = true
                    // With an empty goodsList, the dialog only ticks the checkbox.
                    if (activity.goodsList.isNotEmpty()) {
                        activity.viewModel.requestPurchase(
                            activity,
                            if (activity.viewModel.hasPayMode(activity.goodsList[0].goodsId)) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            } else {
                                activity.typeCode
                            }.toInt(),
                            activity.goodsList[0].goodsId
                        )
                        // Analytics are sent only on this dialog path, and only for mode 0 or 1.
                        when (activity.mode) {
                            0 -> {
                                PayloadBuilder().apply {
                                    setPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    setTarget(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    setReferrer(getPageNameOf(activity))
                                }.build().send()
                            }
                            1 -> {
                                PayloadBuilder().apply {
                                    setPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    setTarget(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    setReferrer(getPageNameOf(activity))
                                }.build().send()
                            }
                        }
                    }
                }.show()
            } else {
                if (activity.goodsList.isNotEmpty()) {
                    activity.viewModel.requestPurchase(
                        activity,
                        if (activity.viewModel.hasPayMode(activity.goodsList[0].goodsId)) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            activity.typeCode
                        }.toInt(),
                        activity.goodsList[0].goodsId
                    )
                }
            }
        }

        /**
         * Fed by the _busy LiveData. It toasts only on an explicit true.
         */
        fun onSubscribeChanged(activity: VipGoodsActivity2, subscribe: Boolean?) {
            if (subscribe == true) {
                ToastHelper.show(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        /**
         * Fed by _rightsValid. tagValue is not read, so every emission, true, false or null, sends
         * the same event.
         */
        fun onTagChanged(activity: VipGoodsActivity2, tagValue: Boolean?) {
            val eventType: String
            if (activity.mode == 0) {
                eventType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                eventType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            PayloadBuilder().apply {
                setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSource(eventType)
                setPage(activity.getPageName())
                setTarget(activity.selectedGoods?.goodsId ?: "")
            }.build().send()
        }

        /**
         * An unrecognised checkedId returns from the whole function, so typeCode keeps its
         * previous value.
         */
        fun onRadioChanged(activity: VipGoodsActivity2, group: RadioGroup, checkedId: Int) {
            activity.typeCode = when (checkedId) {
                ViewIds.radioA -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ViewIds.radioB -> StringDecoder.decode(byteArrayOf(), byteArrayOf())
                else -> return
            }
        }

        /**
         * Flips the flag that onAgreeClick and onConfirmClick read as agreement acceptance.
         */
        fun onCheckboxClick(binding: LinearRadioListBinding, v: View) {
            binding.thumbnailImage.apply {
                isSelected = !isSelected
            }
        }

        /**
         * Accessors like these let GoodsAdapter and lambdas reach private members.
         */
        fun getPageNameOf(activity: VipGoodsActivity2): String = activity.getPageName()

        fun purchaseSelected(activity: VipGoodsActivity2, goods: VipGoods) = activity.purchaseGoods(goods)

        fun getBinding(activity: VipGoodsActivity2): LinearRadioListBinding = activity.binding

        fun viewModelOf(activity: VipGoodsActivity2): VipViewModel = activity.viewModel

        fun getSelectedGoods(activity: VipGoodsActivity2): VipGoods? = activity.selectedGoods
    }

    /**
     * Two page names, chosen by whether typeCode equals the decoded constant. They are used in
     * analytics only.
     */
    private fun getPageName(): String {
        return if (typeCode == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * RESULT_OK is -1; a failure reports the custom result code 10000 to the caller.
     */
    fun finishWithResult(success: Boolean = true) {
        setResult(if (success) Activity.RESULT_OK else 10000)
        finish()
    }

    // 创建RecyclerView间距
    private fun createSpacingDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration()
    }

    /**
     * Offsets only adapter positions 0 and 1. Any other position, including NO_POSITION (-1),
     * keeps the default zero offsets.
     */
    private class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val itemPosition = parent.getChildAdapterPosition(view)
            when (itemPosition) {
                0 -> outRect.right = DensityUtils.dpToPx(20)
                1 -> outRect.left = DensityUtils.dpToPx(20)
            }
        }
    }

    /**
     * The image RecyclerView is looked up by ViewIds.recyclerView. If it is missing, no adapter is
     * set, but auto-scroll still starts.
     */
    private fun initAdapter() {
        val imageAdapter = ImageAdapter()
        imageAdapter.setNewData(tagIds)
        findViewById<RecyclerView>(ViewIds.recyclerView)?.adapter = imageAdapter

        // 开始自动滚动
        startAutoScroll()
    }

    // 显示幸运用户弹窗
    private fun showMineLuckyDialog() {
        // With no try goods the activity finishes without calling setResult.
        val tryGoods = viewModel.getTryGoods()
        if (tryGoods == null) {
            finish()
            return
        }

        // Agreeing ticks the checkbox. Goods with a pay mode go through handlePurchase; the rest
        // are requested with typeCode. Cancelling finishes with code 10000.
        MineLuckyUserDialog(
            this,
            tryGoods,
            onAgree = {
                val evaluate = viewModelOf(this).hasPayMode(tryGoods.goodsId)
                binding.thumbnailImage.isSelected = true
                if (evaluate) {
                    onPurchaseDecided(this@VipGoodsActivity2, evaluate, tryGoods)
                } else {
                    viewModelOf(this@VipGoodsActivity2)
                        .requestPurchase(this, typeCode.toInt(), tryGoods.goodsId)
                }
            },
            onCancel = {
                onLuckyCancel(this@VipGoodsActivity2, false)
            }
        ).show()
    }

    /**
     * Goods with a pay mode hide the first radio and check the second. Other goods show the first
     * radio and check it.
     */
    private fun updateRadioState() {
        if (viewModel.hasPayMode(selectedGoods?.goodsId ?: "")) {
            binding.firstRadio.visibility = View.GONE
            binding.secondRadio.isChecked = true
        } else {
            binding.firstRadio.visibility = View.VISIBLE
            binding.firstRadio.isChecked = true
        }
    }

    /**
     * Results arrive later via the _goods observer, not as a return value.
     */
    private fun loadGoods() {
        viewModel.loadGoods()
    }
    /**
     * Horizontal list of goods cards. Taps go to the companion onGoodsSelected, not to
     * GoodsAdapter.onGoodsSelected.
     */
    private fun initRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@VipGoodsActivity2, LinearLayoutManager.HORIZONTAL, false)
            adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            VipGoodsActivity2.onGoodsSelected(this, adapter, view, position)
        }
    }

    /**
     * An empty goodsList skips the offer and goes straight to the try-goods dialog. Closing the
     * offer opens the try-goods dialog, choosing goods goes through handlePurchase with evaluate
     * true, and buying requests with typeCode.
     */
    private fun showPurchaseDialog() {
        if (goodsList.isEmpty()) {
            showMineLuckyDialog()
            return
        }
        object : GoodsOfferDialog(
            this,
            goodsList,
            viewModel,
            typeCode.toInt(),
            mode
        ) {
            override fun onDialogClosed() {
                VipGoodsActivity2.onLuckyRetry(this@VipGoodsActivity2)
            }

            override fun onGoodsChosen(goods: VipGoods) {
                VipGoodsActivity2.onPurchaseDecided(this@VipGoodsActivity2, true, goods)
            }

            override fun onGoodsPurchase(goods: VipGoods) {
                viewModelOf(this@VipGoodsActivity2).requestPurchase(
                    this@VipGoodsActivity2,
                    typeCode.toInt(),
                    goods.goodsId
                )
            }
        }.show()
    }

    /**
     * Removing every pending callback stops the auto-scroll runnable from reposting itself after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns true for every key, so all key-down events are consumed. Back logs an event, then
     * finishes if CallManager is ready, otherwise shows the offer dialog.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PayloadBundle().apply {
                setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setSource(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setNote(getPageName())
            }.build().send()
            if (CallManager.locator.locate().isReady()) {
                finishWithResult(true)
            } else {
                showPurchaseDialog()
            }
        }
        return true
    }

    /**
     * Observers are tied to this lifecycle. They are registered before loadGoods runs, and
     * LiveData also replays its latest value to a new observer.
     */
    private fun observeViewModel() {
        viewModel._goods.observe(this) { data -> onGoodsLoaded(this, data) }
        viewModel._payDone.observe(this) { data -> onPurchaseSuccess(this, data) }
        viewModel._busy.observe(this) { state -> onSubscribeChanged(this, state) }
        viewModel._toast.observe(this) { msg -> onToastMessage(this, msg) }
        viewModel._rightsValid.observe(this) { done -> onTagChanged(this, done) }
    }

    /**
     * PagerSnapHelper snaps to one page at a time. The first tick runs after 1000ms and each later
     * tick after 2000ms.
     */
    private fun startAutoScroll() {
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(ViewIds.recyclerView))
        findViewById<RecyclerView>(ViewIds.recyclerView)?.setOnTouchListener(TouchParentInterceptor())
        scrollRunnable = object : Runnable {
            override fun run() {
                // Starting at 0, ticks smooth-scroll to 1, 2 and 3. On the next tick 3 > 2 jumps
                // back to 0, and the cycle repeats.
                if (scrollPosition > 2) {
                    scrollPosition = 0
                    findViewById<RecyclerView>(ViewIds.recyclerView)?.scrollToPosition(0)
                } else {
                    scrollPosition++
                    findViewById<RecyclerView>(ViewIds.recyclerView)
                        ?.smoothScrollToPosition(scrollPosition)
                }
                handler.postDelayed(this, 2000)
            }
        }
        scrollRunnable?.let { handler.postDelayed(it, 1000) }
    }

    /**
     * Goods with a pay mode go through handlePurchase; others are requested with typeCode. The
     * mode 0 or 1 analytics event is sent on both paths.
     */
    private fun purchaseGoods(goods: VipGoods) {
        val evaluate = viewModel.hasPayMode(goods.goodsId)
        if (evaluate) {
            handlePurchase(evaluate, goods)
        } else {
            viewModel.requestPurchase(this, typeCode.toInt(), goods.goodsId)
        }
        when (mode) {
            0 -> {
                PayloadBuilder().apply {
                    setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setTarget(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setReferrer(getPageName())
                }.build().send()
            }
            1 -> {
                PayloadBuilder().apply {
                    setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setTarget(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    setReferrer(getPageName())
                }.build().send()
            }
        }
    }

    /**
     * Cloud config value 1 shows the agreement dialog first. Any other value, including the
     * default 0, requests the purchase immediately with the decoded payment type. A null goods or
     * goodsId does nothing.
     */
    private fun handlePurchase(evaluate: Boolean, goods: VipGoods?) {
        val showRootCheckbox = CloudConfigs.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        if (showRootCheckbox == 1) {
            goods?.let { showPurchaseAgreement(evaluate, it) }
        } else {
            goods?.let {
                it.goodsId?.let { goodsId ->
                    viewModel.requestPurchase(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()).toInt(), goodsId)
                }
            }
        }
    }

    /**
     * Confirming requests the purchase. The second callback is empty, so dismissing only closes
     * the dialog.
     */
    private fun showPurchaseAgreement(evaluate: Boolean, goods: VipGoods) {
        PurchaseAgreementDialog(this, goods, {
            viewModel.requestPurchase(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()).toInt(), goods.goodsId)
        }, {}).show()
    }

    override fun inflateBinding(inflater: LayoutInflater): LinearRadioListBinding {
        return LinearRadioListBinding.inflateDefault(inflater)
    }

    /**
     * mode is set before observeViewModel and loadGoods, so onGoodsLoaded reads the intent value
     * rather than the default. ServiceProvider.prepare runs before attach.
     */
    override fun onBindingReady(binding: LinearRadioListBinding, savedInstanceState: Bundle?) {
        ServiceProvider.prepare(this)
        ServiceProvider.attach(this)

        initAdapter()
        mode = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        observeViewModel()
        initRecyclerView()
        loadGoods()

        binding.backButton.setOnClickListener { v ->
            VipGoodsActivity2.onBackClick(this, v)
        }

        // helpText opens the agreement page.
        binding.helpText.text = this.resources.getString(ResourceIds.helpText)
        binding.helpText.setOnClickListener { v ->
            VipGoodsActivity2.onHelpClick(this, v)
        }

        // Radio changes update typeCode.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            VipGoodsActivity2.onRadioChanged(this, group, checkedId)
        }

        // The banner buys goodsList[0]; the icon buys the selected goods.
        binding.bannerImage.setOnClickListener { v ->
            VipGoodsActivity2.onConfirmClick(binding, this, v)
        }

        binding.iconImage.setOnClickListener { v ->
            VipGoodsActivity2.onAgreeClick(this, binding, v)
        }

        // 勾选框的默认勾选状态
        val remoteEnabled = AppSettings.isThumbnailDefault()
        // Initial agreement state comes from AppSettings.
        binding.thumbnailImage.isSelected = remoteEnabled

        binding.thumbnailImage.setOnClickListener { v ->
            VipGoodsActivity2.onCheckboxClick(binding, v)
        }

        // 开关关闭时不展示勾选框
        if (!AppSettings.isRemoteEnabled()) {
            // Hiding the checkbox keeps its selected state. If it starts unselected, purchases
            // still show the agreement dialog.
            binding.thumbnailImage.visibility = View.GONE
        }
    }

    /**
     * Mirrors the back-key path in onKeyDown: log, then finish if CallManager is ready, otherwise
     * show the offer dialog.
     */
    private fun onBackClick(view: View) {
        PayloadBundle().apply {
            setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setSource(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            setNote(getPageName())
        }.build().send()
        if (CallManager.locator.locate().isReady()) {
            finishWithResult(true)
        } else {
            showPurchaseDialog()
        }
    }
}
