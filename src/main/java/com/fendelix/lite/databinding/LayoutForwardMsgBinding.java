/*
 * Exposes five views of layout_forward_msg as public final fields: a title ConstraintLayout, a
 * back image, two RecyclerViews and a TextView. It also provides static bind and inflate
 * factories. Each short factory supplies DataBindingUtil's default component and delegates to its
 * component-taking overload. That overload passes R.layout.layout_forward_msg to ViewDataBinding
 * and casts the result.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelix.lite.R;

public abstract class LayoutForwardMsgBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvConvList;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final TextView tvSwitchSelect;
    /**
     * The two RecyclerView parameters are positional and share a type, so the subclass must pass
     * rvConvList before rvSelected.
     */
    protected LayoutForwardMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout clTitle, ImageView ivBack, RecyclerView rvConvList,
         RecyclerView rvSelected, TextView tvSwitchSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rvConvList = rvConvList;
        this.rvSelected = rvSelected;
        this.tvSwitchSelect = tvSwitchSelect;
    }
    public static LayoutForwardMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutForwardMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutForwardMsgBinding bind(@NonNull View view, @Nullable Object component) {
      return (LayoutForwardMsgBinding)ViewDataBinding.bind(component, view, R.layout.layout_forward_msg);
    }
    @Deprecated
    @NonNull
    public static LayoutForwardMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Returns whatever inflateInternal produces for this layout id, and the cast throws if that
      // binding is of another class.
      return (LayoutForwardMsgBinding)ViewDataBinding.<LayoutForwardMsgBinding>inflateInternal(inflater, R.layout.layout_forward_msg, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutForwardMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout parameters from the XML are not
        // applied and the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutForwardMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
      return (LayoutForwardMsgBinding)ViewDataBinding.<LayoutForwardMsgBinding>inflateInternal(inflater, R.layout.layout_forward_msg, null, false, component);
    }
}
