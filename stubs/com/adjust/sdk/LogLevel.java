// Stand-in for Adjust SDK's com.adjust.sdk.LogLevel.
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    /**
     * Lacks the SDK's ASSERT and SUPRESS levels.
     */
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    final int androidLevel;

    LogLevel(int androidLevel) {
        this.androidLevel = androidLevel;
    }
}
