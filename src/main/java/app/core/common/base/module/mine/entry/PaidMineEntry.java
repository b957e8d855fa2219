/*
 * Exposes the paid mine screen through the SupportScreen interface using one shared instance.
 * createScreen returns a fragment, and show opens a ContactCustomerServiceDialog on the given
 * activity.
 */
package app.core.common.base.module.mine.entry;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import feature.support.core.api.service.SupportScreen;

import trade.intelligence.scanning.matrix.paid.mine.PaidMineFragment;
import trade.intelligence.scanning.matrix.paid.mine.internal.ContactCustomerServiceDialog;

public final class PaidMineEntry implements SupportScreen {
  public static final PaidMineEntry instance = new PaidMineEntry();

  @Override
  public Fragment createScreen(Context context) {
    return PaidMineFragment.Companion.newInstance();
  }

  @Override
  public void show(Activity activity) {
    new ContactCustomerServiceDialog(activity).show();
  }
}
