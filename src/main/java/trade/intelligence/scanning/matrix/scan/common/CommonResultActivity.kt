/*
 * Shows the outcome of a scan for the image held in the shared PreviewHolder, either by running
 * on-device recognition and drawing numbered markers on a copy of that image, or by building a
 * signed result URL for the image's encoded bytes. initView posts a finish event and then runs
 * initData. initData reads the CameraConfig from the intent and picks a path from the result page
 * type. Results and loading state reach subclasses only through open hooks: hideLoading fans out
 * to three of them and onResultUrl to five. The test method saves a bitmap to the gallery and
 * records its URI as a PageRecord in the Room database.
 */
package trade.intelligence.scanning.matrix.scan.common

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.ui.base.BaseBindingActivity
import app.sdk.core.lib.feature.scan.ImageScanner
import org.zalratec.app.core.main.database.PageRecord
import scanner.common.lib.core.feature.util.ByteEncoder
import scanner.app.core.common.scan.util.ScanTypeHelper
import ixvilor.cst.ast.ast.Ta.net.ApiClient
import ixvilor.cst.ast.ast.Ta.net.SignedUrlBuilder
import scanner.common.lib.core.feature.callback.ScanCallback
import app.core.scan.camera.result.support.ResultCache as PreviewHolder
import feature.host.main.app.setup.StringDecoder
import app.core.base.common.support.util.ToastHelper
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import sdk.base.core.AppSdk
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rosrtca.usraae.ast.estttn_2
import rosrtca.usraae.ast.rPP_2
import rosrtca.usraae.ast.rrra
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig
import trade.intelligence.scanning.matrix.scan.data.AiResult
import trade.intelligence.scanning.matrix.scan.event.FinishEvent
import trade.intelligence.scanning.matrix.scan.room.MyRoomDataBase

abstract class CommonResultActivity<T : ViewBinding> : BaseBindingActivity<T>() {
    /**
     * Replaced with a fresh ImageScanner on every initData call, so a reload never reuses an
     * earlier instance.
     */
    var recognizer: ImageScanner? = null

    /**
     * Null until initData reads the intent extra; the as? cast also leaves it null when the extra
     * has another type.
     */
    var config: CameraConfig? = null

    override fun initView(
        binding: T,
        savedInstanceState: Bundle?
    ) {
        // Posted before initData, so EventBus subscribers hear of this screen before any result
        // work starts.
        EventBus.getDefault().post(FinishEvent(RESULT_OK))
        initData()
    }

    // The screens override these hooks under other names: onLoadingEnd, onRequestFinished, onLoadingFinished
    open fun hideLoading() {
        // Calls all three hooks in this order, so a subclass that overrides any one of them is
        // notified.
        onLoadingEnd()
        onRequestFinished()
        onLoadingFinished()
    }

    open fun onLoadingEnd() {}

    open fun onRequestFinished() {}

    open fun onLoadingFinished() {}

    /**
     * Subclasses return true to hide the loading state themselves.
     */
    open fun keepLoading(): Boolean = hasResult()

    open fun hasResult(): Boolean = false

    open fun clearState() {}

    open fun onFallbackBitmap(bitmap: Bitmap?) {}

    open fun onMarkedBitmap(
        bmp: Bitmap?,
        count: Int
    ) {
        // Returns early only when the activity is destroyed but not finishing; otherwise the base
        // body does nothing, and subclasses supply the display.
        if (!isFinishing && isDestroyed) {
            return
        }
    }

    /**
     * Insert a scan record into database
     *      */
    private fun isAddDataByRoom(
        context: Context,
        image: String
    ) {
        val date: String
        // The try covers only formatting and the launch call. launch returns at once, so an error
        // inside insert surfaces later in the coroutine rather than in this catch, while a
        // formatting error just skips the record.
        try {
            val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.CHINA)
            formatter.timeZone = TimeZone.getTimeZone(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            date = formatter.format(Date(System.currentTimeMillis()))
            val record = PageRecord(date, image)
            // GlobalScope keeps the insert running even if the activity is destroyed first; the
            // record holds the formatted time and the image string passed in by the caller.
            GlobalScope.launch {
                MyRoomDataBase.getInstance(context).scanDao.insert(record)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Draw markers on bitmap
     *      */
    private fun drawMarkers(
        bmp: Bitmap?,
        results: java.util.ArrayList<AiResult>,
        colorStr: String,
        markerType: Int
    ) {
        // Orders markers top to bottom, but the difference is truncated to Int: tops 10.2 and 10.7
        // give (-0.5).toInt() = 0 and count as equal.
        java.util.Collections.sort(results) { result1, result2 -> (result1.rect.top - result2.rect.top).toInt() }

        val canvas = Canvas(bmp!!)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        // parseColor throws on a string it cannot read. aiColor keeps the same RGB at full opacity
        // for outlines, and fillColor keeps it at alpha 100 of 255 for the translucent fill.
        val parsedColor = Color.parseColor(colorStr)
        val aiColor = Color.argb(255, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor))
        val fillColor = Color.argb(100, Color.red(parsedColor), Color.green(parsedColor), Color.blue(parsedColor))

        // Text size is the average of half of each rect's shorter side. For example, rects of
        // 100x60 and 40x80 give 30 and 20, so the size is 50 / 2 = 25. With an empty list, neither
        // loop draws anything and the 0f/0 result is never used as a size.
        var total = 0f
        for (result in results) {
            val size = Math.min(result.rect.width(), result.rect.height()) * 0.5f
            total += size
        }
        val baseTextSize = total / results.size

        var index = 1
        for (result in results) {
            val rect: RectF = result.rect

            paint.style = Paint.Style.FILL
            paint.color = fillColor

            // Each marker is drawn twice, as a fill and then as a 2px outline; markerType 0 gives
            // ovals and any other value gives rectangles.
            if (markerType == 0) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawRect(rect, paint)
            }

            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2f
            paint.color = aiColor

            if (markerType == 0) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawRect(rect, paint)
            }

            paint.textSize = baseTextSize
            paint.style = Paint.Style.FILL
            paint.color = Color.WHITE

            // Labels count from 1 in the top-to-bottom order set by the sort.
            val numberStr = "" + index
            val textWidth = paint.measureText(numberStr)
            // Centres the label horizontally: a 100-wide rect with 20-wide text puts the text 40
            // in from rect.left.
            val horizontalPadding = (rect.width() - textWidth) / 2f
            // Ascent is negative, so this centres the baseline vertically. For example, height 60,
            // ascent -18 and descent 5 give (60 - 5 + 18) / 2 = 36.5 below rect.top.
            val verticalPadding = (rect.height() - paint.descent() - paint.ascent()) / 2f

            val posX = rect.left + horizontalPadding
            val posY = rect.top + verticalPadding

            canvas.drawText(numberStr, posX, posY, paint)
            index++
        }
    }

    open fun onResultUrl(resultText: String?) {
        // Skips the hooks only for a destroyed, non-finishing activity; otherwise the same text,
        // possibly null, goes to all five hooks in this order.
        if (!isFinishing && isDestroyed) {
            return
        }
        showResult(resultText)
        onJsonResult(resultText)
        onResult(resultText)
        onResultReceived(resultText)
        onTextRecognized(resultText)
    }

    // The result hook under the names the screens override
    open fun showResult(result: String?) {}

    open fun onJsonResult(result: String?) {}

    open fun onResult(result: String?) {}

    open fun onResultReceived(result: String?) {}

    open fun onTextRecognized(text: String?) {}

    /**
     * Both read the live config, so they return null before initData sets it.
     */
    val configLocal: CameraConfig?
        get() = config

    val cameraConfig: CameraConfig?
        get() = config

    fun loadData() = initData()

    /**
     * Falls back to an empty string when config or its resultPage is missing.
     */
    private val resultUrl: String
        get() = config?.resultPage?.url ?: ""

    /**
     * Load and process data
     *      */
    fun initData() {
        // Subclasses reset their own state first, since loadData can rerun this method on the same
        // activity.
        clearState()

        recognizer = ImageScanner()

        var thumbnail: Bitmap? = null
        // PreviewHolder is shared state: when preview is null, thumbnail and text keep whatever
        // the holder already held.
        val preview = PreviewHolder.preview
        if (preview != null) {
            // Compressed as JPEG at quality 100; the encoded bytes become PreviewHolder.text,
            // which every signed-URL branch below sends.
            val bytes =
                ByteArrayOutputStream().use { stream ->
                    preview.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.toByteArray()
                }

            val encoded = ByteEncoder.encode(bytes)
            thumbnail = preview
            PreviewHolder.thumbnail = thumbnail
            PreviewHolder.text = encoded
        }

        config = intent.getSerializableExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as? CameraConfig

        intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())

        lifecycleScope.launch {
            val currentType = config?.resultPage?.type
            // AI types stay on the device: results arrive through the callback, and this branch
            // returns without any network call.
            if (ScanTypeHelper.INSTANCE.isAiResult(currentType)) {
                // With no image there is nothing to recognize, so loading ends and no result hook
                // is called.
                if (PreviewHolder.thumbnail == null) {
                    hideLoading()
                    return@launch
                }
                try {
                    val savedThumbnail = PreviewHolder.thumbnail
                    recognizer?.recognize(
                        bitmap = savedThumbnail,
                        scanType = ScanTypeHelper.INSTANCE.getScanType(config?.resultPage?.type),
                        callback = object : ScanCallback {
                            override fun onStarted() {}

                            override fun onResults(results: java.util.ArrayList<AiResult>?) {
                                // A null list shows a toast, ends loading and hands the unmarked
                                // preview, if any, to onFallbackBitmap.
                                if (results == null) {
                                    ToastHelper.show(AppSdk.getContext(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    hideLoading()
                                    PreviewHolder.preview?.let { onFallbackBitmap(it) }
                                    return
                                }
                                // Markers are drawn on a mutable ARGB_8888 copy, so the stored
                                // thumbnail stays unmarked; onMarkedBitmap receives the copy and
                                // the marker count.
                                val bmp = PreviewHolder.thumbnail?.copy(Bitmap.Config.ARGB_8888, true)
                                drawMarkers(bmp, results, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                                onMarkedBitmap(bmp, results.size)
                                hideLoading()
                            }
                        }
                    )
                } catch (t: Throwable) {
                    // A throw from recognize still ends loading, so the screen is not left busy.
                    hideLoading()
                }
                return@launch
            }

            // Runs on the IO dispatcher. A null or empty answer skips saveToken, so
            // ApiClient.token is read unchanged below.
            val result =
                withContext(Dispatchers.IO) {
                    ApiClient.requestField(
                        ApiClient.appKey,
                        ApiClient.secret
                    )
                }
            if (!result.isNullOrEmpty()) {
                ApiClient.saveToken(result)
            }

            val ocrResult =
                withContext(Dispatchers.IO) {
                    // Flower and translate types pass a fourth argument to buildSignedUrl; every
                    // other type, including a null config, uses the three-argument form.
                    when (config?.resultPage?.type) {
                        ResultType.TYPE_FLOWER -> {
                            SignedUrlBuilder.buildSignedUrl(
                                ApiClient.token,
                                PreviewHolder.text,
                                resultUrl,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        ResultType.TYPE_TRANSLATE -> {
                            SignedUrlBuilder.buildSignedUrl(
                                ApiClient.token,
                                PreviewHolder.text,
                                resultUrl,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                        else -> {
                            SignedUrlBuilder.buildSignedUrl(
                                ApiClient.token,
                                PreviewHolder.text,
                                resultUrl
                            )
                        }
                    }
                }

            // The built value, possibly null, goes straight to the result hooks.
            onResultUrl(ocrResult)

            // keepLoading defaults to hasResult(), which is false in the base class, so by default
            // loading ends here.
            if (!keepLoading()) {
                hideLoading()
            }
        }
    }

    /**
     * Saves the bitmap to the gallery once the storage permission is granted
     */
    fun test(
        bitmap: Bitmap?
    ) {
        // Sets up the permission request on this activity. In the callback, ast only shows a
        // toast, while ocn saves the bitmap.
        val permissions = rrra.rosrtca(this)
        permissions.uuoeuors(
            arrayOf(
                rPP_2.ast.ast
            )
        )
        permissions.nTn(
            object : estttn_2 {
                override fun ast(
                    permissionList: MutableList<String>?,
                    returnValue: Boolean
                ) {
                    ToastHelper.show(this@CommonResultActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun ocn(
                    permissionList: MutableList<String>?,
                    returnValue: Boolean
                ) {
                    // A null bitmap does nothing here, not even a toast.
                    if (bitmap != null) {
                        try {
                            // insertImage returns the new image's URI as a string, which is parsed
                            // and stored as a string in the scan record; any throw skips both the
                            // record and the success toast.
                            val insertedUrl =
                                MediaStore.Images.Media.insertImage(
                                    contentResolver,
                                    bitmap,
                                    null,
                                    null
                                )
                            val uri = Uri.parse(insertedUrl)
                            isAddDataByRoom(AppSdk.getContext(), uri.toString())
                            ToastHelper.show(this@CommonResultActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        )
    }
}
