/*
 * Gives camera screens a shared base that asks for storage access and then lists the photos and
 * videos found in one output folder. On view creation it either launches the permission request or
 * calls onPermissionsGranted, and the launcher's callback does the same on success. On Android Q
 * and later, media comes from MediaStore queries for videos and then images, keeping rows whose
 * data column equals outputDirectory. Below Q it lists the files in that folder and wraps each one
 * in a FileProvider uri. Subclasses override onPermissionsGranted and call loadMedia from it.
 */
package trade.intelligence.scanning.matrix.scan.camera

import android.content.ContentUris
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.core.base.common.support.util.ToastHelper
import feature.host.main.app.setup.StringDecoder
import sdk.base.core.AppSdk
import java.io.File
import trade.intelligence.scanning.matrix.scan.data.Media

abstract class BaseCameraFragment : Fragment() {

    /**
     * Computed on first access and then cached. Below Q it needs requireContext, so first access
     * must happen while the fragment is attached.
     */
    protected val outputDirectory: String by lazy {
        // On Q and later the value starts at the DCIM directory name rather than an absolute
        // filesystem path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.DIRECTORY_DCIM +
                    "/" +
                    AppSdk.getApplication().packageName +
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
        } else {
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)
                .toString() + "/" + AppSdk.getApplication().packageName + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    /**
     * Below Q this list stays empty, so allPermissionsGranted returns true and no request is
     * launched.
     */
    private val requiredPermissions: List<String> =
        mutableListOf<String>()
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    add(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }

    /**
     * Hook called once access is confirmed, either at view creation or from the permission
     * callback.
     */
    protected open fun onPermissionsGranted() {}

    /**
     * Returns the media in reverse of the order collected. On Q+ videos come before images, so
     * [v1, v2, i1] becomes [i1, v2, v1].
     */
    protected fun loadMedia(): List<Media> {
        val mediaList = ArrayList<Media>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mediaList.addAll(queryMediaStore())
        } else {
            mediaList.addAll(listMediaFiles())
        }
        return mediaList.reversed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests every required permission at once; the outcome reaches permissionLauncher's
        // callback rather than returning here.
        if (!allPermissionsGranted()) {
            permissionLauncher.launch(requiredPermissions.toTypedArray())
        } else {
            onPermissionsGranted()
        }
    }

    private fun queryMediaStore(): MutableList<Media> {
        val mediaList = ArrayList<Media>()
        // One runCatching wraps both queries. If the video query throws, the image query is
        // skipped and the list holds whatever was added before the failure.
        runCatching {
            val contentResolver = requireContext().applicationContext.contentResolver
            run {
                val videoProjection = arrayOf<String>()
                val videoSelection = null
                // A null cursor is skipped by the safe call, adding nothing for this media type.
                contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    videoProjection,
                    videoSelection,
                    null,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                    ?.use { cursor ->
                        val idColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val dataColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val dateModifiedColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )

                        // Builds each content uri from the row id, and keeps a row only when its
                        // data column exactly equals outputDirectory.
                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idColumn)
                            val path = cursor.getString(dataColumn)
                            val dateModified = cursor.getLong(dateModifiedColumn)
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                            if (path == outputDirectory) {
                                val media = Media(
                                    uri = uri,
                                    isVideo = true,
                                    modified = dateModified
                                )
                                mediaList.add(media)
                            }
                        }
                    }
            }

            // Same steps as the video block, but against the images table and with isVideo set to
            // false.
            run {
                val photoProjection = arrayOf<String>()

                val photoSelection =
                    null
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    photoProjection,
                    photoSelection,
                    null,
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                    ?.use { cursor ->
                        val idColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val dataColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        val dateModifiedColumn =
                            cursor.getColumnIndexOrThrow(
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )

                        while (cursor.moveToNext()) {
                            val id = cursor.getLong(idColumn)
                            val path = cursor.getString(dataColumn)
                            val dateModified = cursor.getLong(dateModifiedColumn)
                            val uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )
                            if (path == outputDirectory) {
                                val media = Media(
                                    uri = uri,
                                    isVideo = false,
                                    modified = dateModified
                                )
                                mediaList.add(media)
                            }
                        }
                    }
            }
        }
        return mediaList
    }

    private fun listMediaFiles(): MutableList<Media> {
        val mediaList = ArrayList<Media>()
        // Any exception ends the loop early, and files already added are kept.
        runCatching {
            // listFiles gives null when the folder is missing or not a directory, so the result is
            // then an empty list.
            File(outputDirectory).listFiles()?.forEach { file ->
                val authority = requireContext().applicationContext.packageName +
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                // FileProvider throws if the file lies outside the paths configured for this
                // authority; runCatching turns that into the early stop described above.
                val uri =
                    FileProvider.getUriForFile(requireContext(), authority, file)
                // The file counts as video only when its extension, taken without the dot, equals
                // the decoded string.
                val media = Media(
                    uri = uri,
                    isVideo = file.extension == StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    modified = file.lastModified()
                )
                mediaList.add(media)
            }
        }
        return mediaList
    }

    /**
     * Returns true only if each listed permission is already granted; an empty list also yields
     * true.
     */
    private fun allPermissionsGranted() = requiredPermissions.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the fragment is created, as the Activity Result API requires.
     */
    protected val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) {
                onPermissionsGranted()
            } else {
                // The toast is shown only while the fragment still has a view.
                view?.let {
                    ToastHelper.show(
                        it.context,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            }
        }
}
