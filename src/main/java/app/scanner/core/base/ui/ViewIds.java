package app.scanner.core.base.ui;

/**
 * Views of the copy-text screen, which shows the item-label layout (ItemLabelBinding): the result is its label text,
 * copy its second text, close its leading image.
 */
public final class ViewIds {
    private ViewIds() {
    }

    public static final int resultText = app.client.core.shared.ui.ViewIds.labelText;
    public static final int copyButton = app.client.core.shared.ui.ViewIds.labelSecondText;
    public static final int closeButton = app.client.core.shared.ui.ViewIds.leadingImage;
}
