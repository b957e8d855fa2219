/*
 * Runs a camera-based measuring screen that combines a CameraX back-camera preview and photo
 * capture, a pitch angle from the orientation sensor, and a height value stored in preferences. A
 * shutter control moves the field step through 0, 1 and 2. The first press captures one photo per
 * resume, the second turns the current pitch and the height into a distance, and the third
 * combines that distance with a new pitch into a total height. The results, the height, two pitch
 * texts and the photo URI go into a Bundle that is handed to ImagePreviewActivity2, and then this
 * screen finishes. onResume binds the camera and the sensor listener, and onPause unregisters the
 * listener.
 */
package defPackage

import app.tools.measure.core.base.ColorIds
import app.support.kit.core.res.LayoutIds
import app.tools.measure.core.base.ViewIds
import app.core.base.common.ui.widget.PrefsHelper
import app.core.base.common.ui.widget.SingleInputDialog
import feature.host.main.app.setup.StringDecoder
import com.base.ui.ext.applySingleDebouncing
import com.base.ui.service.ServiceProvider
import sdk.base.core.AppSdk

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.SpanUtils

import java.io.File
import java.util.Locale

import kotlin.math.abs
import kotlin.math.tan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MeasureActivity2 : AppCompatActivity(), SensorEventListener {
    /**
     * Set true in every onResume and cleared by the first step-0 shutter press, so at most one
     * photo capture starts per resume.
     */
    var ready = false

    var previewView: PreviewView? = null
    var photoUri: Uri? = null

    var sensorManager: SensorManager? = null
    var orientationSensor: Sensor? = null
    /**
     * Holds the absolute value of the second orientation reading in degrees and is overwritten on
     * every sensor event; onShutterClick reads it for both trigonometric steps.
     */
    var pitch = 0f


    /**
     * Counts sensor events so that pitchText is refreshed only on counts 0, 5, 10 and so on.
     */
    var sensorCount = 0
    var pitchText: String? = null

    /**
     * Comes from preferences with a default of 100; it is the multiplier for the distance and is
     * also added to the final result, and each of those is divided by 100 before formatting.
     */
    var height = 100


    /**
     * Formatted distance, set in step 1 and passed on in the result Bundle.
     */
    var distanceText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var camera: Camera? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_measure_2)

        ServiceProvider.attach(this)
        ServiceProvider.init(this)

        // Asks for a value as soon as the screen opens; once it is saved, loadHeight reads it
        // again so that measuring uses the current height.
        object : SingleInputDialog(this) {
            override fun onValueSaved() {
                loadHeight()

            }
        }.show()

        // bindViews has to run before initSensor and setupListeners, because both of those write
        // to views or attach listeners to views that stay null until they are found.
        requestCameraPermission()
        bindViews()
        initSensor()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        ready = true
        loadHeight()
        previewView?.removeAllViews()
        // The camera is bound only when this permission check passes; otherwise no preview appears
        // and imageCapture stays null, so a later takePicture call through it does nothing.
        if (ContextCompat.checkSelfPermission(
                this,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            bindCamera()
        }

        // Registered here and unregistered in onPause, so pitch changes only while the screen is
        // in the foreground.
        sensorManager?.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        camera?.let {
            it.release()
            camera = null
        }
        sensorManager?.unregisterListener(this)

    }

    override fun onSensorChanged(event: SensorEvent) {
        // Takes the second value of the event and drops its sign, so a tilt either way gives the
        // same positive angle; for example -60 becomes 60.
        val angle = abs(event.values.get(1))
        pitch = angle
        // pitchText is refreshed only on every fifth event, so it can lag pitch by up to four
        // events; the shutter handler stores pitchText, not pitch, as its pitch values.
        if (sensorCount % 5 == 0) {
            pitchText = String.format(
                Locale.CHINA,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                pitch
            )
        }
        sensorCount++
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    fun bindCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The provider future completes asynchronously and this listener runs on the main thread,
        // so imageCapture is assigned only after onResume has returned.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // 预览
            val preview =
                androidx.camera.core.Preview.Builder()
                    .build().also {
                        it.setSurfaceProvider(previewView?.surfaceProvider)
                    }


            // 图像捕获
            imageCapture = ImageCapture.Builder()
                .build()

            try {
                // Unbinding first lets every onResume call this again without binding the use
                // cases twice; because the binding is tied to the activity lifecycle, CameraX
                // stops the camera when the activity stops.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: Exception) {
            }

        }, ContextCompat.getMainExecutor(this))

    }

    fun requestCameraPermission() {
        val permissions = arrayOf<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(this, permissions, 5)
        }
    }

    /**
     * Measuring step: 0 is the preview, 1 comes after the photo and 2 comes after the distance;
     * onShutterClick moves it forward and backLayout moves it back.
     */
    var step = 0
    var shutterIcon: ImageView? = null
    var saveIcon: ImageView? = null
    var resetIcon: ImageView? = null
    var heightTab: TextView? = null
    var rightTab: TextView? = null
    var leftTab: TextView? = null

    var measureIcon: ImageView? = null
    var cameraIcon: ImageView? = null
    var hintText: TextView? = null
    var resultText: TextView? = null
    /**
     * Sets visibility, texts and tab selection for the current step; a value outside 0..2 leaves
     * every view as it was.
     */
    fun updateUi() {
        when (step) {
            0 -> {
                // 预览阶段
                cameraIcon?.isVisible = true
                measureIcon?.isVisible = false
                hintText?.isVisible = false
                resultText?.isVisible = false
                shutterIcon?.isVisible = true
                saveIcon?.isVisible = false
                resetIcon?.isVisible = false


                // Builds a three-part summary in which the first and third parts use the highlight
                // colour at this step, while steps 1 and 2 highlight only the middle part.
                SpanUtils.with(summaryText)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.highlight))
                    .setFontSize(14, true)

                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.normal))
                    .setFontSize(14, true)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.highlight))
                    .setFontSize(14, true)
                    .create()
                // heightTab is selected at step 0, rightTab at step 1 and leftTab at step 2.
                heightTab?.isSelected = true
                rightTab?.isSelected = false
                leftTab?.isSelected = false
            }

            1 -> {
                cameraIcon?.isVisible = false
                measureIcon?.isVisible = true
                hintText?.isVisible = true
                hintText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                resultText?.isVisible = false
                shutterIcon?.isVisible = false
                saveIcon?.isVisible = true
                resetIcon?.isVisible = false
                SpanUtils.with(summaryText)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.normal))
                    .setFontSize(14, true)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.highlight))
                    .setFontSize(14, true)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.normal))
                    .setFontSize(14, true)
                    .create()
                heightTab?.isSelected = false
                rightTab?.isSelected = true
                leftTab?.isSelected = false
            }

            2 -> {
                cameraIcon?.isVisible = false
                measureIcon?.isVisible = true
                hintText?.isVisible = false
                resultText?.isVisible = true
                resultText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                shutterIcon?.isVisible = false
                saveIcon?.isVisible = false
                resetIcon?.isVisible = true
                SpanUtils.with(summaryText)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.normal))
                    .setFontSize(14, true)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.highlight))
                    .setFontSize(14, true)
                    .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .setForegroundColor(ContextCompat.getColor(AppSdk.getContext(), ColorIds.normal))
                    .setFontSize(14, true)
                    .create()
                heightTab?.isSelected = false
                rightTab?.isSelected = false
                leftTab?.isSelected = true
            }
        }

    }


    var backLayout: LinearLayout? = null
    var summaryText: TextView? = null

    fun setupListeners() {
        mainLayout?.let {
            // Every shutter press reaches onShutterClick through the click handler on mainLayout.
            it.applySingleDebouncing { view ->
                onShutterClick(view)
            }
        }

        // Draws step 0 before any click arrives.
        updateUi()
        heightText?.setOnClickListener {
            object : SingleInputDialog(this) {
                override fun onValueSaved() {
                    loadHeight()
                }
            }.show()
        }

        closeButton?.setOnClickListener {
            finish()
        }
        // 返回上一步，第一步时关闭页面
        backLayout?.setOnClickListener {
            // Going back only lowers step and redraws; the stored distance, texts and photo stay
            // as they were, so repeating a step overwrites them.
            if (step == 0) {
                finish()
            } else {
                step--
                updateUi()
            }
        }
    }

    fun loadHeight() {
        // The preference value is cast to Int, with 100 used when nothing is stored; the number is
        // then shown in heightText followed by a suffix.
        height = PrefsHelper.get(
            this,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            100   // 默认 100
        ) as Int

        heightText?.text = "$height" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    var mainLayout: LinearLayout? = null
    var heightText: TextView? = null
    var closeButton: ImageView? = null
    fun bindViews() {
        // The explicit casts here throw if these IDs resolve to other view types, while the
        // remaining lookups are typed by their fields.
        previewView = findViewById<View>(ViewIds.preview_view) as PreviewView

        mainLayout = findViewById(ViewIds.container_toolbar)
        heightText = findViewById<View>(ViewIds.tv_height) as TextView
        closeButton = findViewById(ViewIds.btn_close)
        backLayout = findViewById(ViewIds.tab_handheld)
        cameraIcon = findViewById(ViewIds.icon_handheld)
        measureIcon = findViewById(ViewIds.icon_tripod)
        hintText = findViewById(ViewIds.tv_hint)
        resultText = findViewById(ViewIds.tv_result)
        summaryText = findViewById(ViewIds.tv_sensor)
        shutterIcon = findViewById(ViewIds.btn_shutter)
        saveIcon = findViewById(ViewIds.btn_save)
        resetIcon = findViewById(ViewIds.btn_reset)
        heightTab = findViewById(ViewIds.tab_height)
        rightTab = findViewById(ViewIds.tab_left)
        leftTab = findViewById(ViewIds.tab_right)

    }

    fun initSensor() {

        height = PrefsHelper.get(
            this,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            100   // 默认 100
        ) as Int

        heightText?.text = "$height" + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // getDefaultSensor returns null on devices that lack this sensor type, so
        // orientationSensor can be null.
        sensorManager = getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as SensorManager
        orientationSensor =
            sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // Reads the first-open flag and sets it to false; nothing else here depends on its value.
        val isFirstOpen =
            PrefsHelper.get(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), true) as Boolean
        if (isFirstOpen) { //如果是第一次
            PrefsHelper.put(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
        }

    }

    /**
     * Runs savePhoto on the main dispatcher inside the activity's lifecycle scope, so the
     * coroutine is cancelled together with the activity.
     */
    fun launchSaveJob(): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            savePhoto()
        }
    }

    var distance = 0f
    var resultSummary: String? = null
    var lastPitch: String? = null
    var savedPitch: String? = null
    var heightSummary = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    fun onShutterClick(view: View) {
        if (step == 0) {
            // 开始测距
            step = 1
            updateUi()
            if (ready) {
                ready = false
                launchSaveJob()
            }
        } else if (step == 1) {
            // 测高
            step = 2
            updateUi()

            val sensorInput = pitch
            // The distance is height times the tangent of pitch converted to radians; for example,
            // height 150 and pitch 60 give 150 × 1.732 ≈ 259.8, which is formatted as 2.598 after
            // division by 100.
            var distance2 = (height * tan(sensorInput * Math.PI / 180)).toFloat()
            // The tangent is negative for pitches between 90 and 180 degrees, so the sign is
            // dropped to keep the distance positive.
            if (distance2 < 0) {
                distance2 = -distance2
            }

            distance = distance2
            resultSummary = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    String.format(
                        Locale.CHINA,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        distance / 100f
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Pitch text captured at the moment of the second press, sent as one of the two pitch
            // values.
            lastPitch = pitchText
            distanceText = String.format(
                Locale.CHINA,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                distance / 100f
            ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (step == 2) {
            // Redraws with step still at 2, and the screen finishes right afterwards.
            updateUi()
            // 测高结束

            var offset = (distance * tan((pitch - 90f) * Math.PI / 180)).toFloat()
            // The offset uses the angle measured from vertical: pitch 120 gives tan(30°) ≈ 0.577,
            // so a distance of 259.8 yields an offset near 150, and the sign is dropped because
            // pitches below 90 make the tangent negative.
            if (offset < 0) {
                offset = -offset
            }
            // The total is the offset plus the stored height, divided by 100; with the numbers
            // above, (150 + 150) / 100 = 3.0.
            val result = (offset + height) / 100f
            val hS = String.format(
                Locale.CHINA,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                result
            )
            heightSummary = "" + hS
            resultSummary = (resultSummary + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    String.format(
                        Locale.CHINA,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        result
                    )
                    ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            savedPitch = pitchText
            // The Bundle carries height, heightSummary, both pitch texts, distanceText and
            // photoUri; photoUri holds whatever the capture callback has stored, or null if that
            // callback has not run yet.
            val bundle = Bundle()
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "" + height)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), heightSummary)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), savedPitch)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lastPitch)
            bundle.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), distanceText)
            bundle.putParcelable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), photoUri)
            val intent = Intent(
                this,
                ImagePreviewActivity2::class.java
            )
            intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bundle)
            startActivity(intent)
            // Finishing removes this screen, so backing out of the preview does not return to a
            // completed measurement.
            finish()
        }
    }

    fun savePhoto() {
        val metadata = ImageCapture.Metadata().apply {
            // Mirroring applies only to the front camera, and cameraSelector starts as the back
            // camera.
            isReversedHorizontal = cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // On Android 10 and later the picture is saved through MediaStore with saveDir as the
        // relative path; earlier versions write a file directly under saveDir.
        var output = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    saveDir
                )
            }
            val contentResolver = AppSdk.getContext().contentResolver
            ImageCapture.OutputFileOptions
                .Builder(
                    contentResolver,
                    MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), byteArrayOf())),  // 图片的uri
                    contentValues // 媒体信息

                )
        } else {
            val imageFolder = File(
                saveDir
            )
            // mkdirs also creates any missing parent folders.
            if (!imageFolder.exists()) // 如果图片文件夹不存在则要创建
            {
                imageFolder.mkdirs()
            }
            // The file name is the current time in milliseconds followed by a suffix.
            val file = File(
                saveDir,
                System.currentTimeMillis()
                    .toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )

            ImageCapture.OutputFileOptions
                .Builder(
                    file
                )

        }
        // 设置图片的元数据
        output.setMetadata(metadata)
        val outputOptions = output.build()


        // Nothing is captured while imageCapture is still null because the camera is not bound
        // yet; the result arrives later on the main thread.
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object :
            ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val savedUri = outputFileResults.savedUri
                // photoUri is replaced only by a non-null saved URI, so a capture that returns
                // none keeps the previous value.
                if (savedUri != null) {
                    photoUri = savedUri
                }
            }

            override fun onError(exception: ImageCaptureException) {
            }
        })
    }

    /**
     * Assigned again in bindCamera every time the camera is bound.
     */
    var imageCapture: ImageCapture? = null
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * SaveDirProvider computes this on first access, and the value is then reused for the rest of
     * the activity's lifetime.
     */
    val saveDir: String by lazy(SaveDirProvider)
}
