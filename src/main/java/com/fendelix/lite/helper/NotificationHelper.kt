/*
 * Builds and posts this app's Android notifications: push notices with optional images, and
 * chat-message alerts. One shared instance creates two channels on first use, and the builders
 * refer to them by the same ID strings. For a push notice, showPushNotification loads the small
 * and expanded images through Fresco one after the other, crops each to a centred square, then
 * switches to the main thread. showNotification then builds either a standard or a custom layout,
 * adds an expanded layout when one applies, attaches a tap intent for the item's URI and posts it.
 * Chat alerts are built and posted at once, with no image loading.
 */
package com.fendelix.lite.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.bootstrap.AppBootstrap
import util.ResourceUtils
import com.fendelix.im.chat.ChatFragment
import com.fendelix.im.model.MessageInfo
import com.fendelix.lite.R
import com.fendelix.lite.module.home.AlioHostActivity
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import push.notice.NoticeItem
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Single shared helper; the private constructor takes the application context by default, so the
 * helper never holds an activity.
 */
class NotificationHelper private constructor(private val context: Context = AppBootstrap.appContext) {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so the channels in init are created once, on
         * first access from any thread.
         */
        val instance by lazy { NotificationHelper() }
    }

    /**
     * The safe cast gives null when the service cannot be cast, and every use goes through ?., so
     * posting and cancelling then silently do nothing.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    init {
        // Notification channels exist only from API 26; below that the channel IDs passed to the
        // builders are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Push channel at default importance, with vibration and lights.
            notificationManager?.createNotificationChannel(
                    NotificationChannel(
                            "com.fendelix.lite.app_push",
                            ResourceUtils.getString(R.string.alio_push_notification_channel),
                            NotificationManager.IMPORTANCE_DEFAULT,
                    ).apply {
                        enableVibration(true)
                        enableLights(true)
                    })

            // Chat channel at high importance, which lets message alerts appear as heads-up
            // notifications.
            notificationManager?.createNotificationChannel(
                    NotificationChannel(
                            "com.fendelix.lite.message_chat",
                            ResourceUtils.getString(R.string.alio_message_notification_channel),
                            NotificationManager.IMPORTANCE_HIGH,
                    ).apply {
                        enableLights(true)
                    })
        }
    }

    /**
     * Expects bitmaps that are already cropped or null; any exception while building or posting is
     * printed and swallowed, so a bad item just shows nothing.
     */
    private fun showNotification(context: Context, item: NoticeItem, bitmap: Bitmap?, expandedBitmap: Bitmap?) {
        try {
            with(
                    NotificationCompat.Builder( context, "com.fendelix.lite.app_push").apply {

                        setTicker(item.title)
                        setSmallIcon(R.drawable.ic_small_notify)

                        setAutoCancel(true)
                        color = ResourceUtils.getColor(R.color.colorAccent)
                        // The second assignment to color is the one that takes effect.
                        color = ResourceUtils.getColor(R.color.colorNotification)

                        // Either the system's standard title/text/large-icon layout, or the custom
                        // notification_image layout filled with the same fields.
                        if (item.showStandardNotification) {
                            setContentTitle(item.title)
                            if (item.subTitle.isNotEmpty()) {
                                setContentText(item.subTitle)
                            }

                            if (bitmap != null) {
                                setLargeIcon(bitmap)
                            }
                        } else {
                            val contentViews = RemoteViews(context.packageName, R.layout.notification_image).apply {
                                setTextViewText(R.id.title, item.title)
                                // A size of -1 keeps the layout's own text size; other values are
                                // applied in dip.
                                if (item.titleSize != -1) {
                                    setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, item.titleSize.toFloat())
                                }
                                setTextViewText(R.id.text, item.subTitle)
                                if (item.subTitleSize != -1) {
                                    setTextViewTextSize(R.id.text, TypedValue.COMPLEX_UNIT_DIP, item.subTitleSize.toFloat())
                                }
                                if (bitmap != null) {
                                    setImageViewBitmap(R.id.image, bitmap)
                                }
                            }
                            setCustomContentView(contentViews)
                        }

                        // The expanded view is added only when the item asks for it and its image
                        // loaded; otherwise the notification cannot be expanded to a custom view.
                        if (item.expandable && expandedBitmap != null) {
                            val contentViews = RemoteViews(context.packageName, R.layout.notification_expand_content).apply {
                                // The text between the "**" markers is highlighted; the markers themselves are removed
                                val maxTitle = item.maxTitle
                                // Example: "Get **50%** off" gives firstIndex 4; with the first
                                // marker removed the string is "Get 50%** off", so secondIndex is
                                // 7. In the stripped text "Get 50% off" the span 4..7 covers
                                // exactly "50%". With a single marker secondIndex is -1, so no
                                // span is applied.
                                val firstIndex = maxTitle.indexOf("**")
                                val secondIndex = maxTitle.replaceFirst("\\*\\*".toRegex(), "").lastIndexOf("**")
                                val builder = SpannableStringBuilder(maxTitle.replace("\\*\\*".toRegex(), ""))
                                if (firstIndex != -1 && secondIndex != -1) {
                                    builder.setSpan(
                                            TypefaceSpan("sans-serif"),
                                            firstIndex,
                                            secondIndex,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                                    )
                                    builder.setSpan(
                                            RelativeSizeSpan(1.25f),
                                            firstIndex,
                                            secondIndex,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                                    )
                                    // Highlighted text is also drawn white, on top of the typeface
                                    // and 1.25x size spans.
                                    builder.setSpan(
                                            ForegroundColorSpan(Color.rgb(255, 255, 255)),
                                            firstIndex,
                                            secondIndex,
                                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                                    )
                                }

                                setTextViewText(R.id.title, builder)
                                if (item.titleSize != -1) {
                                    setTextViewTextSize(R.id.title, TypedValue.COMPLEX_UNIT_DIP, item.titleSize.toFloat())
                                }

                                // Empty secondary text hides its view instead of leaving a blank
                                // line.
                                if (item.maxSubTitle.isEmpty()) {
                                    setViewVisibility(R.id.text, View.GONE)
                                } else {
                                    setTextViewText(R.id.text, item.maxSubTitle)
                                    if (item.maxSubTitleSize != -1) {
                                        setTextViewTextSize(R.id.text, TypedValue.COMPLEX_UNIT_DIP, item.maxSubTitleSize.toFloat())
                                    }
                                }
                                if (item.maxSubTitleMinor.isEmpty()) {
                                    setViewVisibility(R.id.text_minor, View.GONE)
                                } else {
                                    // Visibility is set explicitly here as well as in the empty
                                    // branch, so the view's state always follows the item.
                                    setViewVisibility(R.id.text_minor, View.VISIBLE)
                                    setTextViewText(R.id.text_minor, item.maxSubTitleMinor)
                                    if (item.maxSubTitleMinorSize != -1) {
                                        setTextViewTextSize(R.id.text_minor, TypedValue.COMPLEX_UNIT_DIP, item.maxSubTitleMinorSize.toFloat())
                                    }
                                }

                                setImageViewBitmap(R.id.image, expandedBitmap)
                            }
                            setCustomBigContentView(contentViews)
                        }

                        // An implicit VIEW intent on the item's URI; NEW_TASK is needed because it
                        // starts an activity from outside an activity context.
                        val notificationIntent = Intent(Intent.ACTION_VIEW, Uri.parse(item.uri))
                        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // FLAG_IMMUTABLE was added in API 23 and is required when targeting API
                        // 31+, so it is only passed where it exists.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setContentIntent(
                                    PendingIntent.getActivity(
                                            context, SystemClock.uptimeMillis().toInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                    )
                            )
                        } else {
                            setContentIntent(
                                    PendingIntent.getActivity(
                                            context,
                                            SystemClock.uptimeMillis().toInt(),
                                            notificationIntent,
                                            PendingIntent.FLAG_UPDATE_CURRENT,
                                    )
                            )
                        }
                    },
            ) {
                // The ID comes from itemId, or from the URI when itemId is empty; posting again
                // with the same ID replaces the earlier notification.
                val notificatonId = if (item.itemId.isNotEmpty()) item.itemId else item.uri
                notificationManager?.notify(
                        notificatonId.hashCode(),
                        build(),
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Centre crop to a square whose side is the shorter edge. Example: 400x300 starts at x = 200 -
     * 150 = 50 and takes 300x300; a portrait bitmap is offset on y instead.
     */
    private fun cropToSquare(bitmap: Bitmap): Bitmap {
        return if (bitmap.width >= bitmap.height) {
            Bitmap.createBitmap(
                    bitmap,
                    bitmap.width / 2 - bitmap.height / 2,
                    0,
                    bitmap.height,
                    bitmap.height,
            )
        } else {
            Bitmap.createBitmap(
                    bitmap,
                    0,
                    bitmap.height / 2 - bitmap.width / 2,
                    bitmap.width,
                    bitmap.width,
            )
        }
    }

    /**
     * Suspends until Fresco reports success or failure; a failed load resumes with null, so
     * callers still post a notification, just without that image.
     */
    private suspend fun loadBitmap(url: String): Bitmap? {
        return suspendCoroutine { continuation ->
            val bitmapSource = Fresco.getImagePipeline().fetchDecodedImage(
                    ImageRequest.fromUri(url),
                    null,
            )
            bitmapSource.subscribe(
                    object : BaseBitmapDataSubscriber() {
                        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>?>) {
                            continuation.resume(null)
                        }

                        // The bitmap Fresco hands to this callback is only valid during the call,
                        // so it is copied (falling back to ARGB_8888 when the config is null)
                        // before resuming.
                        override fun onNewResultImpl(bitmap: Bitmap?) {
                            continuation.resume(bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                        }
                    },
                    UiThreadImmediateExecutorService.getInstance(),
            )
        }
    }

    /**
     * Posts a chat alert synchronously; tapping it opens the chat with the sender through the host
     * activity.
     */
    fun showMessageNotification(msg: MessageInfo) {
        with(NotificationCompat.Builder(context, "com.fendelix.lite.message_chat")) {
            // The alert removes itself after 30 seconds if it is still showing.
            setTimeoutAfter(TimeUnit.SECONDS.toMillis(30))
            setTicker(ResourceUtils.getString(R.string.tips_new_message))
            setWhen(System.currentTimeMillis())

            color = ResourceUtils.getColor(R.color.colorAccent)
            setContentTitle(msg.nickName)
            setContentText(msg.notificationContent)
            setSmallIcon(R.drawable.ic_small_notify)

            val intent = Intent(context, AlioHostActivity::class.java)
            intent.putExtras(
                    ChatFragment.buildArgs(msg.userID, msg.nickName).apply {
                        // host_type is read by the host activity alongside the chat arguments.
                        putInt("host_type", 13)
                    },
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setContentIntent(
                        PendingIntent.getActivity(
                                context, SystemClock.uptimeMillis().toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                )
            } else {
                setContentIntent(
                        PendingIntent.getActivity(
                                context,
                                SystemClock.uptimeMillis().toInt(),
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT,
                        )
                )
            }
            // The tag keeps message IDs in a separate ID space from push notices, which post
            // without a tag; a repeated msgID replaces its earlier alert.
            notificationManager?.notify("com.fendelix.lite.message_chat", msg.msgID.hashCode(), build())
        }
    }

    /**
     * Clears every notification this app has posted, on both channels.
     */
    fun cancelAll() {
        notificationManager?.cancelAll()
    }

    /**
     * Runs in the caller's scope, so cancelling that scope before the images load drops the
     * notice. The expanded image is fetched only when the item is expandable.
     */
    fun showPushNotification(coroutineScope: CoroutineScope, pushPacket: NoticeItem) {
        coroutineScope.launch {
            val dpBitmap = loadBitmap(pushPacket.dpLink)?.let { cropToSquare(it) }
            var expandedDpBitmap: Bitmap? = null
            if (pushPacket.expandable) {
                expandedDpBitmap = loadBitmap(pushPacket.expandedDpLink)?.let { cropToSquare(it) }
            }
            // The notification is built and posted on the main thread.
            withContext(Dispatchers.Main) {
                showNotification( context, pushPacket, dpBitmap, expandedDpBitmap )
            }
        }
    }
}
