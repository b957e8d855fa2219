/*
 * Binds a large form screen: it finds every required child of the inflated tree by id and exposes
 * the ones callers work with as final, typed fields. inflate reads LayoutIds.screenForm,
 * optionally attaches the result, and always hands it to bind. bind runs 38 lookups in a fixed
 * order and throws a NullPointerException with the resource name of the first absent child. If all
 * are present, bind casts the root and passes everything to the constructor in one argument list.
 * Nothing is re-read after construction, so each field keeps pointing at the view found at bind
 * time.
 */
package app.client.core.shared.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.support.kit.core.res.LayoutIds;
import app.client.core.shared.ui.ViewIds;
import feature.host.main.app.setup.StringDecoder;
import binding.contract.BindingContract;

/**
 * Implementing BindingContract lets code typed against that interface reach the root through
 * getRoot without knowing the concrete binding.
 */
public final class ScreenFormBinding implements BindingContract {

    public final TextView actionOneText;

    public final TextView actionThreeText;

    public final TextView actionTwoText;

    /**
     * Holds the view bind finds under ViewIds.formBadgeText, which passes through a local named
     * guideText on the way.
     */
    public final TextView badgeText;

    public final LinearLayout chipRow;

    public final ConstraintLayout contentLayout;

    /**
     * Typed as EditText, so bind rejects a plain TextView that carries ViewIds.formConfirmField.
     */
    public final EditText confirmField;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final TextView detailText;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    /**
     * Comes from ViewIds.formInputField through the local emailEdit in bind.
     */
    public final EditText inputField;

    public final LinearLayout tagRow;

    public final TextView titleText;

    /**
     * The exact view bind received, cast to ConstraintLayout; getRoot returns it.
     */
    public final ConstraintLayout root;

    public final TextView hintText;

    public final ImageView previewImage;

    public final ImageView cameraButton;

    /**
     * Typed as TextView, so any TextView subclass under ViewIds.formActionButton, such as a
     * Button, passes bind's cast.
     */
    public final TextView actionButton;

    /**
     * Plain View, so bind accepts any view class under ViewIds.formSourceLanguage; callers get
     * only View methods unless they cast further.
     */
    public final View sourceLanguageView;

    public final View targetLanguageView;

    public final ImageView copySourceButton;

    public final EditText sourceText;

    public final EditText inputText;

    public final TextView errorText;

    public final TextView statusText;

    /**
     * Takes 39 views in the exact order bind passes them: first the root and the three sections,
     * then the icon group, the action row and card, the two LinearLayouts and the two
     * RecyclerViews, and finally the texts, fields and remaining controls. Many neighbours share a
     * type, such as six ImageViews in a row, so a swapped pair still compiles but stores the wrong
     * view. No null checks happen here, so a direct caller must pass real views.
     */
    public ScreenFormBinding(
            final ConstraintLayout root,
            final ConstraintLayout headerLayout,
            final ConstraintLayout contentLayout,
            final ConstraintLayout footerLayout,
            final View iconHelper,
            final ConstraintLayout iconRow,
            final CardView iconCard,
            final ImageView iconOne,
            final ImageView iconTwo,
            final ImageView iconThree,
            final ImageView imageFour,
            final ImageView iconFive,
            final ImageView iconSix,
            final ConstraintLayout actionRow,
            final ConstraintLayout actionCard,
            final LinearLayout chipRow,
            final LinearLayout tagRow,
            final RecyclerView itemsList,
            final RecyclerView factsList,
            final TextView titleText,
            final TextView detailText,
            final TextView badgeText,
            final EditText inputField,
            final EditText confirmField,
            final TextView actionOneText,
            final TextView actionTwoText,
            final TextView actionThreeText,
            final TextView hintText,
            final TextView footerText,
            final ImageView previewImage,
            final ImageView cameraButton,
            final TextView actionButton,
            final View sourceLanguageView,
            final View targetLanguageView,
            final ImageView copySourceButton,
            final EditText sourceText,
            final EditText inputText,
            final TextView errorText,
            final TextView statusText) {
        // Each assignment takes the same-named parameter. The fields are final, so they keep
        // referring to these view objects even if the tree is rebuilt later.
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.chipRow = chipRow;
        this.tagRow = tagRow;
        this.titleText = titleText;
        this.detailText = detailText;
        this.badgeText = badgeText;
        this.inputField = inputField;
        this.confirmField = confirmField;
        this.actionOneText = actionOneText;
        this.actionTwoText = actionTwoText;
        this.actionThreeText = actionThreeText;
        this.hintText = hintText;
        this.previewImage = previewImage;
        this.cameraButton = cameraButton;
        this.actionButton = actionButton;
        this.sourceLanguageView = sourceLanguageView;
        this.targetLanguageView = targetLanguageView;
        this.copySourceButton = copySourceButton;
        this.sourceText = sourceText;
        this.inputText = inputText;
        this.errorText = errorText;
        this.statusText = statusText;
    }

    /**
     * Inflates detached and adds the tree to viewGroup by hand only when attachToParent is true.
     * viewGroup may be null only in the false case, and a non-null viewGroup still supplies the
     * root's layout params.
     */
    public static ScreenFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        final View layoutView = inflater.inflate(LayoutIds.screenForm, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(layoutView);
        }
        // bind runs after addView, so a missing child throws while the new tree is already inside
        // viewGroup.
        return bind(layoutView);
    }

    /**
     * Every call repeats all 38 tree searches, so keeping one binding per inflated tree avoids
     * redoing them. Every lookup is mandatory: removing any listed view from the layout, even one
     * no caller touches, makes bind throw for the whole screen.
     */
    public static ScreenFormBinding bind(final View view) {
        // A missing view fails with its resource name appended to the decoded message prefix.
        int foundId = ViewIds.formHeader;
        // The generic findViewById result is cast to ConstraintLayout on assignment, so a header
        // of another class throws ClassCastException here, before the null check.
        ConstraintLayout headerLayout = view.findViewById(foundId);

        // Lookups run top to bottom and throw at the first miss. With both formHeader and
        // formStatusText absent, for example, the message names only formHeader's resource.
        if (headerLayout == null) {
            // getResourceName gives the id in package:type/entry form. For an id with no resource
            // entry, it throws Resources.NotFoundException instead.
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formContent;
        ConstraintLayout contentLayout = view.findViewById(foundId);

        if (contentLayout == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formFooter;
        ConstraintLayout footerLayout = view.findViewById(foundId);

        if (footerLayout == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconHelper;
        // iconHelper is typed as plain View, so for ViewIds.formIconHelper only presence is
        // checked, not class.
        View iconHelper = view.findViewById(foundId);

        if (iconHelper == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconRow;
        ConstraintLayout iconRow = view.findViewById(foundId);

        if (iconRow == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconCard;
        // This is the androidx CardView, so the view under ViewIds.formIconCard must be that class
        // or a subclass to pass the cast.
        CardView iconCard = view.findViewById(foundId);

        if (iconCard == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconOne;
        // Each of the six icon lookups needs an ImageView or a subclass; for example,
        // AppCompatImageView extends ImageView and passes.
        ImageView iconOne = view.findViewById(foundId);

        if (iconOne == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconTwo;
        ImageView iconTwo = view.findViewById(foundId);

        if (iconTwo == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconThree;
        ImageView iconThree = view.findViewById(foundId);

        if (iconThree == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formIconFour;
        ImageView iconFour = view.findViewById(foundId);

        if (iconFour == null) {
            String missingId = view.getResources().getResourceName(foundId);
            // The prefix is decoded into a local here, but the message is still that prefix
            // followed by the resource name, as in the inline branches.
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formIconFive;
        ImageView iconFive = view.findViewById(foundId);

        if (iconFive == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formIconSix;
        ImageView iconSix = view.findViewById(foundId);

        if (iconSix == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formActionRow;
        // actionRow and actionCard are both cast to ConstraintLayout. The view under
        // ViewIds.formActionCard must therefore be a ConstraintLayout, not a CardView, or bind
        // throws ClassCastException.
        ConstraintLayout actionRow = view.findViewById(foundId);

        if (actionRow == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formActionCard;
        ConstraintLayout actionCard = view.findViewById(foundId);

        if (actionCard == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formChipRow;
        // chipRow and tagRow need a LinearLayout or subclass; any other ViewGroup under these ids
        // fails the cast.
        LinearLayout chipRow = view.findViewById(foundId);

        if (chipRow == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formTagRow;
        LinearLayout tagRow = view.findViewById(foundId);

        if (tagRow == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formItemsList;
        // Both lists must be RecyclerView instances. bind only checks that they exist and sets no
        // adapter or layout manager on them.
        RecyclerView itemsList = view.findViewById(foundId);

        if (itemsList == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formFactsList;
        RecyclerView factsList = view.findViewById(foundId);

        if (factsList == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formTitleText;
        TextView titleText = view.findViewById(foundId);

        if (titleText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formDetailText;
        TextView detailText = view.findViewById(foundId);

        if (detailText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formBadgeText;
        // The view under ViewIds.formBadgeText is held in guideText and is later passed in the
        // badgeText position.
        TextView guideText = view.findViewById(foundId);

        if (guideText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formInputField;
        // The view under ViewIds.formInputField must be an EditText; the local is named emailEdit
        // but goes to the inputField parameter.
        EditText emailEdit = view.findViewById(foundId);

        if (emailEdit == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formConfirmField;
        // EditText extends TextView and not the reverse, so a plain TextView carrying
        // ViewIds.formConfirmField fails here with ClassCastException rather than with the
        // missing-view message.
        EditText confirmField = view.findViewById(foundId);

        if (confirmField == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formActionOneText;
        // The three action texts are separate lookups; any one missing stops bind before the later
        // ones run.
        TextView actionOneText = view.findViewById(foundId);

        if (actionOneText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formActionTwoText;
        TextView actionTwoText = view.findViewById(foundId);

        if (actionTwoText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formActionThreeText;
        TextView actionThreeText = view.findViewById(foundId);

        if (actionThreeText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formHintText;
        TextView hintText = view.findViewById(foundId);

        if (hintText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formFooterText;
        // footerText is required like every other view, so removing it from the layout makes bind
        // throw even though it is found only to be passed to the constructor.
        TextView footerText = view.findViewById(foundId);

        if (footerText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            String missingId2 = StringDecoder.decode(new byte[0], new byte[0]);
            throw new NullPointerException(missingId2.concat(missingId));
        }

        foundId = ViewIds.formPreviewImage;
        ImageView previewImage = view.findViewById(foundId);

        if (previewImage == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formCameraButton;
        ImageView cameraButton = view.findViewById(foundId);

        if (cameraButton == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formActionButton;
        // Declared as TextView, so a Button or other TextView subclass with
        // ViewIds.formActionButton passes the cast.
        TextView actionButton = view.findViewById(foundId);

        if (actionButton == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formSourceLanguage;
        // The source and target language views are plain Views, so any class of view under these
        // ids is accepted.
        View sourceLanguageView = view.findViewById(foundId);

        if (sourceLanguageView == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formTargetLanguage;
        View targetLanguageView = view.findViewById(foundId);

        if (targetLanguageView == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formCopySource;
        // ImageButton extends ImageView, so an ImageButton under ViewIds.formCopySource passes
        // this cast.
        ImageView copySourceButton = view.findViewById(foundId);

        if (copySourceButton == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formSourceText;
        // sourceText and inputText are both cast to EditText, and the same
        // TextView-versus-EditText rule applies as for the form fields above.
        EditText sourceText = view.findViewById(foundId);

        if (sourceText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formInputText;
        EditText inputText = view.findViewById(foundId);

        if (inputText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formErrorText;
        TextView errorText = view.findViewById(foundId);

        if (errorText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        foundId = ViewIds.formStatusText;
        // This is the last lookup; getting past its check means all 38 children exist with
        // compatible types.
        TextView statusText = view.findViewById(foundId);

        if (statusText == null) {
            String missingId = view.getResources().getResourceName(foundId);
            throw new NullPointerException(StringDecoder.decode(new byte[0], new byte[0]).concat(missingId));
        }

        // The root cast to ConstraintLayout runs only after every lookup has passed, so a wrong
        // root type shows up as ClassCastException at this point. The argument list mirrors the
        // constructor's parameter order exactly: guideText lands in the badgeText position and
        // emailEdit in the inputField position.
        return new ScreenFormBinding((ConstraintLayout) view, headerLayout, contentLayout, footerLayout, iconHelper, iconRow, iconCard, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, actionRow, actionCard, chipRow, tagRow, itemsList, factsList, titleText, detailText, guideText, emailEdit, confirmField, actionOneText, actionTwoText, actionThreeText, hintText, footerText, previewImage, cameraButton, actionButton, sourceLanguageView, targetLanguageView, copySourceButton, sourceText, inputText, errorText, statusText);
    }

    /**
     * Passes a null parent, so the root is neither attached nor given parent layout params; the
     * caller must attach it or set it as content.
     */
    public static ScreenFormBinding inflate(final LayoutInflater inflater) {
        return ScreenFormBinding.inflate(inflater, null, false);
    }

    /**
     * Returns the view bind was given, for code that only knows BindingContract.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
