// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView: a popup that inflates its subclass's layout
// (getImplLayoutId) into itself on first show, calls onCreate once, and is shown by adding it on top of the
// activity's content (placed at the anchor view when one is set); dismiss() takes it away again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class AttachPopupView extends FrameLayout {
    private boolean created;
    private View atView;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    /** The view the popup is placed next to (below it). */
    public AttachPopupView atView(View view) {
        this.atView = view;
        return this;
    }

    public AttachPopupView show() {
        if (getParent() != null) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) throw new IllegalStateException("AttachPopupView needs an Activity context");
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (atView != null) {
            int[] at = new int[2], origin = new int[2];
            atView.getLocationInWindow(at);
            content.getLocationInWindow(origin);
            lp.leftMargin = at[0] - origin[0];
            lp.topMargin = at[1] - origin[1] + atView.getHeight();
        }
        content.addView(this, lp);
        return this;
    }

    /**
     * Only this call takes the popup away here; XPopup's popups by default also dismiss on a touch
     * outside them or on Back.
     */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
