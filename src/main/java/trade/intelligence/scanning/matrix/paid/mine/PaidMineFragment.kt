/*
 * Renders a profile screen made of a header and a fixed list of option rows. refreshVipInfo reads
 * readiness and expiry from CallManager and passes them to updateUiByVipState, the one place the
 * header views are rewritten. The fragment subscribes to EventBus when its content view is created
 * and unsubscribes in onDestroyView, so a VipStateChangeEvent reruns the refresh only while views
 * exist. The rows are bound by an anonymous adapter over options: TitleOption rows show the device
 * IMEI, and ActionOption rows run their click lambda.
 */
package trade.intelligence.scanning.matrix.paid.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingFragment
import base.ui.core.fragment.util.DisplayUtil
import com.blankj.utilcode.util.SpanUtils
import widget.kit.core.click.setOnClick as throttleClick
import common.recycler.decoration.divider.DividerBuilder
import common.time.format.date.DateFormatter
import module.core.app.common.feature.mine.R
import app.core.common.base.module.mine.databinding.MineHeaderBinding
import app.core.common.base.module.mine.databinding.MineScrollBinding
import feature.support.core.api.service.CallManager
import module.core.app.common.manager.SettingManager
import module.core.app.common.manager.StatisticsManager
import feature.host.main.app.setup.StringDecoder
import app.modules.base.device.DeviceInfoService
import module.service.api.support.ServiceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import raptor.matrix.common.base.StatusBarMode
import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog
import java.util.Date

class PaidMineFragment : BaseBindingFragment<MineScrollBinding>() {
    /**
     * Sealed, so the when in onBindViewHolder covers every subtype, and a new subtype needs a new
     * branch there. Labels are lambdas, so strings are resolved at bind time rather than when the
     * list is built.
     */
    sealed class Option {
        abstract val iconRes: Int
        abstract val labelProvider: (Context) -> CharSequence
    }

    /**
     * A row with no action: binding shows a value text instead of the right arrow and removes any
     * click listener.
     */
    data class TitleOption(
        @DrawableRes override val iconRes: Int, override val labelProvider: (Context) -> CharSequence
    ) : Option()

    /**
     * A row that shows the right arrow and passes the row view's context to onClick on a throttled
     * click.
     */
    data class ActionOption(
        @DrawableRes override val iconRes: Int,
        override val labelProvider: (Context) -> CharSequence,
        val onClick: (Context) -> Unit,
    ) : Option()

    /**
     * Every row, of either kind, uses the same MineHeaderBinding layout for icon, label, value and
     * arrow.
     */
    class OptionViewHolder(val binding: MineHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /** 初始化选项数据 */
    private val options = listOf(
        ActionOption(R.drawable.ic_mine_statistics, labelProvider = {
            getString(R.string.mine_statistics)
        }, onClick = {
            StatisticsManager.locator.get().onPageViewed(it)
        }),
        ActionOption(R.drawable.ic_mine_help_center, labelProvider = {
            getString(R.string.mine_help_center)
        }, onClick = {
            ServiceHelper.openHelpCenter(it)
        }),
        ActionOption(R.drawable.ic_mine_customer_service, labelProvider = {
            getString(R.string.mine_customer_service)
        }, onClick = {
            ServiceHelper.openCustomerService(it)
        }),
        ActionOption(R.drawable.ic_mine_online_chat, labelProvider = {
            getString(R.string.mine_online_chat)
        }, onClick = {
            ServiceHelper.openOnlineChat(it)
        }),
        TitleOption(R.drawable.ic_mine_device_id, labelProvider = {
            getString(R.string.mine_device_id)
        }),
    )

    override fun shouldApplyPadding() = true

    override fun getStatusBarMode() = StatusBarMode.DarkMode

    /**
     * formattedTime is built only when isReady is true, otherwise null is passed. expireTime is
     * used as epoch milliseconds through Date.time.
     */
    fun refreshVipInfo() {
        val isReady = CallManager.locator.get().isReady()
        val expireTime = CallManager.locator.get().getExpireTime()
        val formattedTime = when {
            isReady -> {
                DateFormatter.format(Date().also { it.time = expireTime },
                    DateFormatter.pattern(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
            else -> null
        }
        updateUiByVipState(isReady, formattedTime)
    }

    /**
     * Needs a live binding, so it must run after onContentViewCreated. Example: with isVip true,
     * the date and footer show, the top margin is 66dp, the VIP title is set and the card is
     * hidden. With false, the footer text is cleared, the margin is 44dp, the login title is set
     * and the card is shown.
     */
    fun updateUiByVipState(isVip: Boolean, formattedTime: String?) {
        binding.dateView.isVisible = isVip
        binding.footerView.isVisible = isVip
        when {
            isVip -> {
                when {
                    // With the privilege, the footer shows a fixed decoded text and formattedTime
                    // is not used.
                    CallManager.locator.get().hasPrivilege() -> {
                        SpanUtils.with(binding.footerView)
                            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .create()
                    }
                    else -> {
                        // A null formattedTime adds an empty suffix, so only the prefix shows.
                        SpanUtils.with(binding.footerView)
                            .append(getString(R.string.vip_expire_time_prefix))
                            .append(formattedTime ?: "")
                            .create()
                    }
                }
            }
            else -> {
                binding.footerView.text = null
            }
        }
        (binding.contentLayout.layoutParams as FrameLayout.LayoutParams).let {
            it.topMargin = DisplayUtil.dp(if (isVip) 66 else 44)
            binding.contentLayout.layoutParams = it
        }
        binding.titleView.text = getString(if (isVip) R.string.vip_title else R.string.login_title)
        binding.cardView.isVisible = !isVip
        // Each refresh replaces the previous listener. Which branch runs is decided by
        // SettingManager when the card is clicked, not when the header is refreshed.
        binding.cardView.throttleClick {
            when {
                SettingManager.locator.get().isEnabled() -> {
                    CallManager.locator.get().hideDialog(requireContext(), 1)
                }
                else -> {
                    CallManager.locator.get().showDialog(requireContext(), 1)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipStateChangeEvent) {
        when {
            // Skips the refresh when the fragment is no longer added.
            isAdded -> {
                refreshVipInfo()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in onContentViewCreated. Without it, registering again for a
        // recreated view would make EventBus throw, because one subscriber cannot be registered
        // twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onContentViewCreated(binding: MineScrollBinding, savedInstanceState: Bundle?) {
        super.onContentViewCreated(binding, savedInstanceState)
        EventBus.getDefault().register(this)
        // Sets the first header state. Later changes arrive only through VipStateChangeEvent.
        refreshVipInfo()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The divider is inset 16dp at each end and is 0.5dp thick.
            addItemDecoration(DividerBuilder(context).margin(DisplayUtil.dp(16), DisplayUtil.dp(16))
                .size(DisplayUtil.dp(0.5)).drawable(ContextCompat.getDrawable(context, R.color.mine_divider)).build())
            adapter = object : RecyclerView.Adapter<OptionViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
                    return OptionViewHolder(MineHeaderBinding.inflate(LayoutInflater.from(parent.context)))
                }

                // The list is fixed, so the adapter never has to send change notifications.
                override fun getItemCount(): Int = options.size

                override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
                    val context = holder.itemView.context
                    val option = options[position]
                    holder.binding.leftIconView.setImageResource(option.iconRes)
                    holder.binding.footerView.text = option.labelProvider(context)
                    when (option) {
                        is TitleOption -> {
                            holder.binding.labelView.isVisible = true
                            // getImei is called again on every bind of this row.
                            holder.binding.labelView.text = DeviceInfoService.LOCATOR.get().getImei(context)
                            holder.binding.rightIconView.isVisible = false
                            // Holders are recycled, so this holder may still have a listener left
                            // from an ActionOption row.
                            holder.itemView.setOnClickListener(null)
                        }
                        is ActionOption -> {
                            holder.binding.labelView.isVisible = false
                            // Clears the IMEI text a recycled holder may still show from a
                            // TitleOption row.
                            holder.binding.labelView.text = null
                            holder.binding.rightIconView.isVisible = true
                            holder.itemView.throttleClick { option.onClick(context) }
                        }
                    }
                }
            }
        }
        binding.footerButton.throttleClick {
            // If the fragment has no activity any more, the click does nothing.
            activity?.let { ContactCustomerServiceDialog(it).show() }
        }
        binding.headerButton.throttleClick {
            CallManager.locator.get().init(requireContext())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MineScrollBinding.inflate(inflater)

    companion object {
        /** 创建Fragment */
        fun newInstance() = PaidMineFragment().apply {
            // Gives the fragment an empty, non-null arguments Bundle.
            arguments = Bundle()
        }
    }
}
