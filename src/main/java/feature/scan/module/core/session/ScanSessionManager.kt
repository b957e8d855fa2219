package feature.scan.module.core.session

import android.content.Context
import android.content.Intent
import app.client.main.core.common.SessionService
import app.core.scan.camera.result.support.CameraConfigFactory
import com.blankj.utilcode.util.Utils
import defPackage.CameraActivity
import trade.intelligence.scanning.matrix.base.scan.ResultType

/**
 * The scan module's [SessionManager]: every scan opens the capture screen, [CameraActivity], with the camera config of
 * its recognition type (the album pick is that screen's too); preparing and clearing a session hand on to the main
 * module's [SessionService] members of the same name.
 */
object ScanSessionManager : SessionManager {
    override fun openScan(type: ResultType) = open(Utils.getApp(), type)

    override fun openCamera(context: Context) = open(context, ResultType.TYPE_COMMON)

    override fun openAlbum(context: Context) = open(context, ResultType.TYPE_COMMON)

    override fun prepareSession(context: Context) = SessionService.locator.get().prepareSession(context)

    override fun clearSession(context: Context) = SessionService.locator.get().clearSession(context)

    private fun open(context: Context, type: ResultType) {
        val intent = Intent(context, CameraActivity::class.java)
            .putExtra(CameraActivity.EXTRA_CONFIG, CameraConfigFactory.instance.createConfig(type))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
