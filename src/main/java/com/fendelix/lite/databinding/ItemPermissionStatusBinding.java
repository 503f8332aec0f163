/*
 * Gives typed access to the three id-bearing views of the item_permission_status row: two
 * ImageViews and a TextView. Instances come only from the static inflate and bind methods, which
 * pass R.layout.item_permission_status to ViewDataBinding. The overloads without a component first
 * look up DataBindingUtil's default component. The concrete subclass supplies the views to the
 * protected constructor, which stores each of them once.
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
 * Views of R.layout.item_permission_status that have ids, each set once by the constructor.
 */
public abstract class ItemPermissionStatusBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvLabel;

  /**
   * Parameters follow the field names alphabetically, so a subclass must match each view to its
   * parameter by name, not by where the view sits in the layout.
   */
  protected ItemPermissionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, ImageView ivStatus, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.ivStatus = ivStatus;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root lends its layout parameters to the new view, and attachToRoot decides whether the view
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_permission_status through the given inflater and returns the binding created
    // for the resulting tree.
    return ViewDataBinding.<ItemPermissionStatusBinding>inflateInternal(inflater, R.layout.item_permission_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPermissionStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionStatusBinding>inflateInternal(inflater, R.layout.item_permission_status, null, false, component);
  }

  /**
   * Expects a view inflated from item_permission_status; the lookup result is cast to this type.
   */
  public static ItemPermissionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPermissionStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPermissionStatusBinding)bind(component, view, R.layout.item_permission_status);
  }
}
