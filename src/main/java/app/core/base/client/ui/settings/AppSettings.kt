package app.core.base.client.ui.settings

import com.jalvirio.scanaccts.R
import sdk.base.core.AppSdk
import sdk.cloud.config.CloudConfigs

/**
 * Remote-tunable look of the purchase pages and the one-tap login switch (cloud config, with local defaults
 * when no value was fetched).
 * None of these unlocks anything: they only choose texts, sizes and default check states.
 */
object AppSettings {
    private fun int(key: String, def: Int) = CloudConfigs.reader.getInt(key, def)
    private fun flag(key: String, def: Boolean) = int(key, if (def) 1 else 0) == 1
    private fun text(key: String, defRes: Int) =
        CloudConfigs.reader.getString(key, "").takeIf { it.isNotEmpty() } ?: AppSdk.getContext().getString(defRes)

    /** Duration of the VIP intro animation, ms. */
    @JvmStatic
    fun getDuration(): Long = CloudConfigs.reader.getLong("vip_intro_duration_ms", 3000L)

    /** Text of the buy button of the goods page. */
    @JvmStatic
    fun getName(): String = text("vip_buy_button_text", R.string.vipb_buy_now)

    /** Default check state of the agreement box (goods page). */
    @JvmStatic
    fun isAgreed(): Boolean = flag("vip_agreement_checked", false)

    /** Whether the agreement check box and its texts are shown. */
    @JvmStatic
    fun isRemoteEnabled(): Boolean = flag("vip_agreement_box_shown", true)

    /** Theme name of the goods page; the default keeps the standard theme. */
    @JvmStatic
    fun getThemeName(): String = CloudConfigs.reader.getString("vip_page_theme", "") ?: ""

    /** Text size (dp) of the agreement texts. */
    @JvmStatic
    fun getRetryCount(): Int = int("vip_agreement_text_size", 12)

    /** Auto-renew notice shown under the price. */
    @JvmStatic
    fun getHost(): String = text("vip_renew_tip_text", R.string.vipb_renew_tip)

    /** Default check state of the agreement box (goods page 2). */
    @JvmStatic
    fun isThumbnailDefault(): Boolean = flag("vip_agreement_checked_2", false)

    /** Whether the purchase page shows its agreement box / the order page takes its extra query. */
    @JvmStatic
    fun isDefault(): Boolean = flag("vip_agreement_box_shown_3", true)

    /** Length of the offer countdown, minutes. */
    @JvmStatic
    fun getTimeoutMillis(): Int = int("vip_offer_countdown_minutes", 30)

    /** Text size (dp) of the agreement text of the purchase page. */
    @JvmStatic
    fun getAgreementTextSize(): Int = int("vip_agreement_text_size_3", 12)

    /** Default check state of the agreement box of the retention dialog. */
    @JvmStatic
    fun isKeyActive(): Boolean = flag("vip_retention_agreement_checked", false)

    /** Whether the retention dialog shows its agreement box. */
    @JvmStatic
    fun isActive(): Boolean = flag("vip_retention_agreement_shown", true)

    /** Whether the one-tap phone login may start (cloud switch, on by default). */
    @JvmStatic
    fun isLoginReady(): Boolean = flag("one_tap_login_enabled", true)

    /** Tip text of the goods offer dialog. */
    @JvmStatic
    fun getTipText(): String = text("vip_offer_tip_text", R.string.vipv_offer_tip)

    /** Text size (sp) of the tip of the goods offer dialog. */
    @JvmStatic
    fun getTipTextSize(): Float = int("vip_offer_tip_text_size", 12).toFloat()
}
