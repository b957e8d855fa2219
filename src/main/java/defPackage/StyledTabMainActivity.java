package defPackage;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.client.main.core.common.ConfigIds;
import app.client.main.core.common.TabIconProvider;
import app.client.main.core.common.TabIconProvider.TabIconBinder;
import app.common.ui.core.tab.TabIcons;
import feature.host.main.app.setup.StringDecoder;

import support.compat.content.res.CompatResources;
import support.core.content.ResourceUtil;

import trade.intelligence.scanning.matrix.main.NonPaidHomeFragment;
import trade.intelligence.scanning.matrix.main.NonPaidMineFragment;
import trade.intelligence.scanning.matrix.main.TabStyleMainActivity;

public final class StyledTabMainActivity extends TabStyleMainActivity {
    @Override
    public Fragment createHomeFragment() {
        return NonPaidHomeFragment.Companion.newInstance();
    }

    @Override
    public Fragment createMineFragment() {
        return NonPaidMineFragment.Companion.newInstance();
    }

    @Override
    public Drawable createCenterIcon() {
        return ResourceUtil.getDrawable(this, TabIcons.centerIcon);
    }

    @Override
    public void styleUnselectedTab(Context context, TabLayout.Tab tab, boolean isDarkBar) {
        TabIconBinder tabIconBinder = TabIconProvider.binder;
        Drawable obj = CompatResources.getDrawable(context, TabIcons.unselectedPrimary);
        Drawable drawable = CompatResources.getDrawable(context, TabIcons.unselectedSecondary);
        tabIconBinder.applyText(tab, context, isDarkBar, obj, drawable, StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceUtil.getColor(this, ConfigIds.titleId), ResourceUtil.getColor(this, ConfigIds.subtitleId));
    }

    @Override
    public void styleSelectedTab(Context context, TabLayout.Tab tab, boolean isDarkBar) {
        TabIconBinder tabIconBinder = TabIconProvider.binder;
        Drawable obj = CompatResources.getDrawable(context, TabIcons.selectedPrimary);
        Drawable drawable = CompatResources.getDrawable(context, TabIcons.selectedSecondary);
        tabIconBinder.applyText(tab, context, isDarkBar, obj, drawable, StringDecoder.decode(new byte[]{}, new byte[]{}), ResourceUtil.getColor(this, ConfigIds.titleId), ResourceUtil.getColor(this, ConfigIds.subtitleId));
    }
}
