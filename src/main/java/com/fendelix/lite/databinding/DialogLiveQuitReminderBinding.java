/*
 * Provides typed access to the live-quit reminder layout's tvCancel and tvConfirm TextViews,
 * stored once by the constructor. The inflate overloads inflate R.layout.dialog_live_quit_reminder
 * through inflateInternal, either into a parent or detached, and bind adopts a view already
 * inflated from that layout. Forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogLiveQuitReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount goes to ViewDataBinding for observable tracking; the subclass passes 0.
   */
  protected DialogLiveQuitReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogLiveQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chooses the default component, then follows the same path as the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLiveQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_live_quit_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLiveQuitReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLiveQuitReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLiveQuitReminderBinding>inflateInternal(inflater, R.layout.dialog_live_quit_reminder, null, false, component);
  }

  public static DialogLiveQuitReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveQuitReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_live_quit_reminder.
    return (DialogLiveQuitReminderBinding)bind(component, view, R.layout.dialog_live_quit_reminder);
  }
}
