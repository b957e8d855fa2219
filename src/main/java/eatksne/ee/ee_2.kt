package eatksne.ee

/** The standard library's collection builders under the names the code calls them by. */
object ee_2 {
    @JvmStatic
    fun <T> rPP(vararg elements: T): MutableList<T> = mutableListOf(*elements)
}
