/*
 * Runs the splash screen's timed progress bar alongside an asynchronous user attribution request,
 * and finishes the screen once both have settled. setupProgress starts a 0-to-100 animator and
 * registers attributionListener. Both the animator's final frame and the listener lead into
 * proceedWith, which uses progressDone, navigated and the stored attribution to choose whether to
 * cache and notify an attribution, cut the animation short, or finish. finishWithAttribution reads
 * the cached value back, stores it, passes it to the constructor callback and finishes the
 * activity.
 */
package trade.raptor.matrix.splash.business

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import app.feature.splash.ui.screen.UrlSigner
import app.feature.splash.ui.screen.databinding.SplashViewBinding
import client.component.host.AttributionNotifier
import app.core.sdk.crash.attribution.UserAttributionProvider
import core.splash.business.config.SplashConfig
import core.splash.business.delegate.api.SplashBusinessDelegate
import feature.host.main.app.setup.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import trade.component.runtime.UserAttribution

class SplashCoreBusinessDelegateImpl(
    private val activity: UrlSigner,
    private val attributionCallback: (UserAttribution) -> Unit
) : SplashBusinessDelegate {

    private val applicationContext: Context by lazy{ activity.getApplicationContext() }
    /**
     * Becomes true once the animator reaches 100, and decides which branch proceedWith takes.
     */
    private val progressDone = AtomicBoolean(false)
    /**
     * Set when an attribution arrived before the bar finished and was already cached and notified,
     * so the later completed-progress pass skips doing that a second time.
     */
    private val navigated = AtomicBoolean(false)
    /**
     * Stays null until attributionListener fires; if it is still null when progress completes,
     * NATURAL is used instead.
     */
    private val attribution = AtomicReference<UserAttribution?>()
    private var progressAnimator: ValueAnimator? = null

    /**
     * One instance is registered in setupProgress and removed in proceedWith and onDestroy. The
     * result is stored before proceedWith runs so that its branch can see it.
     */
    val attributionListener: (UserAttribution) -> Unit = {
        attribution.set(it)
        proceedWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onAttach(binding: SplashViewBinding) {
        setupProgress(binding)
    }

    override fun onDestroy() {
        UserAttributionProvider.getInstance().removeAttributionListener(attributionListener)
        // Cancelling, unlike end(), does not deliver the final frame, so tearing down the screen
        // does not start the finish path.
        progressAnimator?.cancel()
        progressAnimator = null
    }

    /**
     * Example: an UNNATURAL result arrives at 40%. The else branch caches and notifies it, sets
     * navigated and ends the animator. The animator's jump to 100 re-enters here with progressDone
     * true, navigated suppresses a repeat notify, and finishWithAttribution runs. Any other
     * attribution value returns without finishing.
     */
    private fun proceedWith(reason: String) {
        if (progressDone.get()) {
            // 读条完成
            when (attribution.get()) {
                // The bar ran out with no attribution, so the listener is removed and NATURAL is
                // cached and notified in its place.
                null -> {
                    UserAttributionProvider.getInstance().removeAttributionListener(attributionListener)
                    UserAttributionProvider.getInstance().cacheAttribution(applicationContext, UserAttribution.NATURAL)
                    AttributionNotifier.instance.notifyAttribution(UserAttribution.NATURAL)
                }

                UserAttribution.UNNATURAL -> {
                    if (!navigated.get()) {
                        UserAttributionProvider.getInstance().cacheAttribution(applicationContext, UserAttribution.UNNATURAL)
                        AttributionNotifier.instance.notifyAttribution(UserAttribution.UNNATURAL)
                    }
                }

                UserAttribution.NATURAL -> {
                    if (!navigated.get()) {
                        UserAttributionProvider.getInstance().cacheAttribution(applicationContext, UserAttribution.NATURAL)
                        AttributionNotifier.instance.notifyAttribution(UserAttribution.NATURAL)
                    }
                }

                else -> return
            }
            // 导航结束
            finishWithAttribution()
        } else {
            // 读条没结束 此时可以直接导航了
            when (attribution.get()) {
                UserAttribution.UNNATURAL -> {
                    UserAttributionProvider.getInstance().cacheAttribution(applicationContext, UserAttribution.UNNATURAL)
                    AttributionNotifier.instance.notifyAttribution(UserAttribution.UNNATURAL)
                    // Must be set before end() below, because end() delivers the final frame
                    // synchronously, which re-enters proceedWith.
                    navigated.set(true)
                    val animator = this.progressAnimator ?: throw IllegalArgumentException(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()
                    )
                    animator.end()
                }
                UserAttribution.NATURAL -> {
                    UserAttributionProvider.getInstance().cacheAttribution(applicationContext, UserAttribution.NATURAL)
                    AttributionNotifier.instance.notifyAttribution(UserAttribution.NATURAL)
                    navigated.set(true)
                    this.progressAnimator?.also { it.end() }
                        ?: throw IllegalArgumentException(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString()
                    )
                }
                else -> return
            }
        }
    }

    private fun finishWithAttribution() {
        // Reads back the value proceedWith just cached; if none is found it throws rather than
        // finishing with no attribution.
        val currentAttribution = UserAttributionProvider.getInstance().getAttributionFor(applicationContext)
            ?: throw IllegalStateException(StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString())
        UserAttributionProvider.getInstance().storeAttribution(applicationContext, currentAttribution)
        attributionCallback.invoke(currentAttribution)
        activity.finish()
    }

    private fun setupProgress(binding: SplashViewBinding) {
        with(binding.progressBar){
            visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(0, 100).also { progressAnimator = it }.also { it ->
                it.duration = SplashConfig.LOCATOR.getAttribution().elapsedMillis()
                setMaxValue(100)
                setType(1)

                it.addUpdateListener { animation ->
                    val valueAnimated = animation.animatedValue as Int
                    setProgress(valueAnimated)
                    // Only the frame at 100 completes the progress; earlier frames just update the
                    // bar.
                    if (valueAnimated < 100) {
                        return@addUpdateListener
                    }
                    progressDone.compareAndSet(false, true)
                    proceedWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
            animator.start()
        }
        // Requested after progressAnimator is assigned, so a result delivered right away still
        // finds an animator to end.
        UserAttributionProvider.getInstance().requestAttribution(applicationContext, attributionListener)
    }

}
