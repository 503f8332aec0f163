// Stand-in for DeepLinkDispatch's com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate: matches the data URI of the
// activity's intent against the registries' templates, gathers path and query parameters (plus the source
// intent's extras) as string extras, builds the target intent (activity class, or the static @DeepLink method
// returning an Intent or TaskStackBuilder) and starts it.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {
    private static final String TAG = "DeepLinkDelegate";
    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    /** Returns whether a deep link matched and its target was started. */
    public boolean dispatchFrom(Activity activity) {
        return dispatchFrom(activity, activity.getIntent());
    }

    /**
     * Returns a boolean where DeepLinkDispatch returns a DeepLinkResult.
     */
    public boolean dispatchFrom(Activity activity, Intent sourceIntent) {
        Uri uri = sourceIntent.getData();
        if (uri == null) {
            Log.e(TAG, "No Uri in given activity's intent.");
            return false;
        }
        Map<String, String> params = new HashMap<>();
        BaseRegistry.Entry entry = null;
        for (BaseRegistry registry : registries) {
            for (BaseRegistry.Entry e : registry.entries()) {
                params.clear();
                if (e.matches(uri, params)) {
                    entry = e;
                    break;
                }
            }
            if (entry != null) break;
        }
        if (entry == null) {
            Log.e(TAG, "DeepLinkEntry cannot be found for " + uri);
            return false;
        }
        for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        params.put(DeepLink.URI, uri.toString());
        Bundle extras = sourceIntent.getExtras() != null ? new Bundle(sourceIntent.getExtras()) : new Bundle();
        for (Map.Entry<String, String> p : params.entrySet()) extras.putString(p.getKey(), p.getValue());
        try {
            Intent intent;
            TaskStackBuilder stack = null;
            if (entry.method == null) {
                intent = new Intent(activity, entry.type);
            } else if (TaskStackBuilder.class.isAssignableFrom(entry.method.getReturnType())) {
                // Factory methods are called with the Context alone here, while the library also
                // calls ones that take the parameters Bundle as a second argument.
                stack = (TaskStackBuilder) entry.method.invoke(null, (Context) activity);
                intent = stack.editIntentAt(stack.getIntentCount() - 1);
            } else {
                intent = (Intent) entry.method.invoke(null, (Context) activity);
            }
            if (intent.getAction() == null) intent.setAction(sourceIntent.getAction());
            if (intent.getData() == null) intent.setData(uri);
            intent.putExtras(extras);
            intent.putExtra(DeepLink.IS_DEEP_LINK, true);
            if (activity.getCallingActivity() != null) intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            if (stack != null) stack.startActivities();
            else activity.startActivity(intent);
            return true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.e(TAG, "Could not deep link to " + entry.template, e);
            return false;
        }
    }
}
