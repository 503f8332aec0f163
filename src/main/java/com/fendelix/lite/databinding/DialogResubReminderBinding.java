/*
 * Abstract binding for the dialog_resub_reminder layout that exposes its two TextViews, no and
 * yes, as final fields. Callers get an instance from the static inflate methods, which inflate the
 * layout and build the binding in one step, or from bind, which wraps a view already inflated from
 * that layout. The shorter overloads fetch the default binding component and forward to the
 * deprecated overloads that take one explicitly, so every path ends in inflateInternal or the base
 * bind.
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

public abstract class DialogResubReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  protected DialogResubReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no,
      TextView yes) {
    // The subclass supplies the views it found in the tree, and the base class uses the local
    // field count to size its observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogResubReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResubReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned view tree
    // stays detached from it.
    return ViewDataBinding.<DialogResubReminderBinding>inflateInternal(inflater, R.layout.dialog_resub_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogResubReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogResubReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until
    // something adds it to one.
    return ViewDataBinding.<DialogResubReminderBinding>inflateInternal(inflater, R.layout.dialog_resub_reminder, null, false, component);
  }

  public static DialogResubReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogResubReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from dialog_resub_reminder, the layout id
    // passed to the base lookup.
    return (DialogResubReminderBinding)bind(component, view, R.layout.dialog_resub_reminder);
  }
}
