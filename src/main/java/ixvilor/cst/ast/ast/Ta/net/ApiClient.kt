package ixvilor.cst.ast.ast.Ta.net

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * The recognition service's client: fetches the access token that signs every recognition request. The service sits at
 * the address of the system property [SERVER_PROPERTY]; with none set, every request fails as offline and the result
 * screens show their error state.
 */
object ApiClient {
    const val SERVER_PROPERTY = "recognition.server"

    /** The app's keys for the service are not in this checkout. */
    val appKey: String = ""
    val secret: String = ""

    /** The last access token the service issued. */
    var token: String? = null
        private set

    internal val client: OkHttpClient by lazy {
        OkHttpClient.Builder().callTimeout(20, TimeUnit.SECONDS).build()
    }

    /** The service's base address, or null when none is set. */
    internal fun server(): String? = System.getProperty(SERVER_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** Asks the service for an access token for the app's keys; null when it gives none or can't be reached. */
    fun requestField(appKey: String, secret: String): String? {
        val server = server() ?: return null
        val body = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("client_id", appKey)
            .add("client_secret", secret)
            .build()
        return try {
            client.newCall(Request.Builder().url("$server/token").post(body).build()).execute().use { response ->
                if (!response.isSuccessful) return null
                JSONObject(response.body?.string() ?: "{}").optString("access_token").takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun saveToken(token: String) {
        this.token = token
    }
}
