/*
 * Launches the toolbox screens and supplies the toolbox's default fragment. Callers use the shared
 * INSTANCE and pass any Context. Each go method builds an explicit Intent for one activity class
 * and starts it from that context. Only the smart-measure launch adds a flag, so it also works
 * from a context that is not an Activity.
 */
package org.brilaria.template.tools;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.brilaria.template.tools.distance.DistanceActivity;
import org.brilaria.template.tools.ui.DecibelActivity;
import org.brilaria.template.tools.ui.GuahuaActivity;
import org.brilaria.template.tools.ui.ProtractorActivity;
import org.brilaria.template.tools.ui.RulerActivity;
import org.brilaria.template.tools.ui.SmartMeasureHelpActivity;
import org.brilaria.template.tools.ui.SpiritActivity;

import rennovan.ToolsBoxFragment;

public final class ToolsBoxManage {
   public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

   /**
    * A new ToolsBoxFragment is created on every call, so callers get separate instances, not a
    * cached one.
    */
   public final Fragment getDefaultFragment() {
      return new ToolsBoxFragment();
   }

   /**
    * The context must not be null, because it both resolves the target class and performs
    * startActivity.
    */
   public final void goDecibelActivity(Context context) {
      Intent intent = new Intent(context, DecibelActivity.class);
      context.startActivity(intent);
   }

   public final void goGuaHuaActivity(Context context) {
      Intent intent = new Intent(context, GuahuaActivity.class);
      context.startActivity(intent);
   }

   public final void goProtractorActivity(Context context) {
      Intent intent = new Intent(context, ProtractorActivity.class);
      context.startActivity(intent);
   }

   public final void goRulerActivity(Context context) {
      Intent intent = new Intent(context, RulerActivity.class);
      context.startActivity(intent);
   }

   public final void goSmartMeasureActivity(Context context) {
      Intent intent = new Intent(context, DistanceActivity.class);
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Android requires it when the caller is not an
      // Activity (for example an application or service context), which is why only this launch
      // can come from such a context.
      intent.setFlags(268435456);
      context.startActivity(intent);
   }

   public final void goSmartMeasureHelpActivity(Context context) {
      Intent intent = new Intent(context, SmartMeasureHelpActivity.class);
      context.startActivity(intent);
   }

   public final void goSpiritActivity(Context context) {
      Intent intent = new Intent(context, SpiritActivity.class);
      context.startActivity(intent);
   }
}
