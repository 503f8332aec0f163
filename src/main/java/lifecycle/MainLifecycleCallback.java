/*
 * Decides when the app counts as ready and records it in the shared static isReady flag. An
 * instance registered for activity lifecycle events marks the app ready when the launch activity
 * is created. checkStartupTime marks it ready on its first call if more than 3000 ms have passed
 * since the constructor ran. The constructor also records whether Unity or Cocos2dx runtime
 * classes can be loaded.
 */
package lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

@TargetApi(14)
public class MainLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Once markReady sets this flag, no code here clears it.
     */
    public static boolean isReady = false;
    public static long startTime = 0;
    public static boolean startTimeChecked = false;
    public static boolean isUnity = false;
    public static boolean isCocos = false;

    public MainLifecycleCallback() {
        // Every new instance resets this timestamp, so checkStartupTime measures from the most
        // recent construction.
        startTime = System.currentTimeMillis();
        Log.d("Aihelp", "MainLifecycleCallback created.");
        try {
            //如果游戏引擎是Unity，此处反射会成功
            Class<?> unityClass = Class.forName("com.unity3d.player.UnityPlayer");
            isUnity = true;
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。isUnity：" + isUnity);
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。类：" + unityClass.getName() + ".父类：" + unityClass.getSuperclass().getName());
        } catch (ClassNotFoundException e) {
        }
        try {
            //如果游戏引擎是Cocos2dx，此处反射会成功
            Class<?> cocosClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
            isCocos = true;
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。isCocos：" + isCocos);
            Log.d("Aihelp", "MainLifecycleCallback 构造函数。类：" + cocosClass.getName() + ".父类：" + cocosClass.getSuperclass().getName());
        } catch (ClassNotFoundException e) {
            if (!isUnity) {
                isCocos = true;
            }
        }
    }

    public static void checkStartupTime() {
        if (startTimeChecked) {
            return;
        }

        // The flag is set before the comparison, so only the first call is ever evaluated: with
        // startTime 10000 and a first call at 12000, the app is not marked ready, and every later
        // call returns early.
        startTimeChecked = true;
        long now = System.currentTimeMillis();
        // If no instance was ever constructed, startTime is still 0, so any current clock value
        // exceeds 3000 and the app is marked ready.
        if (now > startTime + 3000) {
            markReady();
        }
    }

    static void markReady() {
        if (isReady)
            return;
        isReady = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        String mainActivityName = "";
        //APP主Activity类名
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null && intent.getComponent() != null) {
            mainActivityName = intent.getComponent().getClassName();
        }
        //当前Activity类名
        String currentActivityName = activity.getComponentName().getClassName();
        // With no launch intent or component, the name stays empty and any created activity marks
        // the app ready.
        if (TextUtils.isEmpty(mainActivityName) || mainActivityName.equals(currentActivityName)) {
            markReady();
        }
        Log.d("Aihelp", "消息回调 onActivityCreated。当前Activity：" + currentActivityName + ".应用Lancer Activity：" + mainActivityName);
    }

    /**
     * The remaining callbacks do nothing, so readiness depends only on onActivityCreated and
     * checkStartupTime.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
}
