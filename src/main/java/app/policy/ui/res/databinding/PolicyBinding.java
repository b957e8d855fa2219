/*
 * Inflates the policy layout without a parent and looks up its six child views by id into final
 * fields beside the LinearLayout root. No lookup is checked for null, so a missing id leaves its
 * field null until it is used.
 */
package app.policy.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvirio.scanaccts.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/** View binding of layout/policy_activity. */
public final class PolicyBinding implements ViewBinding {
    public final LinearLayout root;
    public final QMUITopBar topBar;
    public final ImageView icon;
    public final TextView title;
    public final TextView imeiView;
    public final TextView description;
    public final TextView footer;

    private PolicyBinding(View rootView) {
        root = (LinearLayout) rootView;
        topBar = rootView.findViewById(R.id.policy_top_bar);
        icon = rootView.findViewById(R.id.policy_icon);
        title = rootView.findViewById(R.id.policy_title);
        // The field imeiView is bound to the id policy_device_id; the field and id names differ.
        imeiView = rootView.findViewById(R.id.policy_device_id);
        // The field description is bound to policy_links and footer to policy_version, so search
        // by these ids when editing the layout.
        description = rootView.findViewById(R.id.policy_links);
        footer = rootView.findViewById(R.id.policy_version);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PolicyBinding inflate(LayoutInflater inflater) {
        return new PolicyBinding(inflater.inflate(R.layout.policy_activity, null, false));
    }
}
