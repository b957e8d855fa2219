/*
 * Holds four string resource ids for the policy page, one of them a version format string; the
 * private constructor prevents instances.
 */
package app.policy.ui.res;

import com.jalvirio.scanaccts.R;

/** Texts of the policy page. */
public final class StringIds {
    private StringIds() {
    }

    public static final int terms = R.string.policy_terms;
    public static final int separator = R.string.policy_separator;
    public static final int privacy = R.string.policy_privacy;
    public static final int versionFormat = R.string.policy_version_format;
}
