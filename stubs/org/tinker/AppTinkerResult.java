// Stand-in for the hot-fix SDK's result service (org.tinker.AppTinkerResult): the class named to the installer as
// the receiver of install results; no patch is installed here, so it receives none.
package org.tinker;

public class AppTinkerResult {
}
