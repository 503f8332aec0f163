/*
 * Creates or attaches bindings for layout_billing_detail_view and holds its icon and three text
 * views for callers to fill. The inflate overloads build a new tree from
 * R.layout.layout_billing_detail_view, and the bind overloads wrap an existing root. Both routes
 * supply DataBindingUtil.getDefaultComponent() when no component is given and let ViewDataBinding
 * construct the concrete subclass.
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

/**
 * Views of R.layout.layout_billing_detail_view that have ids, each set once by the constructor.
 */
public abstract class LayoutBillingDetailViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * The argument order is icon, count, name, time, which differs from the slot numbering in the
   * subclass (icon 1, name 2, time 3, count 4), so each view must go to its own parameter, not to
   * its slot position.
   */
  protected LayoutBillingDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvCount, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBillingDetailViewBinding>inflateInternal(inflater, R.layout.layout_billing_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutBillingDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach mean the returned root has no parent and no parent-derived
    // layout params.
    return ViewDataBinding.<LayoutBillingDetailViewBinding>inflateInternal(inflater, R.layout.layout_billing_detail_view, null, false, component);
  }

  public static LayoutBillingDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutBillingDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library builds for this layout id around the given view, cast to
    // this type.
    return (LayoutBillingDetailViewBinding)bind(component, view, R.layout.layout_billing_detail_view);
  }
}
