/*
 * Runs a VIP purchase screen: an auto-scrolling banner of three drawables on top, a horizontal
 * list of goods from VipViewModel, a radio group that sets the pay mode and a check view
 * (imageView's selected state) that gates buying. onBindingReady wires the views, applyTheme
 * attaches the goods adapter, observeViewModel routes five LiveData streams to handlers, and
 * loadRights asks for the goods. selectedGoods, payMode and entryType are shared: clicks and
 * loaded data write them, while purchaseFrom, handlePurchase and the analytics builders read them.
 * Leaving by back goes through a readiness check that either finishes with a result or offers
 * trial goods in a dialog.
 */
package defPackage

import androidx.recyclerview.widget.PagerSnapHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import sdk.cloud.config.CloudConfigs
import feature.host.main.app.setup.StringDecoder
import scanner.app.core.base.util.logEventDefaults
import app.core.base.common.support.util.ToastHelper
import feature.host.main.app.ui.ImageAdapter
import app.base.core.lib.common.AgreementLinks
import scanner.app.core.base.vip.R
import feature.host.main.app.ui.TouchParentInterceptor
import app.module.common.base.payment.ui.VipGoodsAdapter
import scanner.app.core.base.vip.binding.VipGoodsBinding
import ixvilor.cst.ast.ast.cTstekk.dimens.DensityUtils
import feature.support.core.api.service.CallManager
import app.core.base.client.ui.settings.AppSettings
import app.core.stats.crash.event.AltPayloadBundle
import app.core.stats.crash.event.PayloadBuilder
import app.core.stats.crash.event.PayloadBundle
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog
import trade.intelligence.scanning.matrix.payment.ui.MineLuckyUserDialog
import trade.intelligence.scanning.matrix.payment.ui.PurchaseAgreementDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel
import widget.kit.core.click.setOnClick
import widget.kit.core.statusbar.StatusBarHelper
import java.util.ArrayList

class VipGoodsActivity : BaseBindingActivity<VipGoodsBinding>() {

    companion object {
        /**
         * Only an Activity context gets startActivityForResult with request code 101, so only that
         * caller receives RESULT_OK or 10000 from finishWithResult; other contexts start the
         * screen with no result.
         */
        fun start(context: Context, entryType: Int) {
            val intent = Intent(context, VipGoodsActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entryType)
            if (context is Activity) {
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent)
            }
        }
    }


    /**
     * Scoped to this activity, so the goods list and pay callbacks come from one view model for
     * the screen's lifetime.
     */
    private val viewModel: VipViewModel by viewModels()

    /**
     * Lazy so applyTheme (dark mode, attach, click listener) and onGoodsLoaded (data, selection)
     * share one instance.
     */
    private val goodsAdapter by lazy { VipGoodsAdapter() }

    /**
     * Set by onPayModeChanged, mapped to a label by currentPayMode and parsed with toInt() as the
     * pay mode passed to startPay.
     */
    private var payMode: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Stays null until goods load with at least one kept item; while null, clicking titleText does
     * nothing.
     */
    private var selectedGoods: VipGoods? = null
    /**
     * Read from the intent with default 0; purchaseFrom sends an extra event only for 0 or 1.
     */
    private var entryType = 0

    override fun inflateBinding(inflater: LayoutInflater): VipGoodsBinding {
        return VipGoodsBinding.inflateDefault(inflater)
    }

    override fun onBindingReady(binding: VipGoodsBinding, savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setLightMode(this)
        setupRecyclerView()

        entryType = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)

        binding.linkText.text = resources.getString(R.string.vip_purchase_link)
        binding.titleText.text = AppSettings.getName()

        // titleText acts as the buy control; when the check view is unselected,
        // AgreementDefaultCheckDialog must be confirmed first, which also selects it.
        binding.titleText.setOnClick {
            selectedGoods?.let { goods ->
                if (!binding.imageView.isSelected) {
                    AgreementDefaultCheckDialog(this, onConfirm = {
                        binding.imageView.isSelected = true
                        purchaseFrom(goods)
                    }).show()
                } else {
                    purchaseFrom(goods)
                }
            }
        }

        binding.secondImage.setOnClickListener { v -> onBackClick(v) }

        // Ids other than the two radio buttons leave payMode unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onPayModeChanged(
                checkedId
            )
        }
        binding.linkText.setOnClickListener { v -> onLinkClick(v) }

        // Initial state comes from AppSettings.isAgreed(); toggling afterwards only flips the
        // view's selected state.
        binding.imageView.isSelected = AppSettings.isAgreed()
        binding.imageView.setOnClickListener { v -> toggleAgreementCheck(binding, v) }

        // Hiding the check view keeps its selected state, so the buy click still consults it.
        if (!AppSettings.isRemoteEnabled()) {
            binding.imageView.visibility = View.GONE
            binding.priceText.visibility = View.GONE
            binding.linkText.visibility = View.GONE
        }

        // applyTheme sets the layout manager and adapter before observers are registered and
        // before loadRights requests goods.
        applyTheme()
        observeViewModel()
        loadRights()

        AltPayloadBundle()
            .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
            .send()

    }

    private fun toggleAgreementCheck(binding: VipGoodsBinding, v: View?) {
        binding.imageView.isSelected = !binding.imageView.isSelected
    }

    /**
     * Same flow as the back key in onKeyDown: log, then finish if the located service reports
     * ready, otherwise offer trial goods.
     */
    private fun onBackClick(view: View?) {
        PayloadBundle()
            .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setNote(currentPayMode())
            .build()
            .send()
        if (CallManager.locator.locate().isReady()) {
            finishWithResult()
        } else {
            showMineLuckyDialog()
        }
    }


    /**
     * A null or empty list returns early, leaving the adapter empty and selectedGoods null.
     */
    private fun onGoodsLoaded(goodsList: List<VipGoods>?) {
        if (goodsList.isNullOrEmpty())
            return



        AltPayloadBundle()
            .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
            .send()
        // With exactly two goods, the decoration gives item 0 a 20dp right offset and item 1 a
        // 20dp left offset, 40dp between them.
        if (goodsList.size == 2) {
            binding.recyclerView.addItemDecoration(createItemDecoration())
        }

        // Keeps goods whose extra.isHidden equals the decoded value; goods with a null extra
        // compare null and are dropped. Example: [A(extra null), B(match), C(match)] keeps [B, C]
        // and selects B.
        val availableGoods = ArrayList<VipGoods>()
        goodsList.forEach { goods ->
            if (goods.extra?.isHidden == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                availableGoods.add(goods)
            }
        }

        selectedGoods = availableGoods.firstOrNull()

        // An empty id is passed when nothing was kept.
        if (viewModel.hasPayMode(selectedGoods?.goodsId ?: "")) {
           logEventDefaults(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Position 0 is highlighted to match selectedGoods, then updateSubmitState adjusts the
        // radios for that item.
        goodsAdapter.setList(availableGoods)
        goodsAdapter.setSelectedPosition(0)
        updateSubmitState()

    }

    /**
     * Observes _rightsValid; the Boolean is not read, each emission only sends an event with pay
     * mode and goods id.
     */
    private fun onPurchaseResult(success: Boolean?) {
        PayloadBuilder()
            .setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setPayMode(currentPayMode())
            .setGoodsId(selectedGoods?.goodsId ?: "")
            .build()
            .send()

    }

    /**
     * Observes _busy; a toast shows only on true, never for false or null.
     */
    private fun onToastRequested(message: Boolean?) {
        if (message == true) {
            ToastHelper.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    }

    /**
     * Observes _toast; the message is reported as the event reason (empty when null) and is not
     * displayed.
     */
    private fun onToastMessage(message: String?) {
        PayloadBuilder()
            .setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setPayMode(currentPayMode())
            .setGoodsId(selectedGoods?.goodsId ?: "")
            .setReason(message ?: "")
            .build()
            .send()
    }


    /**
     * Observes _payDone; on true it toasts and finishes with RESULT_OK.
     */
    private fun onFinishRequested(shouldFinish: Boolean?) {
        if (shouldFinish == true) {
            ToastHelper.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            finishWithResult()
        }
    }


    private fun loadRights() {
        viewModel.loadGoodsList()

    }

    /**
     * Fills the banner list found by R.id.recycler with tabIds, which is initialized at
     * construction, before this runs.
     */
    private fun setupRecyclerView() {
        val mImageAdapter = ImageAdapter()
        mImageAdapter.setList(tabIds)
        findViewById<RecyclerView>(R.id.recycler)?.adapter = mImageAdapter

        startAutoScroll()

    }

    /**
     * Positions other than 0 and 1 get no offset.
     */
    class GoodsItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                0 -> {
                    outRect.right = DensityUtils.dpToPx(20)
                }

                1 -> {
                    outRect.left = DensityUtils.dpToPx(20)
                }
            }
        }
    }

    /**
     * With no trial goods the activity finishes without calling setResult here.
     */
    private fun showMineLuckyDialog() {
        val tryGoods = viewModel.getTryGoods()
        if (tryGoods == null) {
            finish()
            return
        }

        // Agreeing selects the check view, then uses handlePurchase when the goods have a pay
        // mode, else startPay with payMode; cancelling finishes with result code 10000.
        MineLuckyUserDialog(
            this,
            tryGoods,
            onAgree = {

                val shouldAutoCheck = viewModel.hasPayMode(tryGoods.goodsId)

                binding.imageView.isSelected = true

                if (shouldAutoCheck) {

                    handlePurchase(shouldAutoCheck, tryGoods)

                } else {
                    viewModel.startPay(this, payMode.toInt(), tryGoods.goodsId)
                }

            },
            onCancel = {
                finishWithResult(false)
            }
        ).show()
    }


    private fun applyTheme() {
        val primaryColor = ContextCompat.getColor(this, R.color.vip_type_one_primary)
        val secondaryColor = ContextCompat.getColor(this, R.color.vip_type_one_secondary)
        val bgColor = ContextCompat.getColor(this, R.color.vip_type_one_bg)
        val linkColor = ContextCompat.getColor(this, R.color.vip_link_color)

        // The vip_type_one colors, vip_bg background, check drawables and adapter dark mode apply
        // only when the theme name differs from the decoded value.
        if (AppSettings.getThemeName() != StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            binding.backgroundView.setBackgroundResource(R.drawable.vip_bg)
            binding.primaryText.setTextColor(primaryColor)
            binding.secondaryText.setTextColor(secondaryColor)

            binding.radioFirst.setTextColor(primaryColor)
            binding.radioSecond.setTextColor(primaryColor)

            binding.container.setBackgroundColor(bgColor)

            binding.radioFirst.setButtonDrawable(R.drawable.vip_selector_check)
            binding.radioSecond.setButtonDrawable(R.drawable.vip_selector_check)

            binding.priceText.setTextColor(linkColor)
            binding.linkText.setTextColor(linkColor)

            goodsAdapter.setDarkMode(true)
        }

        applyTextStyle()

        val recyclerView = binding.recyclerView

        // Horizontal, not reversed, so goods lie side by side as the decoration expects.
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = goodsAdapter

        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

    }

    private fun onPayModeChanged(checkedId: Int) {
        when (checkedId) {
            R.id.radio_first -> {
                payMode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            R.id.radio_second -> {
                payMode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    private fun onLinkClick(v: View?) {
        val url = AgreementLinks.getAgreementUrl()
        WebViewActivity.LAUNCHER.launch(this, url)
    }

    /**
     * A non-VipGoods item makes the as? cast yield null, clearing selectedGoods and disabling the
     * buy click.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val item = adapter.data[position]

        selectedGoods = item as? VipGoods

        PayloadBundle()
            .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setNote(currentPayMode())
            .build()
            .send()

        (adapter as? VipGoodsAdapter)?.setSelectedPosition(position)

        updateSubmitState()
    }

    /**
     * For goods with a pay mode, hiding radioSecond and checking radioFirst fires the radio group
     * listener, so payMode follows; otherwise radioSecond reappears and the current check is kept.
     */
    private fun updateSubmitState() {
        if (viewModel.hasPayMode(selectedGoods?.goodsId ?: "")) {

            binding.radioSecond.visibility = View.GONE

            binding.radioFirst.isChecked = true

        } else {
            binding.radioSecond.visibility = View.VISIBLE

        }

    }

    private fun applyTextStyle() {
        // The setting's integer is used directly as the size in dip, e.g. 14 gives 14dip for both
        // texts.
        val languageIndex = AppSettings.getRetryCount().toFloat()
        binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, languageIndex)
        binding.linkText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, languageIndex)

        binding.priceText.text = AppSettings.getHost()

    }

    /**
     * The click event is sent after the pay call starts, not before.
     */
    private fun purchaseFrom(goodsData: VipGoods) {
        val shouldAutoCheck = viewModel.hasPayMode(goodsData.goodsId)
        if (shouldAutoCheck) {
            handlePurchase(shouldAutoCheck, goodsData)
        } else {
            viewModel.startPay(this, payMode.toInt(), goodsData.goodsId)
        }
        PayloadBundle()
            .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setNote(currentPayMode())
            .build()
            .send()
        // entryType values other than 0 and 1 send no entry event.
        if (entryType == 0) {
            PayloadBuilder()
                .setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setGoodsId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setSource(currentPayMode())
                .build()
                .send()
        } else if (entryType == 1) {
            PayloadBuilder()
                .setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setGoodsId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setSource(currentPayMode())
                .build()
                .send()
        }
    }


    /**
     * Returns true for every key, so super.onKeyDown never runs and back only leaves through
     * finishWithResult or the dialog paths.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PayloadBundle()
                .setCategory(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setNote(currentPayMode())
                .build()
                .send()

            if (CallManager.locator.locate().isReady()) {
                finishWithResult()
            } else {
                showMineLuckyDialog()
            }
        }
        return true
    }

    /**
     * Successful exits report RESULT_OK; the trial-dialog cancel path reports 10000.
     */
    private fun finishWithResult(isAgreement: Boolean = true) {
        setResult(if (isAgreement) RESULT_OK else 10000)
        finish()
    }

    /**
     * Maps payMode to one of two decoded labels for analytics; any payMode not equal to the
     * compared value gets the second label.
     */
    private fun currentPayMode(): String {
        return if (payMode == StringDecoder.decode(byteArrayOf(), byteArrayOf())) StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GoodsItemDecoration()
    }

    /**
     * _goods fills the list, _payDone finishes, _busy toasts, _toast logs a reason and
     * _rightsValid logs a result.
     */
    private fun observeViewModel() {
        viewModel._goods.observe(this) { onGoodsLoaded(it) }
        viewModel._payDone.observe(this) { onFinishRequested(it) }
        viewModel._busy.observe(this) { onToastRequested(it) }
        viewModel._toast.observe(this) { onToastMessage(it) }
        viewModel._rightsValid.observe(this) {
            onPurchaseResult(it)
        }
    }

    private var autoScrollPosition = 0
    private var autoScrollRunnable: Runnable? = null
    /**
     * Created on the main thread in the constructor, so the runnable runs on the main looper where
     * views can be touched.
     */
    private val handler = Handler()

    // Steps the banner list forward every two seconds and jumps back to the start after the last item
    private fun startAutoScroll() {
        // Snapping keeps each smooth scroll ending on one whole banner.
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.recycler))

        // Touches on the banner go through TouchParentInterceptor.
        findViewById<ViewGroup>(R.id.recycler)?.setOnTouchListener(TouchParentInterceptor())

        autoScrollRunnable = object : Runnable {
            override fun run() {
                // Positions run 1, 2, 3, then back to 0: the first run comes after 1000ms, later
                // ones 2000ms apart.
                if (autoScrollPosition > 2) autoScrollPosition = 0 else autoScrollPosition++

                if (autoScrollPosition == 0) {

                    // Returning to the start uses an instant jump rather than a smooth scroll back
                    // across the banners.
                    findViewById<RecyclerView>(R.id.recycler)?.apply {
                        scrollToPosition(0)
                    }
                } else {

                    findViewById<RecyclerView>(R.id.recycler)?.apply {
                        smoothScrollToPosition(autoScrollPosition)
                    }
                }
                // Re-posting itself keeps the loop going until onDestroy removes it.
                handler.postDelayed(this, 2000)
            }
        }
        handler.postDelayed(autoScrollRunnable!!, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the loop from scrolling views after the activity is
        // destroyed.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
    }

    private var tabIds = arrayListOf(
        R.drawable.vip_hc,
        R.drawable.vip_fx,
        R.drawable.vip_jdpx
    )

    /**
     * The decoded value is discarded; only the call itself runs during construction.
     */
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun handlePurchase(shouldAutoCheck: Boolean, tryGoods: VipGoods?) {
        // The cloud config int defaults to 0, so the agreement dialog appears only when the value
        // is exactly 1.
        val useEasyPayment = CloudConfigs.reader.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0) == 1
        if (useEasyPayment) {
            tryGoods?.let {
                showPurchaseAgreement(shouldAutoCheck, it)

            }
        } else {
            // Without the dialog, pay starts with a fixed decoded mode rather than payMode, and
            // only when goodsId is non-null.
            tryGoods?.let {
                it.goodsId?.let { goodsId ->
                    viewModel.startPay(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()).toInt(), goodsId)
                }
            }
        }
    }

    /**
     * Agreeing starts pay with a fixed decoded mode; cancelling does nothing, leaving the screen
     * open.
     */
    private fun showPurchaseAgreement(shouldAutoCheck: Boolean, tryGoods: VipGoods) {

        PurchaseAgreementDialog(
            this,
            tryGoods,
            onAgree = {
                viewModel.startPay(
                    this,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).toInt(),
                    tryGoods.goodsId
                )
            }, onCancel = {

            }).show()

    }

}
