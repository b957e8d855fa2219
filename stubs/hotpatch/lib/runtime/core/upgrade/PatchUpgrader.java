// Stand-in for the Tinker library's upgrade patch step (PatchUpgrader): applies a downloaded patch; none exists.
package hotpatch.lib.runtime.core.upgrade;

public class PatchUpgrader {
}
