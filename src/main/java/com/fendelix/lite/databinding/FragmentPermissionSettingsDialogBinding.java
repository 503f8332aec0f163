/*
 * Binding for R.layout.fragment_permission_settings_dialog. That layout exposes no view ids, so
 * the class keeps no view fields and consists only of factory methods. Inflate overloads create
 * the layout and return the concrete subclass; bind overloads wrap a root view that was already
 * inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class FragmentPermissionSettingsDialogBinding extends ViewDataBinding {
  /**
   * Only the base state is set up; there are no view references to store.
   */
  protected FragmentPermissionSettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. With a null root, nothing
    // is attached.
    return ViewDataBinding.<FragmentPermissionSettingsDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_settings_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPermissionSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root.
    return ViewDataBinding.<FragmentPermissionSettingsDialogBinding>inflateInternal(inflater, R.layout.fragment_permission_settings_dialog, null, false, component);
  }

  public static FragmentPermissionSettingsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPermissionSettingsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root for the cast to this type to hold.
    return (FragmentPermissionSettingsDialogBinding)bind(component, view, R.layout.fragment_permission_settings_dialog);
  }
}
