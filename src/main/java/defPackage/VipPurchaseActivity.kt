/*
 * Runs a VIP purchase screen made of an auto-rotating benefits carousel with indicator dots, a
 * horizontal list of goods loaded through VipViewModel, a countdown timer and buy buttons gated by
 * an agreement checkbox. onBindingReady wires everything in a fixed order: carousel and dots, then
 * countdown text restored from PreferenceStore or seeded from AppSettings, then the countdown or
 * expired layout with its buy listener, then the goods list, LiveData observers and the load
 * request. Countdown state lives in the text views and remainingMillis, and onPause writes the
 * formatted texts and the finished flag back to PreferenceStore so the next launch resumes from
 * them. Purchases go through purchaseGoods or the retention dialog, both branching on
 * viewModel.isAutoRenew, and most user actions send an analytics payload tagged with payTypeCode.
 */
package defPackage

import androidx.recyclerview.widget.PagerSnapHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scanner.app.core.base.util.logEventDefaults
import app.core.base.common.support.util.ToastHelper
import feature.host.main.app.setup.StringDecoder
import feature.host.main.app.ui.IntPairAdapter
import app.main.module.core.vip.R
import feature.host.main.app.ui.TouchParentInterceptor
import app.base.core.lib.common.AgreementLinks
import app.core.base.client.ui.settings.AppSettings
import app.main.module.core.vip.databinding.BindingContract
import ixvilor.cst.ast.ast.cTstekk.dimens.DensityUtils
import app.module.common.base.payment.ui.VipGoodsAdapter
import app.module.common.base.payment.ui.ReasonDialog
import app.base.lib.common.util.model.IntPair
import feature.support.core.api.service.CallManager
import app.core.stats.crash.event.AltPayloadBundle
import app.core.stats.crash.event.PayloadBuilder
import app.core.stats.crash.event.PayloadBundle
import app.ui.base.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import lib.common.util.store.PreferenceStore
import widget.kit.core.statusbar.StatusBarHelper
import lib.ui.util.click.setOnSingleClickListener
import sdk.cloud.config.CloudConfigs
import trade.intelligence.scanning.matrix.base.manager.playHeartAnimLoop
import trade.intelligence.scanning.matrix.base.manager.stopHeartAnimationLoop
import trade.intelligence.scanning.matrix.base.tools.runDelayed
import trade.intelligence.scanning.matrix.payment.api.VipGoods
import trade.intelligence.scanning.matrix.payment.ui.AgreementDefaultCheckDialog
import trade.intelligence.scanning.matrix.payment.ui.PurchaseAgreementDialog
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel

class VipPurchaseActivity : BaseBindingActivity<BindingContract>() {

    /**
     * Selected pay channel as text; it is passed through toInt() in viewModel.pay calls, so every
     * value assigned here, in onPayChannelChanged and in payTypeUpdate must be integer text.
     */
    var payType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Goods the buy buttons act on; set to the first loaded item and replaced on each list tap,
     * and while it is null the buy buttons do nothing.
     */
    private var selectedGoods: VipGoods? = null

    /**
     * Last formatted seconds text from a countdown tick, saved in onPause.
     */
    private lateinit var secondsText: String

    private lateinit var minutesText: String

    /**
     * Holds the hour text from the last tick; onPause checks only this field's isInitialized,
     * which covers all three lateinit texts because each tick assigns them together.
     */
    private lateinit var remainingText: String

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes.
     */
    private val viewModel: VipViewModel by viewModels()
    /**
     * Each pair is one benefit page (icon drawable, text drawable); the count of four also fixes
     * how many indicator dots are inflated and matches the carousel wrapping after position 3.
     */
    private var tabItems =
        arrayListOf(
            IntPair(R.drawable.vip_benefit_icon_1, R.drawable.vip_benefit_text_1),
            IntPair(R.drawable.vip_benefit_icon_2, R.drawable.vip_benefit_text_2),
            IntPair(R.drawable.vip_benefit_icon_3, R.drawable.vip_benefit_text_3),
            IntPair(R.drawable.vip_benefit_icon_4, R.drawable.vip_benefit_text_4),
        )

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val adapter by lazy { VipGoodsAdapter() }
    /**
     * Milliseconds left on the countdown; lowered by 1000 on each tick.
     */
    private var remainingMillis: Long = 0

    /**
     * Drives only the benefit carousel; the countdown uses mainHandler, so the two loops are
     * scheduled independently.
     */
    private val handler = Handler()
    /**
     * Read from the launch intent; 0 and 1 pick the second event in purchaseGoods, and any other
     * value skips that event.
     */
    private var entryMode = 0
    /**
     * Set once the tick reaches zero; persisted in onPause so later launches open in the expired
     * layout.
     */
    private var countdownFinished = false
    /**
     * Only ever set to false here, in showPurchaseDialog; onPause stores it once, when its key is
     * still absent.
     */
    var purchaseDone: Boolean = false

    /**
     * Reposts itself every 2 s after a first delay of 1 s.
     */
    private var autoScrollRunnable: Runnable? = null

    /**
     * Current carousel page, cycling 0 to 3.
     */
    private var scrollPosition = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Maps payType onto one of two codes: equal to the compared value gives the first, anything
     * else the second; used as the note or remark on analytics payloads.
     */
    private val payTypeCode: String
        get() = if (payType == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Called by the base class to create the binding that onBindingReady then receives.
     */
    override fun inflateBinding(inflater: LayoutInflater): BindingContract {
        return BindingContract.inflate(inflater)
    }

    override fun onBindingReady(binding: BindingContract, savedInstanceState: Bundle?) {
        // 初始化
        StatusBarHelper.setTransparent(this)
        StatusBarHelper.setDarkText(this)
        setupTabs()
        setupIndicators()
        // Defaults to 0 when the launch intent has no such extra.
        entryMode = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)

        binding.tvAgreement.text = resources.getString(R.string.vip_agreement)


        // Restores the three saved texts only when a saved countdown exists and its finished flag
        // is false; otherwise fresh values are seeded.
        if (PreferenceStore.getInstance()
                .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !PreferenceStore.getInstance()
                .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            binding.tvHour.text =
                PreferenceStore.getInstance()
                    .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            binding.tvMinute.text = PreferenceStore.getInstance()
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            binding.tvSecond.text = PreferenceStore.getInstance()
                .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        } else {
            // The code splits this value with /60 and %60 into the hour and minute fields, so it
            // is handled as minutes: 90 gives 1 and 30, with seconds taken from a string resource.
            val time = (AppSettings.getTimeoutMillis())

            val text = String.format(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), time / 60
            )
            binding.tvHour.text = text
            val minuteText =
                String.format(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    time % 60
                )
            binding.tvMinute.text = minuteText
            binding.tvSecond.text = getString(R.string.countdown_seconds_default)
        }

        // A stored true flag opens straight in the expired layout; only the button of the chosen
        // layout (tvBuyDiscount or tvBuy) gets a purchase listener for this launch.
        if (PreferenceStore.getInstance()
                .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            binding.layoutCountdown.visibility = View.GONE
            binding.layoutCountdownEnd.visibility = View.VISIBLE
            binding.layoutBottom.setBackgroundResource(R.drawable.bg_countdown_end)
            binding.tvBuyDiscount.setOnSingleClickListener {
                // With the agreement ticked the purchase runs at once; otherwise
                // AgreementDefaultCheckDialog is shown and its confirm callback ticks the box and
                // then buys.
                selectedGoods?.let { goods ->
                    if (binding.ivAgreement.isSelected) {
                        purchaseGoods(goods)
                    } else {
                        AgreementDefaultCheckDialog(this) {
                            binding.ivAgreement.isSelected = true
                            purchaseGoods(goods)
                        }.show()
                    }
                }
            }
        } else {
            binding.layoutCountdown.visibility = View.VISIBLE
            binding.layoutCountdownEnd.visibility = View.GONE
            binding.layoutBottom.setBackgroundResource(R.drawable.bg_countdown)
            binding.tvBuy.setOnSingleClickListener {
                selectedGoods?.let { goods ->
                    if (!binding.ivAgreement.isSelected) {
                        AgreementDefaultCheckDialog(this) {
                            binding.ivAgreement.isSelected = true
                            purchaseGoods(goods)
                        }.show()
                    } else {
                        purchaseGoods(goods)
                    }
                }
            }
        }
        // The close button takes the same path as the back key.
        binding.ivClose.setOnClickListener {
            onAgreementClicked(it)
        }
        binding.rgPayType.setOnCheckedChangeListener { rg, id -> onPayChannelChanged(rg, id) }
        binding.tvAgreement.setOnClickListener { onHelpClick(it) }
        // Initial checkbox state comes from AppSettings, not from the user.
        binding.ivAgreement.isSelected = AppSettings.isRemoteEnabled()
        binding.ivAgreement.setOnClickListener {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
        }

        // When hidden, the buy handlers still read ivAgreement.isSelected, so the value set above
        // decides whether the agreement dialog appears.
        if (!AppSettings.isDefault()) {
            binding.ivAgreement.visibility = View.GONE
            binding.tvAgreement.visibility = View.GONE
        }
        // The adapter must be attached before observing, because onGoodsLoaded writes into it.
        setupRecycler()
        observeViewModel()
        loadGoods()
        val e = PayloadBuilder()
        e.setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.build().send()
        // The pulse starts 300 ms after setup; onDestroy stops both loops.
        runDelayed(300L) {
            binding.ivBuyAnim.playHeartAnimLoop()
            binding.tvBuyDiscount.playHeartAnimLoop()
        }

        // Starts the tick when the stored finished flag is false or the checked key is absent;
        // startCountdown parses the texts set above, so it must run after them.
        if (!PreferenceStore.getInstance()
                .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            || !PreferenceStore.getInstance()
                .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            startCountdown()
        }
    }

    // 权益列表自动轮播，并同步指示器
    private fun setupAutoScroll() {
        // PagerSnapHelper makes each scroll settle on one full page; the touch listener is a
        // TouchParentInterceptor.
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_benefit))
        findViewById<RecyclerView>(R.id.rv_benefit)
            ?.setOnTouchListener(TouchParentInterceptor())
        // Trace: pages 1, 2, 3 are reached by smooth scroll, then at 3 the check jumps back to 0
        // without animation, and the dots follow each step.
        autoScrollRunnable = object : Runnable {
            override fun run() {
                if (scrollPosition > 2) {
                    scrollPosition = 0
                    findViewById<RecyclerView>(R.id.rv_benefit)?.scrollToPosition(0)
                } else {
                    scrollPosition++
                    findViewById<RecyclerView>(R.id.rv_benefit)?.smoothScrollToPosition(scrollPosition)
                }
                updateIndicator(scrollPosition)
                handler.postDelayed(this, 2000L)
            }
        }
        autoScrollRunnable?.let { handler.postDelayed(it, 1000L) }
    }

    /**
     * Runs before setupIndicators; the first carousel step fires 1 s later, by which time the dots
     * exist.
     */
    private fun setupTabs() {
        val tabAdapter: BaseQuickAdapter<IntPair, BaseViewHolder> = IntPairAdapter()
        tabAdapter.setList(tabItems)
        binding.rvBenefit.adapter = tabAdapter
        setupAutoScroll()
    }

    /**
     * Horizontal goods list; item taps go to onGoodsClicked.
     */
    fun setupRecycler() {
        setTabTextSize()
        binding.rvGoods.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvGoods.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onGoodsClicked(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Applies the agreement text size from AppSettings in dp units.
     */
    fun setTabTextSize() {
        val size = AppSettings.getAgreementTextSize()
        binding.tvAgreement.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

    /**
     * Observers are tied to this activity's lifecycle; Boolean values are compared with == true,
     * so a null emission counts as false.
     */
    private fun observeViewModel() {
        viewModel._goods.observe(
            this
        ) { list -> this.onGoodsLoaded(list) }
        viewModel._payDone.observe(
            this
        ) { flag -> this.onPaySuccess(flag == true) }
        viewModel._busy
            .observe(this) { flag -> this.onPayTip(flag == true) }
        viewModel._toast.observe(this) { result ->
            this.onPayError(
                result
            )
        }
        viewModel._cNStatus.observe(
            this
        ) { flag -> this.onPayCanceled(flag == true) }
    }

    /**
     * Turns the three texts into seconds: "01", "30", "00" give 5400 s, so remainingMillis becomes
     * 5,400,000; every text must parse as an integer.
     */
    private fun startCountdown() {
        val endTime = (binding.tvHour.text.toString().toInt() * 3600 +
                binding.tvMinute.text.toString()
                    .toInt() * 60 +
                binding.tvSecond.text.toString().toInt())
        remainingMillis = endTime * 1000L
        startCountDown()
    }

    // 每秒刷新一次倒计时
    private fun startCountDown() {
        // Each tick waits 1 s, shows the current value, then lowers it: 5,400,000 ms shows 1, 30,
        // 0 and leaves 5,399,000 for the next tick.
        mainHandler.postDelayed({
            if (remainingMillis > 0) {
                val hours = (remainingMillis / 3600000).toInt()
                val minutes = ((remainingMillis % 3600000) / 60000).toInt()
                val seconds = ((remainingMillis % 60000) / 1000).toInt()

                binding.tvHour.text = String.format(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), hours
                )
                remainingText = binding.tvHour.text.toString()
                binding.tvMinute.text = String.format(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), minutes
                )
                minutesText = binding.tvMinute.text.toString()
                binding.tvSecond.text = String.format(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), seconds
                )
                secondsText = binding.tvSecond.text.toString()
                remainingMillis -= 1000
                // Re-posts itself, so the loop runs until remainingMillis is no longer positive.
                startCountDown()
            } else {
                // Switches to the same expired layout onBindingReady shows when the stored flag is
                // true.
                countdownFinished = true
                binding.layoutCountdown.visibility = View.GONE
                binding.layoutCountdownEnd.visibility = View.VISIBLE
                binding.layoutBottom.setBackgroundResource(R.drawable.bg_countdown_end)
            }
        }, 1000L)
    }


    /**
     * Only checks the default radio button for auto-renew goods; it never unchecks it.
     */
    private fun refreshCheckbox() {
        if (viewModel.isAutoRenew(selectedGoods?.goodsId ?: "")) {
            binding.rbPayDefault.isChecked = true
        }
    }

    /**
     * Auto-renew goods go to payAutoRenew, which uses a fixed channel; other goods pay with
     * payType, then analytics events are sent.
     */
    private fun purchaseGoods(goods: VipGoods) {
        val isAll = viewModel.isAutoRenew(goods.goodsId)
        if (isAll) {
            payAutoRenew(isAll, goods)
        } else {
            viewModel.pay(this, payType.toInt(), goods.goodsId)
        }
        val e = PayloadBundle()
        e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNext(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNote(payTypeCode)
        e.build().send()
        val bundle: AltPayloadBundle
        val content: String
        // Entry modes 0 and 1 each label a second event; any other mode returns before it is
        // built.
        when (entryMode) {
            0 -> {
                bundle = AltPayloadBundle()
                bundle.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            1 -> {

                bundle = AltPayloadBundle()
                bundle.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                content = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            else -> return
        }
        bundle.setContent(content)
        bundle.setRemark(payTypeCode)
        bundle.build().send()
    }

    /**
     * Back sends an event, then finishes if the located service reports ready and otherwise shows
     * the retention dialog; every key code returns true, so no key event reaches the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val e = PayloadBundle()
            e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.setNext(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            e.setNote(payTypeCode)
            e.build().send()
            if (CallManager.locator.locate().isReady()) {
                finishFromDialog()
            } else {
                showPurchaseDialog()
            }

            return true
        }
        return true
    }

    /**
     * Stops the heart animations started in onBindingReady.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopHeartAnimationLoop(binding.ivBuyAnim)
        stopHeartAnimationLoop(binding.tvBuyDiscount)
    }

    /**
     * Saves the countdown texts and finished flag so the next launch restores them in
     * onBindingReady.
     */
    override fun onPause() {
        super.onPause()
        if (::remainingText.isInitialized) {
            PreferenceStore.getInstance()
                .putBoolean(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), countdownFinished
                )
            PreferenceStore.getInstance().putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                remainingText
            )
            PreferenceStore.getInstance().putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                minutesText
            )
            PreferenceStore.getInstance().putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                secondsText
            )
        }
        // Written only when the key is absent, so a value stored once is kept across later pauses.
        if (!PreferenceStore.getInstance()
                .contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            PreferenceStore.getInstance().putBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                purchaseDone
            )
        }
    }

    /**
     * With no retained goods the activity finishes with no explicit result; otherwise the unit
     * suffix and original price are stored before ReasonDialog is shown.
     */
    private fun showPurchaseDialog() {
        val goods = viewModel.retainGoods ?: run {
            purchaseDone = false
            finish()
            return
        }
        PreferenceStore.getInstance().putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            goods.extra?.unitSuffix
        )
        PreferenceStore.getInstance().putString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()), goods.oriPrice
        )
        // Confirming ticks the agreement and pays, taking the pay type chosen in the dialog for
        // goods that are not auto-renew; dismissing finishes with result 10000 and stores a true
        // flag.
        ReasonDialog(this, goods, {
            val isAll = viewModel.isAutoRenew(goods.goodsId)
            binding.ivAgreement.isSelected = true
            if (isAll) {
                payAutoRenew(isAll, goods)
            } else {
                payTypeUpdate(it)
                viewModel.pay(this, payType.toInt(), goods.goodsId)
            }
        }, {
            finishFromDialog(false)
            PreferenceStore.getInstance()
                .putBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        }).show()
    }

    /**
     * Returns a new decoration on each call.
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpacingDecoration()
    }

    /**
     * Puts 20 dp right of item 0 and 20 dp left of item 1, a 40 dp gap between two goods; other
     * positions get no offset.
     */
    internal class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            when (position) {
                0 -> outRect.right = DensityUtils.dpToPx(20)
                1 -> outRect.left = DensityUtils.dpToPx(20)
            }
        }
    }

    /**
     * The result arrives through the _goods observer, not as a return value.
     */
    fun loadGoods() {
        viewModel.loadGoods()
    }

    /**
     * Gives the dot at position the selected drawable and all others the normal one; an
     * out-of-range position leaves every dot normal.
     */
    fun updateIndicator(position: Int) {

        val count = binding.layoutIndicator.childCount
        if (count > 0) {
            var index = 0
            do {
                binding.layoutIndicator.getChildAt(index).setBackgroundResource(
                    if (index == position) R.drawable.indicator_selected else R.drawable.indicator_normal
                )

            } while (++index < count)
        }
    }

    // 每个权益项对应一个指示点
    fun setupIndicators() {
        // The do-while increments first and runs exactly size times, inflating one dot per benefit
        // with attachToRoot false before adding it; dot 0 is then marked.
        val size = tabItems.size
        if (size > 0) {
            var index = 0
            do {
                index++
                val view = LayoutInflater.from(this)
                    .inflate(R.layout.item_benefit_indicator, binding.layoutIndicator, false)
                binding.layoutIndicator.addView(view)
            } while (index < size)
        }
        updateIndicator(0)
    }

    /**
     * RESULT_OK by default, 10000 for the dismiss path; the caller receives it only when started
     * through startActivityForResult in start.
     */
    fun finishFromDialog(flag: Boolean = true) {
        setResult(
            if (flag) RESULT_OK else 10000
        )
        finish()
    }

    /**
     * Shows a toast only while the busy flag is true.
     */
    fun onPayTip(flag: Boolean) {
        if (flag) {
            ToastHelper.show(
                this,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }

    /**
     * Sends the error event with the selected goods id and message, using empty strings for nulls.
     */
    fun onPayError(message: String?) {
        val e = AltPayloadBundle()
        e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNote(payTypeCode)
        e.setContent(selectedGoods?.goodsId ?: "")
        e.setExtra(message ?: "")
        e.build().send()
    }

    /**
     * On success clears a stored flag, shows a toast and finishes with RESULT_OK.
     */
    fun onPaySuccess(success: Boolean) {
        if (success) {
            PreferenceStore.getInstance().putBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), false
            )
            ToastHelper.show(
                this,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            finishFromDialog()
        }
    }

    /**
     * A null or empty list returns before the load event is sent.
     */
    private fun onGoodsLoaded(list: List<VipGoods>?) {
        // 上报套餐加载事件（仅非空列表）
        if (list == null || list.isEmpty()) return
        val e = PayloadBuilder()
        e.setEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.build().send()
        // 两个套餐时添加间距
        if (list.size == 2) {
            binding.rvGoods.addItemDecoration(createItemDecoration())
        }

        // 默认选中第一项
        selectedGoods = list.first()

        // 按隐藏规则过滤
        val allowed =
            list.filter { goods ->
                goods.extra?.isHidden == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

        // Only goods that pass the hidden-flag filter and have isTrial 0 are shown; the first of
        // them supplies the button unit and price texts, while selectedGoods comes from the
        // unfiltered list.
        val proto = allowed.filter { it.isTrial == 0 }
        // 更新按钮文案（取首项）
        binding.tvBuy.text = getString(
            R.string.vip_buy_unit,
            proto.first().extra?.unitSuffix
        )
        binding.tvPrice.text = getString(
            R.string.vip_price,
            proto.first().price
        )
        if (viewModel.isAutoRenew(selectedGoods?.goodsId ?: "")) {
            logEventDefaults(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
        // 更新列表与默认选中
        adapter.setList(proto)
        // Highlights the first displayed item to match the default selection.
        adapter.setSelectedPosition(0)
        refreshCheckbox()
    }


    /**
     * Handles the close button: sends an event, then finishes or shows the retention dialog, as
     * the back key does.
     */
    fun onAgreementClicked(view: View) {
        val e = PayloadBundle()
        e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNext(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNote(payTypeCode)
        e.build().send()
        if (CallManager.locator.locate().isReady()) {
            finishFromDialog()
        } else {
            showPurchaseDialog()
        }
    }


    /**
     * Maps the two radio ids to pay channels; any other id leaves payType unchanged.
     */
    fun onPayChannelChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_pay_first -> payType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            R.id.rb_pay_second -> payType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Opens the agreement URL from AgreementLinks in WebViewActivity.
     */
    fun onHelpClick(view: View?) {
        val url = AgreementLinks.getAgreementUrl()
        WebViewActivity.LAUNCHER.start(
            this,
            url
        )
    }

    /**
     * The safe cast yields null for a non-VipGoods item, which disables the buy buttons; then it
     * logs, highlights the row and refreshes the radio.
     */
    fun onGoodsClicked(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        selectedGoods = adapter.data[position] as? VipGoods

        val e = PayloadBundle()
        e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNext(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNote(payTypeCode)
        e.build().send()
        if (adapter is VipGoodsAdapter) {
            adapter.setSelectedPosition(position)
        }
        refreshCheckbox()

    }

    /**
     * Sends the cancel event whatever value the flag has.
     */
    fun onPayCanceled(success: Boolean) {

        val e = AltPayloadBundle()
        e.setLabel(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        e.setNote(payTypeCode)
        e.setContent(selectedGoods?.goodsId ?: "")
        e.build().send()
    }

    /**
     * Used by the ReasonDialog confirm callback to set the channel chosen there.
     */
    private fun payTypeUpdate(s: String) {
        payType = s
    }

    /**
     * A cloud config value of 1 shows the agreement dialog before paying; otherwise it pays at
     * once with a fixed channel; a null item or goods id does nothing, and payMode is only passed
     * through.
     */
    fun payAutoRenew(payMode: Boolean, item: VipGoods?) {
        if (CloudConfigs.getInt(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), 0
            ) == 1
        ) {
            if (item != null) {
                showAgreementDialog(payMode, item)
            }
        } else if (item != null) {
            item.goodsId?.let {
                viewModel.pay(
                    this,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).toInt(), it
                )
            }
        }
    }

    /**
     * Confirm pays with a fixed channel; the cancel callback is empty, so the dialog just closes.
     */
    fun showAgreementDialog(payMode: Boolean, item: VipGoods) {
        PurchaseAgreementDialog(
            this, item, {
                viewModel.pay(
                    this,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ).toInt(), item.goodsId
                )
            }, {

            }).show()
    }

    companion object {
        /**
         * Activity callers start it for result with request code 101 so finishFromDialog's codes
         * reach them; other contexts rely on FLAG_ACTIVITY_NEW_TASK and get no result.
         */
        fun start(context: Context, entryMode: Int) {
            val intent = Intent(context, VipPurchaseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entryMode)
            if (context is Activity) {
                context.startActivityForResult(intent, 101)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
