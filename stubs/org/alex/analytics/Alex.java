// Stand-in for the "Alex" analytics SDK (org.alex.analytics), which no registry serves.
// Only the members the app calls: the event streams hand on to the analytics classes in the tree
// (sdk.analytics.core.event.model.builder.EventBuilder), which queue events locally; nothing is uploaded.
package org.alex.analytics;

import android.content.Context;

import sdk.analytics.core.event.model.builder.EventBuilder;

public final class Alex {
    private Alex() {
    }

    private static volatile sdk.stats.core.StatsInfo statsInfo;

    /** Starts the SDK with the class that tells it the app's facts (created here). */
    public static void init(Context context, Class<? extends sdk.stats.core.StatsInfo> infoClass) {
        try {
            statsInfo = infoClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create " + infoClass, e);
        }
    }

    /** The app's facts given to {@link #init}; null before it. */
    public static sdk.stats.core.StatsInfo getStatsInfo() {
        return statsInfo;
    }

    /** How a stream's events leave the queue. */
    public enum FlushBehavior {
        AUTO,
        EXPLICIT_ONLY
    }

    // Stream names are hidden strings (empty in this build), so the streams are built directly rather than through
    // EventBuilder.create, which refuses an empty name.

    /** The app's default event stream. */
    public static EventBuilder cst(Context context) {
        return new EventBuilder("", FlushBehavior.AUTO.ordinal(), false, true);
    }

    /** A named event stream. */
    public static ralveto.ocn.ast.cTstekk.uuoeuors.ocn.ast cst(String name) {
        return new ralveto.ocn.ast.cTstekk.uuoeuors.ocn.ast(
                new EventBuilder(name == null ? "" : name, FlushBehavior.AUTO.ordinal(), false, true));
    }
}
