/*
 * On success, onProgress arrives and then onSuccess; on failure, only onError arrives, and its
 * message may be null.
 */
package upload

import android.net.Uri

/** Result of an ImageUploader upload, delivered on the main thread. */
interface UploadCallback {
    fun onError(uri: Uri, errorMsg: String?)

    fun onProgress(uri: Uri?, progress: Double)

    fun onSuccess(uri: Uri?, url: String?)
}
