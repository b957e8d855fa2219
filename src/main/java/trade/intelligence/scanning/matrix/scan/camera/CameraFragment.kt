/*
 * Arguments arrive in onCreate and onViewCreated sets up the controls for the mode, but the camera
 * is bound only when the base class reports that permissions are granted. Until then imageCapture
 * is null and the shutter does nothing. Camera, capture and analyzer callbacks all run on the main
 * executor. Each path ends by starting another activity: a saved photo or a picked picture opens
 * the crop screen, and a read barcode opens the copy-text screen.
 */
package trade.intelligence.scanning.matrix.scan.camera

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.core.base.common.support.util.ToastHelper
import app.core.scan.camera.result.support.ResultCache
import com.google.mlkit.vision.barcode.common.Barcode
import com.jalvirio.scanaccts.R
import defPackage.CopyTextActivity
import defPackage.ImageCropActivity
import java.io.File
import java.util.concurrent.Executor
import scanner.app.core.common.scan.analysis.ImageAnalyzer

/**
 * The camera of a scan ([CameraConfig]): once the permissions are granted it binds the camera; the shutter writes a
 * photo into the DCIM folder of [BaseCameraFragment] and the album button picks a picture; either goes to the crop
 * screen. In QR mode frames go to [ImageAnalyzer] instead, and the text read goes to the copy-text screen.
 */
class CameraFragment : BaseCameraFragment() {
    /**
     * Null when the arguments hold no CameraConfig; every check then treats the screen as photo
     * mode with an empty title.
     */
    private var config: CameraConfig? = null
    private var folder: String = ""
    private var imageCapture: ImageCapture? = null
    /**
     * Set by the first barcode handled and never cleared here, so one fragment opens the copy-text
     * screen at most once.
     */
    private var qrHandled = false
    /**
     * Lazy because requireContext() works only once the fragment is attached.
     */
    private val mainExecutor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The as? cast leaves config null instead of throwing when the argument is missing or has
        // another type.
        config = arguments?.getSerializable(ARG_CONFIG) as? CameraConfig
        folder = arguments?.getString(ARG_FOLDER).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_camera, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // QR mode shows the hint and hides the shutter and album buttons; photo mode does the
        // reverse.
        val qrMode = config?.isScanQrCodeMode == true
        view.findViewById<TextView>(R.id.camera_title).text = config?.title
        view.findViewById<View>(R.id.camera_back).setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(R.id.camera_hint).visibility = if (qrMode) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.camera_shutter).apply {
            visibility = if (qrMode) View.GONE else View.VISIBLE
            setOnClickListener { takePhoto() }
        }
        view.findViewById<View>(R.id.camera_album).apply {
            visibility = if (qrMode) View.GONE else View.VISIBLE
            setOnClickListener { openAlbum() }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPermissionsGranted() {
        // The newest picture of the DCIM folder on the album button
        loadMedia().firstOrNull()?.let { media ->
            view?.findViewById<ImageView>(R.id.camera_album_thumb)?.setImageURI(media.uri)
        }
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider future can complete after the fragment has left or its view is gone.
            // Reading viewLifecycleOwner would then throw, so the listener returns first.
            if (!isAdded || view == null) return@addListener
            val provider = future.get()
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            if (config?.isScanQrCodeMode == true) {
                // Keeping only the latest frame drops frames that arrive while the analyzer, which
                // runs on the main thread, is still busy.
                val analysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analysis.setAnalyzer(mainExecutor, ImageAnalyzer { barcodes, _, _ -> onBarcodes(barcodes) })
                // Bound to the view's lifecycle, so the camera is released when the view is
                // destroyed.
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, capture, analysis)
            } else {
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, capture)
            }
        }, mainExecutor)
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // A relative outputDirectory is resolved under the app's external files directory, so
        // DCIM/Scan becomes that directory plus DCIM/Scan. An absolute path is used as it is.
        val directory = File(outputDirectory).let {
            if (it.isAbsolute) it else File(requireContext().getExternalFilesDir(null), outputDirectory)
        }
        // Named by the current time in milliseconds, so shots get different names unless they fall
        // in the same millisecond.
        val photo = File(directory, "${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(photo).build()
        capture.takePicture(options, mainExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The save finishes asynchronously; if the fragment was detached in the meantime,
                // requireContext() would throw, so the result is dropped.
                if (!isAdded) return
                // The authority BaseCameraFragment builds for its listing: the package name and its (empty) suffix
                val authority = requireContext().applicationContext.packageName
                openCrop(FileProvider.getUriForFile(requireContext(), authority, photo))
            }

            override fun onError(exception: ImageCaptureException) {
                if (isAdded) {
                    ToastHelper.show(requireContext(), getString(R.string.camera_capture_failed))
                }
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun openAlbum() {
        val pick = Intent(Intent.ACTION_PICK).setType("image/*")
        // Started by the activity: CameraActivity hands its result on to this fragment
        requireActivity().startActivityForResult(pick, REQUEST_ALBUM)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        val picked = data?.data
        // Only a successful pick that carries a URI opens the crop screen; a cancelled pick or
        // another request code does nothing here.
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK && picked != null) {
            openCrop(picked)
        }
    }

    /**
     * Opens the crop screen on [image]. The crop screen reads its config and folder under keys that only it can
     * name (hidden strings in its body); the picture goes under its public key.
     */
    private fun openCrop(image: Uri) {
        val intent = Intent(requireContext(), ImageCropActivity::class.java)
            .putExtra(ImageCropActivity.IMAGE_URI_EXTRA, image)
        startActivity(intent)
    }

    private fun onBarcodes(barcodes: List<Barcode>) {
        // Reads only the first barcode of a frame; frames with no barcode, or with no raw value,
        // are ignored.
        val text = barcodes.firstOrNull()?.rawValue ?: return
        if (qrHandled || !isAdded) return
        qrHandled = true
        // The text is stored in ResultCache before the activity starts; no extras are passed to it
        // from here.
        ResultCache.label = text
        startActivity(Intent(requireContext(), CopyTextActivity::class.java))
    }

    companion object {
        private const val ARG_CONFIG = "config"
        private const val ARG_FOLDER = "folder"
        /**
         * The request code passed to startActivityForResult and matched in onActivityResult.
         */
        const val REQUEST_ALBUM = 0x41

        @JvmStatic
        fun newInstance(config: CameraConfig, folder: String): CameraFragment = CameraFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONFIG, config)
                putString(ARG_FOLDER, folder)
            }
        }
    }
}
