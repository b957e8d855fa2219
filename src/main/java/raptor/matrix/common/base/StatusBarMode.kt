package raptor.matrix.common.base

/** How a screen wants the status bar drawn: light icons, dark icons, or left as it is. */
enum class StatusBarMode {
    LightMode,
    DarkMode,
    Unchanged,
}
