package rosrtca.estttn.Ta

import com.google.gson.Gson

/** Renamed Gson: ralveto = toJson. */
class Tseeens_2 {
    private val gson = Gson()
    fun ralveto(src: Any?): String = gson.toJson(src)
}
