/*
 * Binds a linear layout that combines a logo, a tab strip and a ViewPager2 inside a relative
 * container. Inflation from LayoutIds.pagerTab hands off to bind, which must find container,
 * pager, logo and tabs in that order before building the binding. The first absent view aborts
 * with a NullPointerException carrying its resource name. Nothing here connects the tabs to the
 * pager; the binding only holds references.
 */
package app.main.core.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import feature.host.main.app.setup.StringDecoder;
import app.main.core.ui.view.LayoutIds;
import app.client.main.core.common.ResourceIds;

import ui.binding.BindingContract;

public final class PagerTabBinding implements BindingContract {
  public final LinearLayout root;

  public final ImageView logo;

  public final TabLayout tabs;

  public final RelativeLayout container;

  public final ViewPager2 pager;

  /**
   * The parameter order differs from the field order: container and pager come before logo and
   * tabs, matching the lookup order in bind.
   */
  public PagerTabBinding(LinearLayout root, RelativeLayout container,
      ViewPager2 pager, ImageView logo, TabLayout tabs) {
    this.root = root;
    this.container = container;
    this.pager = pager;
    this.logo = logo;
    this.tabs = tabs;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PagerTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pagerTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagerTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerTabBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // For example, if container is present but pager and tabs are not, the block exits at
      // pagerId. The message then names the pager's resource and never mentions tabs.
      id = ResourceIds.containerId;
      RelativeLayout container = rootView.<RelativeLayout>findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.pagerId;
      ViewPager2 pager = rootView.<ViewPager2>findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.logoId;
      ImageView logo = rootView.<ImageView>findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.tabsId;
      TabLayout tabs = rootView.<TabLayout>findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayout.
      return new PagerTabBinding((LinearLayout) rootView, container, pager,
          logo, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
