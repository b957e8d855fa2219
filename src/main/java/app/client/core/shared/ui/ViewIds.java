/*
 * Collects the R.id values that four view bindings look their views up by, grouped by binding: the
 * avatar item, the label item, the form screen and the row item. Each field only copies an id. If
 * a view's id changes in a layout, the matching field here must change too, and the binding keeps
 * its field name.
 */
package app.client.core.shared.ui;

import com.jalvirio.scanaccts.R;

/** The view ids the bindings of these layouts look their views up by. */
public final class ViewIds {
    // ItemAvatarBinding: the landmark result
    public static final int avatarDivider = R.id.avatar_divider;
    /**
     * One field serves two bindings, so the avatar and label layouts must both give their leading
     * image the avatar_leading_image id.
     */
    public static final int leadingImage = R.id.avatar_leading_image;
    /**
     * The second and third icons have ids of their own beside the leading and trailing images, so
     * each image slot is looked up separately.
     */
    public static final int avatarSecondIcon = R.id.avatar_second_icon;
    public static final int avatarThirdIcon = R.id.avatar_third_icon;
    public static final int avatarAnchor = R.id.avatar_anchor;
    public static final int avatarTrailingImage = R.id.avatar_trailing_image;
    public static final int avatarImage = R.id.avatar_image;
    public static final int avatarBottomDivider = R.id.avatar_bottom_divider;
    public static final int avatarTitleText = R.id.avatar_title_text;
    public static final int avatarDetailText = R.id.avatar_detail_text;
    public static final int avatarSubtitleText = R.id.avatar_subtitle_text;

    // ItemLabelBinding: the copy-text screen (its leading image is leadingImage)
    public static final int labelText = R.id.label_text;
    public static final int labelSecondText = R.id.label_second_text;

    // ScreenFormBinding: the text translation screen (TextTranslateActivity)
    public static final int formHeader = R.id.form_header;
    /**
     * All form ids live in one layout, so each must be unique there. findViewById returns the
     * first view carrying an id, so a duplicate would bind the wrong view.
     */
    public static final int formContent = R.id.form_content;
    public static final int formFooter = R.id.form_footer;
    public static final int formIconHelper = R.id.form_icon_helper;
    public static final int formIconRow = R.id.form_icon_row;
    public static final int formIconCard = R.id.form_icon_card;
    public static final int formIconOne = R.id.form_icon_one;
    public static final int formIconTwo = R.id.form_icon_two;
    public static final int formIconThree = R.id.form_icon_three;
    public static final int formIconFour = R.id.form_icon_four;
    public static final int formIconFive = R.id.form_icon_five;
    public static final int formIconSix = R.id.form_icon_six;
    public static final int formActionRow = R.id.form_action_row;
    public static final int formActionCard = R.id.form_action_card;
    public static final int formChipRow = R.id.form_chip_row;
    public static final int formTagRow = R.id.form_tag_row;
    /**
     * Unlike the other form fields, this one and formFactsList point at ids without the form_
     * prefix: source_language_list here and target_language_list for the next.
     */
    public static final int formItemsList = R.id.source_language_list;
    public static final int formFactsList = R.id.target_language_list;
    public static final int formTitleText = R.id.form_title_text;
    public static final int formDetailText = R.id.form_detail_text;
    public static final int formBadgeText = R.id.form_badge_text;
    public static final int formInputField = R.id.form_input_field;
    public static final int formConfirmField = R.id.form_confirm_field;
    public static final int formActionOneText = R.id.form_action_one_text;
    public static final int formActionTwoText = R.id.form_action_two_text;
    public static final int formActionThreeText = R.id.form_action_three_text;
    public static final int formHintText = R.id.form_hint_text;
    public static final int formFooterText = R.id.form_footer_text;
    public static final int formPreviewImage = R.id.form_preview_image;
    public static final int formCameraButton = R.id.form_camera_button;
    public static final int formActionButton = R.id.form_action_button;
    public static final int formSourceLanguage = R.id.form_source_language;
    public static final int formTargetLanguage = R.id.form_target_language;
    public static final int formCopySource = R.id.form_copy_source;
    public static final int formSourceText = R.id.form_source_text;
    public static final int formInputText = R.id.form_input_text;
    public static final int formErrorText = R.id.form_error_text;
    public static final int formStatusText = R.id.form_status_text;

    // ItemRowBinding
    public static final int rowImageLeading = R.id.row_image_leading;
    public static final int rowImageStart = R.id.row_image_start;
    public static final int rowImageEnd = R.id.row_image_end;
    public static final int rowCaptionText = R.id.row_caption;
    public static final int rowTitleText = R.id.row_title;
    public static final int rowSubtitleText = R.id.row_subtitle;
}
