package ixvilor.cst.ast.ast.Ta.net

import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Sends a picture to a recognition endpoint, signed with the access token, and gives the service's JSON answer (null
 * when the service can't be reached). An endpoint that is not a full address (the app's own endpoint addresses are
 * hidden) is taken relative to the service address of [ApiClient.SERVER_PROPERTY].
 */
object SignedUrlBuilder {
    fun buildSignedUrl(token: String?, image: String?, url: String, extra: String = ""): String? {
        val endpoint = url.toHttpUrlOrNull() ?: ApiClient.server()?.let { "$it/${url.trimStart('/')}".toHttpUrlOrNull() }
            ?: return null
        val signed = endpoint.newBuilder().addQueryParameter("access_token", token ?: "").build()
        val form = FormBody.Builder().add("image", image ?: "")
        extra.split('&').filter { it.isNotEmpty() }.forEach {
            form.add(it.substringBefore('='), it.substringAfter('=', ""))
        }
        return try {
            ApiClient.client.newCall(Request.Builder().url(signed).post(form.build()).build()).execute().use { response ->
                response.body?.string()
            }
        } catch (e: Exception) {
            null
        }
    }
}
