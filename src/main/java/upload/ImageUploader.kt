package upload

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.api.AppApi
import app.bootstrap.AppBootstrap
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Uploads an image into the object store folder [dir] with the temporary credentials of
 * /aliyun/sts, signed OSS-style (HMAC-SHA1 of the request with the key secret). The object store is
 * at the setting "fendelix.oss.endpoint", by default the API host's /oss/.
 */
class ImageUploader(private val dir: String) {

    fun upload(uri: Uri, callback: UploadCallback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = runCatching { put(uri) }
            main.post {
                result.onSuccess { callback.onProgress(uri, 1.0); callback.onSuccess(uri, it) }
                    .onFailure { callback.onError(uri, it.message) }
            }
        }.start()
    }

    private fun put(uri: Uri): String {
        val sts = ApiClient.retrofit.create(AppApi::class.java).getAliyunSts().execute().body()
        val key = sts?.data ?: throw IOException(sts?.msg ?: "no upload credentials")
        val bytes = AppBootstrap.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("cannot read $uri")
        val url = ENDPOINT + dir + "/" + UUID.randomUUID() + ".jpg"
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date())
        val toSign = "PUT\n\n$TYPE\n$date\nx-oss-security-token:${key.securityToken}\n${Uri.parse(url).path}"
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key.accessKeySecret!!.toByteArray(), "HmacSHA1")) }
        val request = Request.Builder().url(url)
            .header("Date", date)
            .header("x-oss-security-token", key.securityToken!!)
            .header("Authorization", "OSS ${key.accessKeyId}:" + Base64.encodeToString(mac.doFinal(toSign.toByteArray()), Base64.NO_WRAP))
            .put(bytes.toRequestBody(TYPE.toMediaType()))
            .build()
        OkHttpClient().newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("upload failed: ${it.code}")
        }
        return url
    }

    companion object {
        private const val TYPE = "image/jpeg"
        private val ENDPOINT = System.getProperty("fendelix.oss.endpoint")
            ?: System.getProperty(ApiClient.BASE_URL_PROPERTY, ApiClient.DEFAULT_BASE_URL) + "oss/"
    }
}
