package sdk.config.core.bootstrap

import sdk.base.core.util.FileUtils

/**
 * File callback registered with [FileUtils] during initialization; it relies on the
 * interface's default behaviour.
 */
object DefaultListener : FileUtils.FileCallback
