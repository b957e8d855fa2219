package toolkit.data.parse.json

import com.google.gson.Gson

/** Reads a JSON text into the given class with Gson. */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
