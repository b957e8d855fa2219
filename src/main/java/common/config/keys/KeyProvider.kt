package common.config.keys

import common.feature.ui.component.support.SupportInfo

/** The variant's support info, if this build variant has one; this one has none. */
object KeyProvider {
    fun provideKey(): SupportInfo? = null
}
