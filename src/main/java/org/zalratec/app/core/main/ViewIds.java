/*
 * Gathers layout view ids into named constants so that binding code looks its views up through one
 * class; the first group uses the reader_ ids, and the second maps the article, card, gallery,
 * text body and frame ids.
 */
package org.zalratec.app.core.main;

import com.jalvirio.scanaccts.R;

/** The view ids the bindings of these layouts look their views up by. */
public final class ViewIds {
    public static final int spacerView = R.id.reader_spacer;
    public static final int imageLeft = R.id.reader_image_left;
    public static final int imageRight = R.id.reader_image_right;
    public static final int headerLayout = R.id.reader_header;
    public static final int recyclerView = R.id.reader_recycler;
    public static final int titleText = R.id.reader_title;
    public static final int contentLayout = R.id.reader_content;
    public static final int captionText = R.id.reader_caption;
    public static final int descriptionText = R.id.reader_description;

    // ArticleBinding, CardBinding, GalleryBinding, TextBodyBinding, FrameBinding (with the shared ids above)
    public static final int imageRightSmall = R.id.article_image_right;
    /**
     * The article title, kept apart from the reader title in titleText.
     */
    public static final int titleTextAlt = R.id.article_title;
    public static final int imageLeftCard = R.id.card_image_left;
    public static final int imageRightCard = R.id.card_image_right;
    public static final int cardContentLayout = R.id.card_content;
    public static final int titleTextCard = R.id.card_title;
    /**
     * The gallery contributes only its list id here.
     */
    public static final int galleryList = R.id.gallery_list;
    /**
     * Text body images take the Alt suffix, card images end in Card, and reader images have no
     * suffix.
     */
    public static final int imageLeftAlt = R.id.text_body_image_left;
    public static final int imageRightAlt = R.id.text_body_image_right;
    public static final int scrollView = R.id.text_body_scroll;
    public static final int headerText = R.id.text_body_header;
    public static final int bodyText = R.id.text_body_text;
    public static final int frameContainer = R.id.frame_container;
}
