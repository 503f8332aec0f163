/*
 * Kotlin extensions, with Java-callable twins, over ResourceUtils and ActivityUtils for colors,
 * formatted strings and whether an activity is alive. Also checks for a direct child of a
 * ViewGroup.
 */
package app.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import util.ActivityUtils
import util.ResourceUtils

fun Int.getColor(): Int = ResourceUtils.getColor(this)

/**
 * The JvmName keeps this apart from the Int extension above, which compiles to the same static
 * signature.
 */
@JvmName("getColorOf")
fun getColor(resId: Int): Int = ResourceUtils.getColor(resId)

fun Int.getFormattedString(vararg args: Any?): String = ResourceUtils.getFormattedString(this, *args)

@JvmName("getFormattedStringOf")
fun getFormattedString(resId: Int, vararg args: Any?): String = ResourceUtils.getFormattedString(resId, *args)

fun Activity?.isAlive(): Boolean = ActivityUtils.isAlive(this)

val Activity.isAlive: Boolean
    /**
     * Renamed because this getter and the isAlive function would otherwise both compile to a
     * static isAlive taking an Activity.
     */
    @JvmName("isAliveProperty")
    get() = ActivityUtils.isAlive(this)

fun Activity?.isActive(): Boolean = ActivityUtils.isAlive(this)

/**
 * Whether child is already one of parent's direct children.
 */
fun containsView(parent: ViewGroup, child: View): Boolean = parent.indexOfChild(child) >= 0
