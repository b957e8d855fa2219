/*
 * Gathers six view ids of the crop layout as constants so callers reach them through one holder;
 * the private constructor prevents instances.
 */
package app.main.core.module.ui;

import com.jalvirio.scanaccts.R;

/** Views of the crop screen. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int guideAnimation = R.id.crop_guide_animation;
    public static final int backButton = R.id.crop_back;
    public static final int rotateButton = R.id.crop_rotate;
    public static final int confirmButton = R.id.crop_confirm;
    public static final int typeText = R.id.crop_type_text;
    public static final int typeSelector = R.id.crop_type_selector;
}
