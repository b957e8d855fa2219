/*
 * Reads the scan type and AI flag from a ResultType through one shared instance, falling back to
 * scan type 1 and false when the type is null.
 */
package scanner.app.core.common.scan.util;

import trade.intelligence.scanning.matrix.base.scan.ResultType;

public final class ScanTypeHelper {

    public static final ScanTypeHelper INSTANCE = new ScanTypeHelper();

    public final int getScanType(ResultType type) {
        return type == null ? 1 : type.getScanType();
    }

    public final boolean isAiResult(ResultType type) {
        return type == null ? false : type.isAi();
    }
}
