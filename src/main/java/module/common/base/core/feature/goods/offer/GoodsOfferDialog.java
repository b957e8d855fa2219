/*
 * Shows an offer dialog that neither the back key nor an outside touch can dismiss, built on
 * SizedDialog. Each step is reported as an event payload whose category depends on mode. onCreate
 * fills the offer line from the first goods, picks a selected goods through the view model's
 * pay-mode check, and wires three buttons. Each button goes through a static handler that calls an
 * abstract hook for subclasses and then sends a payload. Only the close handler also dismisses the
 * dialog.
 */
package module.common.base.core.feature.goods.offer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import module.common.base.core.feature.LayoutIds;
import module.common.base.core.feature.ViewIds;
import app.core.base.client.ui.settings.AppSettings;
import feature.host.main.app.setup.StringDecoder;
import app.core.base.common.support.dialog.SizedDialog;
import app.core.stats.crash.event.AltPayloadBundle;
import app.core.stats.crash.event.PayloadBundle;

import java.util.ArrayList;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel;

public abstract class GoodsOfferDialog extends SizedDialog {
    /**
     * Must hold at least one item, because onCreate and the purchase handler both read index 0.
     */
    public final ArrayList<VipGoods> goodsList;
    public final VipViewModel viewModel;
    /**
     * 0 selects one set of event categories; any other value selects the other set.
     */
    public final int mode;

    public abstract void onDialogClosed();

    public abstract void onGoodsChosen(VipGoods vipGoods);

    public abstract void onGoodsPurchase(VipGoods vipGoods);

    /**
     * Stays null when no goods passes the pay-mode check. Confirm then skips onGoodsChosen.
     */
    public VipGoods selectedGoods;

    public GoodsOfferDialog(Context context, ArrayList<VipGoods> arrayList, VipViewModel vipViewModel, int i, int mode) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the FrameLayout wrapper becomes the dialog content.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.dialogGoodsOffer, new FrameLayout(context)), -1, -1, 0, 0.0f, 48, null);

        this.goodsList = arrayList;
        this.viewModel = vipViewModel;
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Because the dialog is neither cancelable nor closed by an outside touch, the close
        // button is the exit wired here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The show event is sent once, when the dialog is created.
        AltPayloadBundle showPayload = new AltPayloadBundle();
        showPayload.setCategory(mode == 0 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
        showPayload.build().send();
        
        ((TextView) findViewById(ViewIds.offerText)).setText(goodsList.get(0).getGoodsName() + StringDecoder.decode(new byte[]{},new byte[]{}) + goodsList.get(0).getPrice());

        // Later matches overwrite earlier ones, so the last goods with a pay mode wins. For
        // example, with matches at indices 1 and 3, index 3 is selected.
        for (VipGoods vipGoods : goodsList) {
            if (viewModel.hasPayMode(vipGoods.getGoodsId())) {
                selectedGoods = vipGoods;
            }
        }

        ((TextView) findViewById(ViewIds.selectedPrice)).setText(selectedGoods == null ? null : selectedGoods.getPrice());
        ((TextView) findViewById(ViewIds.selectedName)).setText(selectedGoods == null ? null : selectedGoods.getGoodsName());
        ((TextView) findViewById(ViewIds.tipText)).setText(AppSettings.INSTANCE.getTipText());
        ((TextView) findViewById(ViewIds.tipText)).setTextSize(1, AppSettings.INSTANCE.getTipTextSize());
        ((ImageView) findViewById(ViewIds.purchaseButton)).setOnClickListener(view -> onPurchaseClick(GoodsOfferDialog.this, view));
        ((ImageView) findViewById(ViewIds.confirmButton)).setOnClickListener(view -> onConfirmClick(GoodsOfferDialog.this, view));
        ((ImageView) findViewById(ViewIds.closeButton)).setOnClickListener(view -> onCancelClick(GoodsOfferDialog.this, view));
    }

    public static final void onPurchaseClick(GoodsOfferDialog dialog, View view) {
        // Purchase always uses the first goods, not selectedGoods.
        dialog.onGoodsPurchase(dialog.goodsList.get(0));
        String category = dialog.mode == 0 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        PayloadBundle payload = new PayloadBundle();
        payload.setCategory(category);
        payload.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        payload.build().send();
    }

    public static final void onConfirmClick(GoodsOfferDialog dialog, View view) {
        VipGoods vipGoods = dialog.selectedGoods;
        // The event below is sent even when nothing is selected.
        if (vipGoods != null) {
            dialog.onGoodsChosen(vipGoods);
        }

        String category = dialog.mode == 0 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        PayloadBundle payload = new PayloadBundle();
        payload.setCategory(category);
        payload.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        payload.build().send();
    }

    public static final void onCancelClick(GoodsOfferDialog dialog, View view) {
        // The hook runs before dismiss, while the dialog is still showing.
        dialog.onDialogClosed();
        dialog.dismiss();

        String category = dialog.mode == 0 ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
        PayloadBundle payload = new PayloadBundle();
        payload.setCategory(category);
        payload.setTitle(StringDecoder.decode(new byte[]{},new byte[]{}));
        payload.build().send();
    }

}
