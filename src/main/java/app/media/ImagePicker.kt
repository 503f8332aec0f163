/*
 * Lets a fragment get an image from the camera or the gallery, optionally passes it through a
 * square UCrop crop, and reports the final Uri through a SelectCallback. The host must forward its
 * onActivityResult calls here, where the code branches on three request codes: camera (100),
 * gallery pick (101) and UCrop.REQUEST_CROP. Camera captures go through the nested
 * PhotographHelper. It creates a timestamped file in a cache subdirectory and gives the camera a
 * Uri to write into. The picker later reads that same file back from the helper. Crop outputs are
 * written as random-UUID JPEGs into the same directory.
 */
package app.media

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.chat2.Logger
import com.fendelix.lite.R
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * cropAfterSelect decides whether a successful camera or gallery result goes to the cropper first
 * instead of straight to the callback.
 */
class ImagePicker(private var fragment: Fragment, private var cropAfterSelect: Boolean = false) {
    /**
     * Taken once from the fragment in init, so the fragment should be attached to an
     * AppCompatActivity when the picker is built. startCrop dereferences it with !!.
     */
    private var activity: AppCompatActivity? = null
    private var callback: SelectCallback? = null
    /**
     * Shared by camera capture files and crop outputs, under the activity's external cache
     * directory.
     */
    private val photoDir: File
    /**
     * Created lazily by takePhoto or setPhotoFile. It keeps the path of the last capture, which
     * the camera branch of onActivityResult reads.
     */
    private var photoHelper: PhotographHelper? = null
    /**
     * Passed to UCrop's withMaxResultSize. Both limits stay 0 unless setMaxSize is called.
     */
    private var maxWidth: Int = 0
    private var maxHeight: Int = 0
    private var cropOptions: UCrop.Options? = null

    init {
        activity = fragment.activity as? AppCompatActivity
        photoDir = File(activity?.externalCacheDir, "temp_upload_avatar")
        if (!photoDir.exists()) {
            photoDir.mkdirs()
        }
    }

    /**
     * Creates the helper first if needed, so the given path is kept and is what the camera result
     * branch will report.
     */
    fun setPhotoFile(photoFile: File?) {
        if (photoHelper == null) {
            photoHelper = createPhotoHelper()
        }
        photoHelper?.setPhotoFile(photoFile)
    }

    fun getPhotoFile(): File? {
        return photoHelper?.getPhotoFile()
    }

    /**
     * Returns this so it can be chained with setMaxSize.
     */
    fun setSelectCallback(callback: SelectCallback): ImagePicker {
        this.callback = callback
        return this
    }

    fun setMaxSize(maxWidth: Int, maxHeight: Int): ImagePicker {
        this.maxWidth = maxWidth
        this.maxHeight = maxHeight
        return this
    }

    fun takePhoto() {
        if (photoHelper == null) {
            photoHelper = createPhotoHelper()
        }
        photoHelper?.takePhoto()
    }

    fun pickFromGallery() {
        // resolveActivity checks that some app handles ACTION_PICK before launching. Without a
        // handler, startActivityForResult would throw ActivityNotFoundException, so that case is
        // only logged.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val componentName = activity?.packageManager?.let { intent.resolveActivity(it) }
        if (componentName != null) {
            if (fragment != null) {
                // The result comes back to the fragment's onActivityResult with REQUEST_CODE_PICK
                // and has to be forwarded to this picker.
                fragment?.startActivityForResult(Intent.createChooser(intent, activity?.getString(R.string.select_avatar_hint)), REQUEST_CODE_PICK)
            } else {
                activity?.startActivityForResult(Intent.createChooser(intent, activity?.getString(R.string.select_avatar_hint)), REQUEST_CODE_PICK)
            }
        } else {
            Logger.getInstance().d(TAG, "system can not support gallery")
        }
    }

    /**
     * Request codes not matched here are ignored, so the host can forward every result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_TAKE_PHOTO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into the file named in EXTRA_OUTPUT, so the returned intent
                    // is not read; the helper's file is the image.
                    val photoFile = photoHelper?.getPhotoFile()
                    if (photoHelper != null) {
                        if (cropAfterSelect) {
                            var uri = Uri.fromFile(photoFile)
                            startCrop(uri)
                        } else callback?.onSelectSuccess(Uri.fromFile(photoFile))
                        return
                    }
                }
                // Reached on cancel or failure. It is also reached when no helper exists, even
                // with RESULT_OK.
                reportSelectError()
            }

            REQUEST_CODE_PICK -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery returns the chosen content Uri in data. If data or its Uri is
                    // null, neither success nor failure is reported.
                    var uri = data?.data
                    if (cropAfterSelect) {
                        uri?.apply { startCrop(this) }
                    } else {
                        uri?.apply { callback?.onSelectSuccess(this) }
                    }
                } else reportSelectError()
            }

            // UCrop.getOutput gives the destination Uri that was passed to UCrop.of in startCrop.
            UCrop.REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.let {
                        UCrop.getOutput(it)
                    }?.apply { callback?.onSelectSuccess(this) }
                } else {
                    if (callback != null) {
                        activity?.getString(R.string.cropper_alert_error)?.apply { callback?.onSelectFailed(this) }
                    }
                    Logger.getInstance().d(TAG, "select image error")
                }
            }
        }
    }

    /**
     * The failure message is sent only when an activity is available to resolve the string. The
     * log line is written either way.
     */
    private fun reportSelectError() {
        if (callback != null) {
            activity?.getString(R.string.cropper_alert_error)?.apply { callback?.onSelectFailed(this) }
        }
        Logger.getInstance().d(TAG, "select image error")
    }

    /**
     * 开始裁剪
     */
    private fun startCrop(uri: Uri) {
        // A random name keeps each crop from overwriting earlier outputs in the shared directory.
        val destinationFile = File(photoDir, UUID.randomUUID().toString() + ".jpg")
        // Options are built once per picker and reused for every later crop.
        if (cropOptions == null) {
            cropOptions = UCrop.Options()
            cropOptions?.setStatusBarColor(ContextCompat.getColor(activity!!, R.color.base_color_dark))
            cropOptions?.setToolbarColor(ContextCompat.getColor(activity!!, R.color.base_color))
            cropOptions?.setToolbarWidgetColor(ContextCompat.getColor(activity!!, R.color.white))
            cropOptions?.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        }
        // An aspect ratio of 9:9 means 1:1, a square frame. start(activity, fragment) delivers the
        // result to the fragment with UCrop.REQUEST_CROP.
        if (fragment != null)
            UCrop.of(uri, Uri.fromFile(destinationFile))
                    .withOptions(cropOptions!!)
                    .withAspectRatio(9f, 9f)
                    .withMaxResultSize(maxWidth, maxHeight)
                    .start(activity!!, fragment!!)
        else UCrop.of(uri, Uri.fromFile(destinationFile))
                .withOptions(cropOptions!!)
                .withAspectRatio(9f, 9f)
                .withMaxResultSize(maxWidth, maxHeight)
                .start(activity!!)
    }

    /**
     * With the fragment constructor, the helper throws IllegalArgumentException if the fragment
     * has no activity.
     */
    private fun createPhotoHelper(): PhotographHelper {
        return if (fragment != null) {
            PhotographHelper(fragment!!, photoDir, REQUEST_CODE_TAKE_PHOTO)
        } else PhotographHelper(activity, photoDir, REQUEST_CODE_TAKE_PHOTO)
    }

    /**
     * Launches the system camera so that it writes into a file this helper creates. It holds that
     * file between the launch and the result.
     */
    private class PhotographHelper {
        private var activity: Activity? = null
        private var fragment: Fragment? = null
        private var photoDir: File? = null
        private var requestCode: Int = 0
        private var photoFile: File? = null


        /**
         * Requires an attached fragment, because the activity is needed for the package manager
         * and FileProvider.
         */
        constructor(fragment: Fragment, dir: File?, requestCode: Int) {
            this.activity = fragment.activity ?: throw IllegalArgumentException("Activity is null")
            this.fragment = fragment
            this.photoDir = dir
            this.requestCode = requestCode
        }

        constructor(activity: Activity?, dir: File?, requestCode: Int) {
            this.activity = activity
            this.photoDir = dir
            this.requestCode = requestCode
        }


        /**
         * Names have second resolution. Two captures in the same second map to the same name,
         * createNewFile then returns false, and takePhoto stops. Locale.ENGLISH keeps the digits
         * ASCII whatever the device locale.
         */
        private fun createPhotoFile(): Boolean {
            if (photoDir == null) {
                Logger.getInstance().d(TAG, "photo dir is null")
                return false
            }
            if (!photoDir!!.exists()) {
                photoDir!!.mkdirs()
            }
            val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
            val photoFileName = format.format(Date())
            photoFile = File(photoDir, "$photoFileName.jpg")
            return try {
                photoFile!!.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }

        }


        /**
         * 系统相机是否存在
         */
        private val isCameraAvailable: Boolean
            get() {
                // True only if some installed app resolves ACTION_IMAGE_CAPTURE.
                val packageManager = activity?.packageManager
                val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val componentName = packageManager?.let { takePhotoIntent.resolveActivity(it) }
                return componentName != null
            }

        fun takePhoto() {
            if (!isCameraAvailable) {
                Logger.getInstance().d(TAG, "platform unsupport take photos")
                return
            }
            if (!createPhotoFile()) {
                Logger.getInstance().d(TAG, "can not create temp file")
                return
            }
            val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val photoUri: Uri
            photoUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(photoFile)
            } else {
                FileProvider.getUriForFile(activity!!, activity?.packageName + ".provider", photoFile!!)
            }
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            // The fragment is preferred so that the result reaches the fragment's
            // onActivityResult.
            if (fragment != null) {
                fragment!!.startActivityForResult(takePhotoIntent, requestCode)
            } else if (activity != null) {
                activity!!.startActivityForResult(takePhotoIntent, requestCode)
            } else {
                Logger.getInstance().d(TAG, "fragment or activity can not null")
            }
        }

        fun getPhotoFile(): File? {
            return photoFile
        }

        fun setPhotoFile(photoFile: File?) {
            this.photoFile = photoFile
        }

        companion object {
            private const val TAG = "PhotographHelper"
        }
    }


    /**
     * Receives the final Uri: the cropped file when cropping is on, otherwise the camera file or
     * the gallery Uri.
     */
    interface SelectCallback {

        /**
         * 选择图片成功回调
         *
         * @param imageUri 图片地址
         */
        fun onSelectSuccess(imageUri: Uri)

        /**
         * 选择图片失败回调
         *
         * @param errorContent 失败内容描述
         */
        fun onSelectFailed(errorContent: String)

    }


    companion object {
        private const val TAG = "SelectPicHandler"
        /**
         * These must differ from each other and from UCrop.REQUEST_CROP, since onActivityResult
         * branches on them.
         */
        private const val REQUEST_CODE_TAKE_PHOTO = 100
        private const val REQUEST_CODE_PICK = 101
    }
}
