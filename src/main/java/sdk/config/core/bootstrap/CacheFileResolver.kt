package sdk.config.core.bootstrap

import android.content.Context

import java.io.File

import sdk.storage.file.FileResolverRegistry
import bridge.FileLocator

/**
 * File resolver registered with [FileResolverRegistry]; the file location is
 * provided by [FileLocator].
 */
object CacheFileResolver : FileResolverRegistry.Resolver {
    override fun resolveFile(
        context: Context,
        crane: String
    ): File? = FileLocator.locate(context, crane)
}
