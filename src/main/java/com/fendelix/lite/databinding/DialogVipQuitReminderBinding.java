/*
 * Abstract binding for the dialog_vip_quit_reminder layout that exposes two TextViews, tvCancel
 * and tvConfirm. A subclass locates the two views and passes them to the protected constructor,
 * which stores them as public final fields. The static inflate overloads create the layout and
 * binding together, and bind wraps an existing tree. The overloads without a component parameter
 * pass DataBindingUtil's default component on to the deprecated ones.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogVipQuitReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogVipQuitReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvConfirm) {
    // The local field count passed here sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root only lends layout
    // parameters.
    return ViewDataBinding.<DialogVipQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_vip_quit_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to place the returned root.
    return ViewDataBinding.<DialogVipQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_vip_quit_reminder, null, false, component);
  }

  public static DialogVipQuitReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipQuitReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the result is cast to this class.
    return (DialogVipQuitReminderBinding)bind(component, view, R.layout.dialog_vip_quit_reminder);
  }
}
