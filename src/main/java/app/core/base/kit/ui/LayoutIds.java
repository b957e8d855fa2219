/*
 * Layout ids of the header, content, footer and banner frames. The private constructor keeps the
 * class a holder of constants only.
 */
package app.core.base.kit.ui;

import com.jalvirio.scanaccts.R;

/** Layouts the frame views inflate into themselves. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int headerLayout = R.layout.tb_header_frame;
    public static final int contentLayout = R.layout.tb_content_frame;
    public static final int footerLayout = R.layout.tb_footer_frame;
    public static final int bannerLayout = R.layout.tb_banner_frame;
}
