/*
 * Binds the dialog_notify_setting layout, which exposes no child views, so the class carries only
 * the root and the state it inherits from ViewDataBinding. Its static inflate and bind methods
 * differ only in whether a new view tree is created and whether the caller supplies a binding
 * component. All of them end in ViewDataBinding helpers keyed by this layout's id.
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

public abstract class DialogNotifySettingBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because there are no view fields; _localFieldCount is passed on
   * unchanged.
   */
  protected DialogNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_notify_setting and returns its binding; when attachToRoot is false, root
    // only lends layout parameters.
    return ViewDataBinding.<DialogNotifySettingBinding>inflateInternal(inflater, R.layout.dialog_notify_setting, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNotifySettingBinding>inflateInternal(inflater, R.layout.dialog_notify_setting, null, false, component);
  }

  public static DialogNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view; the cast relies on the view having come from this
    // layout.
    return (DialogNotifySettingBinding)bind(component, view, R.layout.dialog_notify_setting);
  }
}
