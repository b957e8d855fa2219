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
}
