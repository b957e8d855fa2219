/*
 * A full-screen, top-anchored guide dialog with a transparent background and a hidden status bar.
 * The confirm button dismisses it and reports a tracker event. The back key and the back button
 * both cancel it and then finish the host Activity if it is still alive.
 */
package trade.intelligence.scanning.matrix.scan.heartrate.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import core.common.base.ui.res.DrawableIds
import app.support.kit.core.res.LayoutIds
import core.common.base.ui.res.ViewIds
import feature.host.main.app.setup.StringDecoder
import app.core.base.common.support.dialog.SizedDialog

import analytics.core.api.tracker.Tracker

/**
 * Because the root passed to inflate is not null, the guide layout is attached to the new
 * FrameLayout and that FrameLayout is returned, so SizedDialog receives the wrapper sized to
 * MATCH_PARENT in both directions.
 */
public class HeartRateGuideDialog(private val hostContext: Context) :
    SizedDialog(
        hostContext,
        LayoutInflater.from(hostContext).inflate(LayoutIds.guideLayout, FrameLayout(hostContext)),
        MATCH_PARENT,
        MATCH_PARENT,
        0, 1.0f
    ), DialogInterface.OnDismissListener
{

    private val closeCallback: () -> Unit = {
        if (isShowing) {
            dismiss()
        }
    }

    //
    // Override instance methods
    //

    @Suppress("deprecation")
    override fun onBackPressed() {
        super.onBackPressed()

        val context = hostContext
        // The host is finished only if it is an Activity that is neither finishing nor destroyed,
        // so a repeated back press does not call finish a second time.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            context.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touches outside the dialog do not close it; only back and the two buttons do.
        setCanceledOnTouchOutside(false)
        setOnDismissListener(this)
        // window is null only when the dialog has no window, and then these settings are skipped.
        window?.apply {
            attributes.gravity = Gravity.TOP
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setBackgroundDrawableResource(DrawableIds.transparentBackground)
            // On API 30 and later the status bar is hidden through the insets controller; older
            // versions fall back to the FULLSCREEN window flag.
            if (Build.VERSION.SDK_INT >= 30) {
                insetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                @Suppress("deprecation")
                setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

        // Confirm dismisses before reporting, and unlike back it leaves the host Activity running.
        findViewById<TextView>(ViewIds.confirmButton).setOnClickListener {
            dismiss()

            Tracker.instance()
                .report(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), true
                )
        }
        // Reuses onBackPressed, so this button also finishes the host Activity.
        findViewById<ImageView>(ViewIds.backButton).setOnClickListener {
            onBackPressed()
        }
    }

    // Registered as the dismiss listener in onCreate, but it does nothing.
    override fun onDismiss(dialog: DialogInterface?) = Unit
}
