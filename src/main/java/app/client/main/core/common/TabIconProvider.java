/*
 * Gives tab implementations a contract for their fragments and tab binding, plus a shared binder
 * that draws a tab's custom view. The binder inflates the custom view on first use and rebinds it
 * on later calls. It then sets the icon, or the icon and title, for the selected or unselected
 * state. The static applyIcon overload fills in a 32dp default width or height from a bit mask
 * before delegating.
 */
package app.client.main.core.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.databinding.FrameBinding;
import app.main.core.ui.view.databinding.LinearImageTextBinding;

public interface TabIconProvider {

    Fragment createSelectedFragment();
    Fragment createUnselectedFragment();
    void bindTabSelected(Context context, TabLayout.Tab tab, boolean isSelected);
    void bindTabIcon(Context context, TabLayout.Tab tab, boolean isSelected);

    final class TabIconDefaults {
        /**
         * Both defaults return null, which leaves the image view without a drawable when passed to
         * the binder.
         */
        public static Drawable defaultSelectedIcon(TabIconProvider $this) {
            return null;
        }
        public static Drawable defaultUnselectedIcon(TabIconProvider $this) {
            return null;
        }
    }

    /**
     * Binds a tab's custom view showing either an icon only or an icon with a title.
     */
    final class TabIconBinder {

        public static final TabIconBinder INSTANCE = new TabIconBinder();

        public final void applyIcon(TabLayout.Tab tab, Context context, boolean selected,
                                    Drawable selectedDrawable, Drawable unselectedDrawable,
                                    float width, float height) {
            View custom = tab.getCustomView();
            FrameBinding b;
            // The first call on a tab inflates and attaches the layout, and later calls bind the
            // existing view. A tab should therefore stay with either applyIcon or applyText, since
            // each binds with its own layout.
            if (custom == null) {
                b = FrameBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(b.getRoot());
            } else {
                b = FrameBinding.bind(custom);
            }
            ViewGroup.LayoutParams lp = b.image.getLayoutParams();
            // Missing layout params raise NullPointerException before any size is applied.
            if(lp == null){
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The cast expects the image's parent to be a FrameLayout; any other params type
            // throws ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lp;
            // Sizes are given in dp, converted to pixels, then truncated by the int cast. For
            // example, 32dp at density 2.0 gives 64 pixels, and 24.5dp at 1.5 gives 36.
            layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics());
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, context.getResources().getDisplayMetrics());
            b.image.setLayoutParams(layoutParams);

            Drawable toUse = selected ? selectedDrawable : unselectedDrawable;
            b.image.setImageDrawable(toUse);
        }

        public final void applyText(TabLayout.Tab tab, Context context, boolean selected,
                                    Drawable selectedDrawable, Drawable unselectedDrawable,
                                    CharSequence title, int textSelectedColor, int textUnselectedColor) {
            View custom = tab.getCustomView();
            LinearImageTextBinding b;
            if (custom == null) {
                b = LinearImageTextBinding.inflate(LayoutInflater.from(context));
                tab.setCustomView(b.getRoot());
            } else {
                b = LinearImageTextBinding.bind(custom);
            }
            // Title, text colour and icon are all reset on every call, so a rebind always shows
            // the current selection.
            b.text.setText(title);
            int color = selected ? textSelectedColor : textUnselectedColor;
            b.text.setTextColor(color);

            Drawable toUse = selected ? selectedDrawable : unselectedDrawable;
            b.icon.setImageDrawable(toUse);
        }

        /**
         * For example, mask 0x10 with height 24 gives a 32 by 24 dp image, and mask 0x30 ignores
         * both given sizes.
         */
        public static void applyIcon(TabIconBinder tabIconBinder, TabLayout.Tab tab, Context context, boolean selected, Drawable selectedDrawable, Drawable unselectedDrawable, float width, float height, int mask, Object marker) {
            // Bits 0x10 and 0x20 of the mask select the 32dp default width and height.
            tabIconBinder.applyIcon(tab,context,selected,selectedDrawable,unselectedDrawable,(mask & 0x10) != 0 ? 32.0F : width,(mask & 0x20) != 0 ? 32.0F : height);
        }
    }

    TabIconBinder binder = TabIconBinder.INSTANCE;
}
