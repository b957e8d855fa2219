/*
 * Shows a full-screen dialog that cannot be cancelled by the user, binds a goods item's original
 * price, price and two unit-price texts, and asks the user to pick one of two radio options.
 * onCreate sends an analytics event, sets up the window, fills the texts, wires the buttons and
 * radio group, and starts a looping animation on the confirm button, which dismiss later stops.
 * The radio listener writes the shared reason field. The confirm handler passes reason to
 * onConfirm, the close handler calls onCancel, and each of them then dismisses the dialog.
 */
package app.module.common.base.payment.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.core.stats.crash.event.AltPayloadBundle;
import app.core.stats.crash.event.PayloadBundle;
import feature.host.main.app.setup.StringDecoder;
import app.module.common.base.payment.DrawableIds;
import app.module.common.base.payment.LayoutIds;
import feature.host.main.app.ui.ResourceIds;
import app.module.common.base.payment.ViewIds;
import app.core.base.common.support.dialog.SizedDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import trade.intelligence.scanning.matrix.base.manager.AnimatorManagerKt;
import trade.intelligence.scanning.matrix.payment.api.VipGoods;

public final class ReasonDialog extends SizedDialog {

    public final Context context;
    public final VipGoods goods;
    public final Function1<String, Unit> onConfirm;
    public final Function0<Unit> onCancel;
    /**
     * Starts from a decoded default, so confirming without touching the radio group hands that
     * default to onConfirm.
     */
    public String reason = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The two-argument inflate with a non-null root attaches the layout to the new FrameLayout and
     * returns that FrameLayout, so the frame is the view passed to SizedDialog.
     */
    public ReasonDialog(Context context,
                        VipGoods goods,
                        Function1<? super String, Unit> onConfirm,
                        Function0<Unit> onCancel) {
        // Mask 16 leaves the fifth argument at its default value
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialogReason, new FrameLayout(context)),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.6f, 16, null);
        this.context = context;
        this.goods = goods;
        // The caller's callback, typed to accept any supertype of String, is stored as a
        // String-taking function; it is only ever invoked with reason.
        this.onConfirm = (Function1<String, Unit>) onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh event is built and sent each time onCreate runs, before any view is bound.
        AltPayloadBundle openEvent = new AltPayloadBundle();
        openEvent.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        openEvent.build().send();
        // Neither an outside touch nor the back key closes the dialog, so the user leaves through
        // the close or confirm button, each of which fires its callback first.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window win = getWindow();
        // All window setup is skipped when no window is attached.
        if (win != null) {
            win.getAttributes().gravity = Gravity.TOP;
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.setBackgroundDrawableResource(DrawableIds.dialogBackground);
            // On API 30 and above the insets controller hides the status bar. Older releases use
            // the fullscreen window flag, which has the same effect there.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController controller = win.getInsetsController();
                if (controller != null) {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            } else {
                win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        ((TextView) findViewById(ViewIds.originalPrice)).setText(goods.getOriPrice());
        ((TextView) findViewById(ViewIds.originalPriceAlt)).setText(goods.getOriPrice());
        ((TextView) findViewById(ViewIds.price)).setText(goods.getPrice());
        ((TextView) findViewById(ViewIds.unitPrice)).setText(context.getString(ResourceIds.unitPriceFormat,
                goods.getExtra() == null ? null : goods.getExtra().getUnitSuffix()));
        ((TextView) findViewById(ViewIds.unitPriceAlt)).setText(context.getString(ResourceIds.unitPriceFormatAlt,
                goods.getExtra() == null ? null : goods.getExtra().getUnitSuffix()));

        ((ImageView) findViewById(ViewIds.closeButton)).setOnClickListener(v -> onCancelClick(this, v));
        ((TextView) findViewById(ViewIds.confirmButton)).setOnClickListener(v -> onConfirmClick(this, v));
        // The loop started here keeps running until dismiss stops it on the same view.
        TextView confirm = findViewById(ViewIds.confirmButton);
        if (confirm != null) {
            AnimatorManagerKt.playHeartAnimLoop(confirm);
        }
        ((RadioGroup) findViewById(ViewIds.optionGroup))
                .setOnCheckedChangeListener((radioGroup, checkId) -> onRadioChanged(this, radioGroup, checkId));
    }


    /**
     * The dialog is dismissed first and the confirm-button animation is stopped afterwards. The
     * view is still reachable through the dialog, so the loop does not outlive it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        TextView confirm = findViewById(ViewIds.confirmButton);
        if (confirm != null) {
            AnimatorManagerKt.stopHeartAnimationLoop(confirm);
        }
    }

    /**
     * Static so the listener lambda can pass the dialog explicitly. The analytics event goes out
     * first, then onConfirm receives the reason selected at that moment. Dismissal comes last, so
     * the callback runs while the dialog is still showing.
     */
    public static final void onConfirmClick(ReasonDialog dialog, View v) {
        PayloadBundle event = new PayloadBundle();
        event.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.build().send();
        dialog.onConfirm.invoke(dialog.reason);
        dialog.dismiss();
    }

    /**
     * Follows the same order as the confirm handler: event, callback, dismiss. The reason field is
     * not read here.
     */
    public static final void onCancelClick(ReasonDialog dialog, View v) {
        PayloadBundle event = new PayloadBundle();
        event.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setNote(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.build().send();
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * Only the two known option ids change reason. Any other id, including the -1 a RadioGroup
     * reports when the check is cleared, keeps the previous value.
     */
    public static final void onRadioChanged(ReasonDialog dialog, RadioGroup radioGroup, int checkId) {
        if (checkId == ViewIds.firstOption) {
            dialog.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (checkId == ViewIds.secondOption) {
            dialog.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
