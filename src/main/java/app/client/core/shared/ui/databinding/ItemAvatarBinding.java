/*
 * Gives typed access to the views of one inflated avatar item, so callers reach the avatar image,
 * leading and trailing images and title and subtitle texts without repeated lookups. Both inflate
 * methods build the view tree from LayoutIds.itemAvatar and hand it to bind. bind looks up eleven
 * children under that tree in a fixed order and throws a NullPointerException at the first one
 * absent. Only when all eleven are present does it construct the binding, whose fields are final
 * and set once.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import app.support.kit.core.res.LayoutIds;
import app.client.core.shared.ui.ViewIds;
import feature.host.main.app.setup.StringDecoder;
import binding.contract.BindingContract;

public final class ItemAvatarBinding implements BindingContract {

    /**
     * The same view object bind received, cast to ConstraintLayout; getRoot returns it, so this is
     * the view to add to a parent or set as content.
     */
    public final ConstraintLayout root;

    public final RoundedImageView avatarImage;

    public final ImageView leadingImage;

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView trailingImage;

    /**
     * Inflates with attachToRoot false so the inflater returns the new tree rather than the
     * parent, then adds it by hand only when attachToParent is true. viewGroup may be null only
     * when attachToParent is false, because addView is called on it otherwise. A non-null
     * viewGroup still lets the inflater give the root layout params suited to that parent.
     */
    public static ItemAvatarBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        final View layoutView = inflater.inflate(LayoutIds.itemAvatar, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(layoutView);
        }
        // bind runs after addView, so a missing child throws while the new tree is already
        // attached to viewGroup.
        return bind(layoutView);
    }

    /**
     * Each findViewById searches view and all its descendants, and its generic result is cast to
     * the declared type of the local. A child with the right id but the wrong class therefore
     * throws ClassCastException at the assignment instead of reaching the null branch.
     */
    public static ItemAvatarBinding bind(final View view) {
        // A missing view fails with its resource name appended to the decoded message prefix.
        int foundId = ViewIds.avatarDivider;
        // foundId is reassigned before each lookup so the failure branch can name whichever id was
        // just tried.
        View dividerView = view.findViewById(foundId);

        // Only the first missing id is reported; once this throws, the later ids are never
        // checked.
        if (dividerView == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.leadingImage;
        ImageView leadingImage = view.findViewById(foundId);

        if (leadingImage == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.avatarSecondIcon;
        ImageView secondIcon = view.findViewById(foundId);

        if (secondIcon == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarThirdIcon;
        ImageView thirdIcon = view.findViewById(foundId);

        if (thirdIcon == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarAnchor;
        ImageView avatarAnchor = view.findViewById(foundId);

        if (avatarAnchor == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarTrailingImage;
        ImageView trailingImage = view.findViewById(foundId);

        if (trailingImage == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarImage;
        // The cast here is to RoundedImageView, so a plain ImageView carrying ViewIds.avatarImage
        // fails with ClassCastException.
        RoundedImageView avatarImage = view.findViewById(foundId);

        if (avatarImage == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarBottomDivider;
        View dividerView_ = view.findViewById(foundId);

        if (dividerView_ == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.avatarTitleText;
        TextView titleText = view.findViewById(foundId);

        if (titleText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarDetailText;
        TextView detailText = view.findViewById(foundId);

        if (detailText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.avatarSubtitleText;
        TextView subtitleText = view.findViewById(foundId);

        if (subtitleText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
        // type. Arguments follow the constructor's parameter order exactly, and several neighbours
        // share the ImageView or TextView type, so a swapped pair still compiles but wires the
        // wrong view into a field.
        return new ItemAvatarBinding((ConstraintLayout) view, dividerView, leadingImage, secondIcon, thirdIcon, avatarAnchor, trailingImage, avatarImage, dividerView_, titleText, detailText, subtitleText);
    }

    /**
     * Passes a null parent, so the root is neither attached nor given parent layout params; the
     * caller must add it somewhere or set it as content.
     */
    public static ItemAvatarBinding inflate(final LayoutInflater inflater) {
        return ItemAvatarBinding.inflate(inflater, null, false);
    }

    /**
     * Satisfies BindingContract by returning the stored root, the same view that bind was given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Takes every view bind resolves, in bind's lookup order. It does no null checks itself, so a
     * direct caller must supply non-null views for the exposed fields.
     */
    public ItemAvatarBinding(
            final ConstraintLayout root,
            final View dividerView,
            final ImageView iconLeading,
            final ImageView secondIcon,
            final ImageView thirdIcon,
            final ImageView iconTertiary,
            final ImageView iconTrailing,
            final RoundedImageView avatarImage,
            final View bottomDivider,
            final TextView titleText,
            final TextView detailText,
            final TextView subtitleText) {
        this.root = root;
        this.leadingImage = iconLeading;
        this.trailingImage = iconTrailing;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
