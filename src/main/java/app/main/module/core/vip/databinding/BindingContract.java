/*
 * Inflates the purchase layout with no parent and looks up each of its eighteen child views by id
 * into public final fields, keeping the LinearLayout root as well. No lookup is checked for null,
 * so any field whose id is absent from the layout stays null and only fails where it is used.
 * There is no separate bind method, so inflate is the only way to get a holder, since the
 * constructor is private.
 */
package app.main.module.core.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalvirio.scanaccts.R;

/** View binding of layout/vipb_activity_purchase. */
public final class BindingContract implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final RecyclerView rvBenefit;
    public final LinearLayout layoutIndicator;
    public final RecyclerView rvGoods;
    public final LinearLayout layoutCountdown;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    public final TextView layoutCountdownEnd;
    public final RadioGroup rgPayType;
    public final RadioButton rbPayDefault;
    public final LinearLayout layoutBottom;
    public final TextView tvPrice;
    public final ImageView ivBuyAnim;
    public final TextView tvBuy;
    public final TextView tvBuyDiscount;
    public final ImageView ivAgreement;
    public final TextView tvAgreement;

    private BindingContract(View rootView) {
        // The cast requires the layout's top view to be a LinearLayout; otherwise
        // ClassCastException is thrown.
        root = (LinearLayout) rootView;
        ivClose = rootView.findViewById(R.id.iv_close);
        rvBenefit = rootView.findViewById(R.id.rv_benefit);
        layoutIndicator = rootView.findViewById(R.id.layout_indicator);
        rvGoods = rootView.findViewById(R.id.rv_goods);
        layoutCountdown = rootView.findViewById(R.id.layout_countdown);
        tvHour = rootView.findViewById(R.id.tv_hour);
        tvMinute = rootView.findViewById(R.id.tv_minute);
        tvSecond = rootView.findViewById(R.id.tv_second);
        // layoutCountdownEnd is typed as a TextView, so the view with this id must be a TextView,
        // or the assignment throws ClassCastException.
        layoutCountdownEnd = rootView.findViewById(R.id.layout_countdown_end);
        rgPayType = rootView.findViewById(R.id.rg_pay_type);
        // The field rbPayDefault is bound to the id rb_pay_first; the two names differ, so search
        // by the id when changing the layout.
        rbPayDefault = rootView.findViewById(R.id.rb_pay_first);
        layoutBottom = rootView.findViewById(R.id.layout_bottom);
        tvPrice = rootView.findViewById(R.id.tv_price);
        ivBuyAnim = rootView.findViewById(R.id.iv_buy_anim);
        tvBuy = rootView.findViewById(R.id.tv_buy);
        tvBuyDiscount = rootView.findViewById(R.id.tv_buy_discount);
        ivAgreement = rootView.findViewById(R.id.iv_agreement);
        tvAgreement = rootView.findViewById(R.id.tv_agreement);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BindingContract inflate(LayoutInflater inflater) {
        // With a null parent, the layout parameters declared on the root are not applied until the
        // root is attached somewhere.
        return new BindingContract(inflater.inflate(R.layout.vipb_activity_purchase, null, false));
    }
}
