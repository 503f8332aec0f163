package app.pay

import android.graphics.drawable.Drawable

/**
 * 存储App的数据类
 */
data class AppInfo(
    val packageName: String,
    val drawable: Drawable,
    val appName: String
)
