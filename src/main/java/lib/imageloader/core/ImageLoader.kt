/*
 * Shows a bitmap in an ImageView after optional corner-rounding transforms. with makes a loader
 * for a context, load starts a Request from a bitmap or a content URI, transform queues transforms
 * in order, and into applies them and sets the result.
 */
package lib.imageloader.core

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import lib.imageloader.core.load.resource.bitmap.BitmapTransform

/** Shows a bitmap in an image view, after the transforms asked for: `ImageLoader.with(ctx).load(bmp).into(view)`. */
class ImageLoader private constructor(private val context: Context) {

    class Request internal constructor(private val bitmap: Bitmap?) {
        private val transforms = ArrayList<BitmapTransform>()

        fun transform(transform: BitmapTransform): Request {
            transforms.add(transform)
            return this
        }

        fun into(view: ImageView) {
            var result = bitmap
            if (result != null) {
                // Transforms chain, each one taking the previous output; a null bitmap skips them
                // all and clears the view's image.
                for (t in transforms) result = t.transform(result!!)
            }
            view.setImageBitmap(result)
        }
    }

    fun load(bitmap: Bitmap?): Request = Request(bitmap)

    /** The picture at [uri] (null when it cannot be read). */
    fun load(uri: android.net.Uri?): Request = Request(
        uri?.let { runCatching { context.contentResolver.openInputStream(it)?.use(android.graphics.BitmapFactory::decodeStream) }.getOrNull() }
    )

    companion object {
        @JvmStatic
        fun with(context: Context): ImageLoader = ImageLoader(context)
    }
}
