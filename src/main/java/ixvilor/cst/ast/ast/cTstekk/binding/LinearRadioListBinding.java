/*
 * Binds the vipb_activity_goods2 purchase layout to typed fields: inflateDefault inflates it with
 * no parent, and the private constructor finds each child by id once and casts the root to
 * LinearLayout. The radio group with its two buttons, the goods RecyclerView, and the price and
 * help texts are all public final fields.
 */
package ixvilor.cst.ast.ast.cTstekk.binding;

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

/** View binding of layout/vipb_activity_goods2. */
public final class LinearRadioListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final TextView priceText;
    public final RadioGroup radioGroup;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final ImageView bannerImage;
    public final ImageView iconImage;
    public final View badgeView;
    public final ImageView thumbnailImage;
    public final TextView helpText;

    /**
     * The names follow the fields, not the ids: thumbnailImage is bound to vipb2_agreement_check
     * and bannerImage to vipb2_banner_button. badgeView stays a plain View, so callers must cast
     * it for anything beyond View methods.
     */
    private LinearRadioListBinding(View rootView) {
        root = (LinearLayout) rootView;
        backButton = rootView.findViewById(R.id.vipb2_back);
        recyclerView = rootView.findViewById(R.id.vipb2_goods_list);
        priceText = rootView.findViewById(R.id.vipb2_price);
        radioGroup = rootView.findViewById(R.id.vipb2_radio_group);
        firstRadio = rootView.findViewById(R.id.vipb2_radio_a);
        secondRadio = rootView.findViewById(R.id.vipb2_radio_b);
        bannerImage = rootView.findViewById(R.id.vipb2_banner_button);
        iconImage = rootView.findViewById(R.id.vipb2_icon);
        badgeView = rootView.findViewById(R.id.vipb2_badge);
        thumbnailImage = rootView.findViewById(R.id.vipb2_agreement_check);
        helpText = rootView.findViewById(R.id.vipb2_help);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearRadioListBinding inflateDefault(LayoutInflater inflater) {
        return new LinearRadioListBinding(inflater.inflate(R.layout.vipb_activity_goods2, null, false));
    }
}
