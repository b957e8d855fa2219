/*
 * Implements the estttn_2 callbacks by forwarding them: ast passes itself, the permission list and
 * the request flag to Tsea_2.ast, and ocn passes the stored Function0 with the list and the
 * all-granted flag to PermissionResultDispatcher.dispatch.
 */
package scanner.app.core.common.scan.support;

import kotlin.jvm.functions.Function0;

import java.util.List;

import permission.PermissionResultDispatcher;

import rosrtca.usraae.ast.Tsea_2;
import rosrtca.usraae.ast.estttn_2;

public final class PermissionDelegate implements estttn_2 {

    public final Function0 delegate;

    public PermissionDelegate(Function0 delegate) {

        super();

        this.delegate = delegate;
    }

    @Override
    public void ast(List<String> list, boolean shouldRequest) {

        Tsea_2.ast(this, list, shouldRequest);

    }

    @Override
    public final void ocn(List list, boolean allGranted) {

        PermissionResultDispatcher.dispatch(delegate, list, allGranted);
    }
}
