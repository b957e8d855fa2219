/*
 * Binds the memory-scan layout (memory_scan_panel) to typed fields: inflateDefault inflates it
 * without a parent, and the private constructor looks each child up by id once. The field names
 * differ from the ids: dividerView holds memory_scan_spinner, and customSwitch holds the
 * memory_scan_progress ArcProgressView.
 */
package ixvilor.cst.ast.ast.cTstekk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalvirio.scanaccts.R;

import defPackage.ArcProgressView;
import defPackage.CountingTextView;

/** View binding of layout/memory_scan_panel (the memory-scan page). */
public final class DetailPanelBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView dividerView;
    public final TextView noteText;
    public final LinearLayout detailLayout;
    public final ArcProgressView customSwitch;
    public final CountingTextView scanIndicator;
    public final TextView captionText;
    public final TextView statusBadge;
    public final TextView descriptionText;
    public final TextView actionButton;
    public final TextView cancelButton;
    public final TextView countdownText;

    /**
     * findViewById gives null for an id the layout lacks, so a field can be null if the layout
     * changes; the FrameLayout cast throws ClassCastException if the root element changes type.
     */
    private DetailPanelBinding(View rootView) {
        root = (FrameLayout) rootView;
        dividerView = rootView.findViewById(R.id.memory_scan_spinner);
        noteText = rootView.findViewById(R.id.memory_scan_note);
        detailLayout = rootView.findViewById(R.id.memory_scan_detail);
        customSwitch = rootView.findViewById(R.id.memory_scan_progress);
        scanIndicator = rootView.findViewById(R.id.memory_scan_percent);
        captionText = rootView.findViewById(R.id.memory_scan_caption);
        statusBadge = rootView.findViewById(R.id.memory_scan_badge);
        descriptionText = rootView.findViewById(R.id.memory_scan_description);
        actionButton = rootView.findViewById(R.id.memory_scan_action);
        cancelButton = rootView.findViewById(R.id.memory_scan_cancel);
        countdownText = rootView.findViewById(R.id.memory_scan_countdown);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Passing a null parent with attachToRoot false leaves the root unattached, so the caller must
     * add getRoot() to a window or container itself.
     */
    public static DetailPanelBinding inflateDefault(LayoutInflater inflater) {
        return new DetailPanelBinding(inflater.inflate(R.layout.memory_scan_panel, null, false));
    }
}
