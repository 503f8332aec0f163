package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {

    /**
     * Called when an activity completes.
     *
     * @param requestCode Request code used to start the activity.
     * @param resultCode  Result code returned by the activity.
     * @param data        Data returned by the activity.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Bundles the three onActivityResult arguments into one value.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    object Factory {
        /**
         * Java callers can write CallbackManager.Factory.create() without going through INSTANCE.
         */
        @JvmStatic
        fun create(): CallbackManager {
            // Each call returns a new, separate instance.
            return CallbackManagerImpl()
        }
    }

}
