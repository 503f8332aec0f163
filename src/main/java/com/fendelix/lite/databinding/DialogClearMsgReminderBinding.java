/*
 * Declares the two TextView fields, no and yes, of the clear-message reminder dialog, along with
 * the static ways to bind them. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component overloads, which inflate or bind
 * R.layout.dialog_clear_msg_reminder. The constructor is protected, so bindings come through those
 * calls.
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

public abstract class DialogClearMsgReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Stores both views without checks. The subclass passes no first and yes second.
   */
  protected DialogClearMsgReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogClearMsgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearMsgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it only supplies layout
    // params.
    return ViewDataBinding.<DialogClearMsgReminderBinding>inflateInternal(inflater, R.layout.dialog_clear_msg_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearMsgReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearMsgReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and must be added by the caller.
    return ViewDataBinding.<DialogClearMsgReminderBinding>inflateInternal(inflater, R.layout.dialog_clear_msg_reminder, null, false, component);
  }

  public static DialogClearMsgReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearMsgReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from R.layout.dialog_clear_msg_reminder,
    // cast to this type.
    return (DialogClearMsgReminderBinding)bind(component, view, R.layout.dialog_clear_msg_reminder);
  }
}
