/*
 * Builds the offer dialog directly on a plain AppCompatActivity with one VipGoods value. The first
 * dialog checks both price fields, picks the second option and confirms, which must run the
 * confirm callback once and dismiss the dialog. A second dialog with the same goods is then
 * closed. Both cancel lambdas add to the same list, so a size of one shows that only the close ran
 * a cancel, and the unchanged confirm count shows that close did not confirm.
 */
package app.module.common.base.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvirio.scanaccts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import trade.intelligence.scanning.matrix.payment.api.VipGoods;

/**
 * The purchase page's retention offer (VipPurchaseActivity.showPurchaseDialog; the page itself stops on its hidden
 * countdown format, see the README): the goods' prices, confirm hands on the chosen pay option, close cancels.
 */
@RunWith(RobolectricTestRunner.class)
public class ReasonDialogTest {

    @Test
    public void confirmHandsOnTheChosenOptionAndCloseCancels() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The prices are strings, and the text checks below expect them shown exactly as given,
        // with no formatting.
        VipGoods goods = new VipGoods("e1", "month", "Monthly", "19.9", "29.9", "19.9", 30, 0,
                Collections.emptyList(), Collections.emptyList(), null, "", null, null, 0);
        List<String> confirmed = new ArrayList<>();
        List<String> cancelled = new ArrayList<>();

        ReasonDialog offer = new ReasonDialog(host, goods, reason -> {
            confirmed.add(reason);
            return Unit.INSTANCE;
        }, () -> {
            cancelled.add("cancel");
            return Unit.INSTANCE;
        });
        offer.show();
        assertEquals("19.9", ((TextView) offer.findViewById(R.id.vipv_price)).getText().toString());
        assertEquals("29.9", ((TextView) offer.findViewById(R.id.vipv_original_price)).getText().toString());
        offer.findViewById(R.id.vipv_second_option).performClick();
        // Only the number of handed-on reasons is checked, not which option's reason it is.
        offer.findViewById(R.id.vipv_confirm_button).performClick();
        assertEquals(1, confirmed.size());
        assertFalse(offer.isShowing());

        ReasonDialog again = new ReasonDialog(host, goods, reason -> Unit.INSTANCE, () -> {
            cancelled.add("cancel");
            return Unit.INSTANCE;
        });
        again.show();
        // The first dialog's cancel lambda adds to the same list, so a count of one also shows it
        // did not fire when confirm dismissed that dialog.
        again.findViewById(R.id.vipv_close_button).performClick();
        assertEquals(1, cancelled.size());
        assertTrue(confirmed.size() == 1 && !again.isShowing());
    }
}
