/*
 * Shows GoodsOfferDialog over a bare AppCompatActivity with a one-item goods list and records its
 * callbacks in the order they fire. The dialog's three callbacks are overridden so that each
 * appends to a list. The test can then check which callbacks the purchase and close buttons
 * trigger and in what order: purchase reports the goods id, and close reports closed and dismisses
 * the dialog.
 */
package module.common.base.core.feature.goods.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.jalvirio.scanaccts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;
import trade.intelligence.scanning.matrix.payment.ui.VipViewModel;

/**
 * The goods offer of the second goods page (VipGoodsActivity2.showPurchaseDialog, a page nothing in the tree starts):
 * the first goods on offer, purchase buys it, close closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsOfferDialogTest {

    @Test
    public void purchaseBuysTheOfferedGoodsAndCloseCloses() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VipViewModel viewModel = new ViewModelProvider(host).get(VipViewModel.class);
        ArrayList<VipGoods> goods = new ArrayList<>();
        // The id month and the name Monthly are what the assertions read: the offer text is the
        // name joined to the price 19.9 with no separator, and the callbacks report the id.
        goods.add(new VipGoods("e1", "month", "Monthly", "19.9", "29.9", "19.9", 30, 0,
                Collections.emptyList(), Collections.emptyList(), null, "", null, null, 0));
        List<String> calls = new ArrayList<>();

        GoodsOfferDialog offer = new GoodsOfferDialog(host, goods, viewModel, 1, 0) {
            @Override
            public void onDialogClosed() {
                calls.add("closed");
            }

            @Override
            public void onGoodsChosen(VipGoods vipGoods) {
                calls.add("chosen " + vipGoods.getGoodsId());
            }

            @Override
            public void onGoodsPurchase(VipGoods vipGoods) {
                calls.add("purchase " + vipGoods.getGoodsId());
            }
        };
        // show() inflates the dialog's layout, so findViewById can return its views only after
        // this call.
        offer.show();
        assertEquals("Monthly19.9", ((TextView) offer.findViewById(R.id.vipv_offer_text)).getText().toString());
        offer.findViewById(R.id.vipv_purchase_button).performClick();
        offer.findViewById(R.id.vipv_close_button).performClick();
        List<String> expected = new ArrayList<>();
        expected.add("purchase month");
        expected.add("closed");
        // The list holds no chosen entry, so clicking purchase must call onGoodsPurchase alone,
        // and close must call onDialogClosed exactly once, after it.
        assertEquals(expected, calls);
        // Close must also dismiss the dialog, not only report the call.
        assertFalse(offer.isShowing());
    }
}
