// Stand-in for Unity's com.unity3d.player.UnityPlayer: no Unity runtime hosts this app, so messages meant for
// Unity game objects are only logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "no Unity host: " + gameObject + "." + method + "(" + message + ")");
    }
}
