package common.feature.ui.component.support

/** Support information a build variant may register. */
interface SupportInfo
