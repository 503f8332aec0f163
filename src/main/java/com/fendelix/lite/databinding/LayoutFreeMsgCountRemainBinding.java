/*
 * Holds references to two ImageViews and three TextViews from layout_free_msg_count_remain. It
 * provides bind and inflate factories that resolve that layout through ViewDataBinding. The short
 * overloads fetch DataBindingUtil's default component and forward it. The deprecated
 * component-taking overloads do the work and cast to this type.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class LayoutFreeMsgCountRemainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guide;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvAsk;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView viewContinue;
    /**
     * Fields are assigned in parameter order. guide and ivClose are both ImageView, and tvAsk,
     * tvMessage and viewContinue are all TextView, so swapped arguments would compile but point
     * fields at the wrong views.
     */
    protected LayoutFreeMsgCountRemainBinding(Object _bindingComponent, View _root,
         int _localFieldCount, ImageView guide, ImageView ivClose, TextView tvAsk, TextView tvMessage,
         TextView viewContinue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guide = guide;
        this.ivClose = ivClose;
        this.tvAsk = tvAsk;
        this.tvMessage = tvMessage;
        this.viewContinue = viewContinue;
    }
    public static LayoutFreeMsgCountRemainBinding bind(@NonNull View view) {
        // Expects a view inflated from layout_free_msg_count_remain.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFreeMsgCountRemainBinding bind(@NonNull View view, @Nullable Object component) {
      // component may be null and is forwarded unchanged to ViewDataBinding.bind.
      return (LayoutFreeMsgCountRemainBinding)ViewDataBinding.bind(component, view, R.layout.layout_free_msg_count_remain);
    }
    @Deprecated
    @NonNull
    public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Forwards root and attachToRoot unchanged, so the usual LayoutInflater rules for parent and
      // attachment apply.
      return (LayoutFreeMsgCountRemainBinding)ViewDataBinding.<LayoutFreeMsgCountRemainBinding>inflateInternal(inflater, R.layout.layout_free_msg_count_remain, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFreeMsgCountRemainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
      // Same as the four-argument form with no parent and no attachment.
      return (LayoutFreeMsgCountRemainBinding)ViewDataBinding.<LayoutFreeMsgCountRemainBinding>inflateInternal(inflater, R.layout.layout_free_msg_count_remain, null, false, component);
    }
}
