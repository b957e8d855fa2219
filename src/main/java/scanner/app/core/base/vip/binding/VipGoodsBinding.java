/*
 * Looks up every view of layout vipb_activity_goods once, when the binding is built, and keeps
 * each in a final field. The only way to build one is inflateDefault, which inflates the layout
 * and passes its root to the constructor.
 */
package scanner.app.core.base.vip.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.jalvirio.scanaccts.R;

/** View binding of layout/vipb_activity_goods. */
public final class VipGoodsBinding implements ViewBinding {
    public final FrameLayout root;
    public final View backgroundView;
    public final LinearLayout container;
    public final ImageView secondImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final RecyclerView recyclerView;
    public final RadioGroup radioGroup;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final TextView titleText;
    public final TextView priceText;
    public final ImageView imageView;
    public final TextView linkText;

    private VipGoodsBinding(View rootView) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        root = (FrameLayout) rootView;
        // findViewById gives null for an id the layout lacks, and the field then stays null.
        backgroundView = rootView.findViewById(R.id.vipb_background);
        container = rootView.findViewById(R.id.vipb_container);
        // secondImage is the view with id vipb_close.
        secondImage = rootView.findViewById(R.id.vipb_close);
        primaryText = rootView.findViewById(R.id.vipb_primary_text);
        secondaryText = rootView.findViewById(R.id.vipb_secondary_text);
        recyclerView = rootView.findViewById(R.id.vipb_goods_list);
        radioGroup = rootView.findViewById(R.id.vipb_radio_group);
        radioFirst = rootView.findViewById(R.id.radio_first);
        radioSecond = rootView.findViewById(R.id.radio_second);
        // titleText is the view with id vipb_buy, and imageView below is vipb_agreement_check.
        titleText = rootView.findViewById(R.id.vipb_buy);
        priceText = rootView.findViewById(R.id.vipb_price_text);
        imageView = rootView.findViewById(R.id.vipb_agreement_check);
        linkText = rootView.findViewById(R.id.vipb_link_text);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static VipGoodsBinding inflateDefault(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML are not turned into
        // LayoutParams. The caller attaches the root itself, for example by passing getRoot() to
        // setContentView.
        return new VipGoodsBinding(inflater.inflate(R.layout.vipb_activity_goods, null, false));
    }
}
