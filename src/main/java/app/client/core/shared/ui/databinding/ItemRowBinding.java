/*
 * Binds an inflated row layout to typed fields for its root, two images and two text views.
 * inflate reads LayoutIds.itemRow and feeds the tree to bind. bind resolves six ids in a fixed
 * order and throws a NullPointerException naming the first absent one. Otherwise it passes all six
 * views and the root to the constructor, which sets the final fields once.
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

public final class ItemRowBinding implements BindingContract {

    public final ConstraintLayout root;

    public final ImageView imageStart;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView imageEnd;

    /**
     * Parameter order matches the argument list built at the end of bind. Three ImageViews and
     * three TextViews sit side by side, so a swapped pair compiles but stores the wrong view; for
     * example, imageStart is the second argument and imageTrailing the third.
     */
    public ItemRowBinding(
            final ConstraintLayout root,
            final ImageView imageleading,
            final ImageView imageStart,
            final ImageView imageTrailing,
            final TextView captionText,
            final TextView titleText,
            final TextView subtitleText) {
        this.root = root;
        this.imageStart = imageStart;
        this.imageEnd = imageTrailing;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates with attachToRoot false and adds the result to viewGroup only when attachToParent
     * is true, so a null viewGroup works only with false.
     */
    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        final View layoutView = inflater.inflate(LayoutIds.itemRow, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(layoutView);
        }
        // bind follows addView, so a failed lookup leaves the new tree attached to viewGroup.
        return bind(layoutView);
    }

    /**
     * Each findViewById searches view and its descendants. The result is cast to the local's type,
     * so a child of the wrong class throws ClassCastException rather than reaching the null
     * branch.
     */
    public static ItemRowBinding bind(final View view) {
        // A missing view fails with its resource name appended to the decoded message prefix.
        int failingId = ViewIds.rowImageLeading;
        ImageView imageleading = view.findViewById(failingId);

        if (imageleading == null) {
            // getResourceName turns the numeric id into its package:type/entry form for the
            // message. For an id with no resource entry, it throws Resources.NotFoundException
            // instead.
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        failingId = ViewIds.rowImageStart;
        ImageView imageStart = view.findViewById(failingId);

        if (imageStart == null) {
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        failingId = ViewIds.rowImageEnd;
        ImageView imageTrailing = view.findViewById(failingId);

        if (imageTrailing == null) {
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        failingId = ViewIds.rowCaptionText;
        TextView captionText = view.findViewById(failingId);

        if (captionText == null) {
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        failingId = ViewIds.rowTitleText;
        TextView titleText = view.findViewById(failingId);

        if (titleText == null) {
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        failingId = ViewIds.rowSubtitleText;
        TextView subtitleText = view.findViewById(failingId);

        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(failingId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        // The root cast to ConstraintLayout happens only after all six lookups pass, so a wrong
        // root type surfaces as ClassCastException after a successful search.
        return new ItemRowBinding((ConstraintLayout) view, imageleading, imageStart, imageTrailing, captionText, titleText, subtitleText);
    }

    /**
     * Null parent: the root is not attached and gets no parent layout params.
     */
    public static ItemRowBinding inflate(final LayoutInflater inflater) {
        return ItemRowBinding.inflate(inflater, null, false);
    }

    /**
     * Returns the view bind was given, which is what BindingContract callers add or display.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
