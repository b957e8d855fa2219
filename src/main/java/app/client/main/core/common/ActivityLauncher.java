/*
 * Starts StyledTabMainActivity from any Context. It adds the new-task flag when the context is not
 * an Activity, and lets the caller adjust the Intent before it is sent.
 */
package app.client.main.core.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.StyledTabMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Launches the main activity of the app. */
public final class ActivityLauncher {

    public static void start(Context context,
                             Function1<? super Intent, Unit> config) {
        Intent intent = new Intent(context, StyledTabMainActivity.class);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The config callback runs last, so it can add extras or change the flags set above; a
        // null config sends the intent as built.
        if (config != null) config.invoke(intent);
        context.startActivity(intent);
    }
}
