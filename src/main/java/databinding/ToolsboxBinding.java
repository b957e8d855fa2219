/*
 * Holds typed references to the tool box screen's views: a scroll root, a title, and five tools,
 * each with a clickable view and an icon. The class has no inflate or bind of its own, so whoever
 * builds it must find the views first.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import ui.binding.BindingContract;

/** Binding of the tool box layout ({@code common.library.ui.res.StringIds.stringNext}); built by ToolsBoxFragment. */
public final class ToolsboxBinding implements BindingContract {
  public final NestedScrollView root;

  /**
   * Each button is typed as a plain View, so any view class in the layout fits. Its icon is the
   * ImageView declared right after it.
   */
  public final View decibelButton;

  public final ImageView decibelIcon;

  public final View guaHuaButton;

  public final ImageView guaHuaIcon;

  public final View protractorButton;

  public final ImageView protractorIcon;

  public final View rulerButton;

  public final ImageView rulerIcon;

  public final View spiritButton;

  public final ImageView spiritIcon;

  public final TextView titleText;

  /**
   * The constructor only stores the references and checks none of them for null. The arguments
   * must follow the declared order of button, icon, button, icon.
   */
  public ToolsboxBinding(NestedScrollView root, View decibelButton, ImageView decibelIcon,
      View guaHuaButton, ImageView guaHuaIcon, View protractorButton, ImageView protractorIcon,
      View rulerButton, ImageView rulerIcon, View spiritButton, ImageView spiritIcon,
      TextView titleText) {
    this.root = root;
    this.decibelButton = decibelButton;
    this.decibelIcon = decibelIcon;
    this.guaHuaButton = guaHuaButton;
    this.guaHuaIcon = guaHuaIcon;
    this.protractorButton = protractorButton;
    this.protractorIcon = protractorIcon;
    this.rulerButton = rulerButton;
    this.rulerIcon = rulerIcon;
    this.spiritButton = spiritButton;
    this.spiritIcon = spiritIcon;
    this.titleText = titleText;
  }

  /**
   * This returns the NestedScrollView type, so callers get the scroll container without a cast.
   */
  @Override
  public NestedScrollView getRoot() {
    return root;
  }
}
