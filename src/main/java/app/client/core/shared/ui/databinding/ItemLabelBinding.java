/*
 * Wraps one inflated label layout so callers can reach its root through getRoot. inflate reads
 * LayoutIds.itemLabel and passes the tree to bind. bind requires an image and two text views by id
 * and throws at the first one absent.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.kit.core.res.LayoutIds;
import app.client.core.shared.ui.ViewIds;
import feature.host.main.app.setup.StringDecoder;
import binding.contract.BindingContract;

public final class ItemLabelBinding implements BindingContract {

    public final ConstraintLayout root;

    /**
     * Inflates detached, then adds the tree to viewGroup only when attachToParent is true.
     * viewGroup may therefore be null only in the false case; when it is non-null, it still
     * supplies layout params for the root.
     */
    public static ItemLabelBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        final View layoutView = inflater.inflate(LayoutIds.itemLabel, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(layoutView);
        }
        return bind(layoutView);
    }

    /**
     * Checks three ids in order and stops at the first miss. Each lookup's implicit cast throws
     * ClassCastException if the view found under that id is not an ImageView or TextView as
     * declared.
     */
    public static ItemLabelBinding bind(final View view) {
        // A missing view fails with its resource name appended to the decoded message prefix.
        int foundId = ViewIds.leadingImage;
        ImageView label = view.findViewById(foundId);

        if (label == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.labelText;
        TextView labelText = view.findViewById(foundId);

        if (labelText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.labelSecondText;
        TextView labelTwo = view.findViewById(foundId);

        if (labelTwo == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        // Casts the layout root to ConstraintLayout, which throws ClassCastException if the
        // inflated root is another type.
        return new ItemLabelBinding((ConstraintLayout) view, label, labelText, labelTwo);
    }

    /**
     * Passes a null parent, so the root is neither attached nor given parent layout params.
     */
    public static ItemLabelBinding inflate(final LayoutInflater inflater) {
        return ItemLabelBinding.inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public ItemLabelBinding(
            final ConstraintLayout root,
            final ImageView label,
            final TextView labelText,
            final TextView labelTwo) {
        this.root = root;
    }
}
