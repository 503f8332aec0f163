/*
 * Exposes the delete-account reminder layout as typed views: an EditText etInput and the no and
 * yes TextViews, set once by the constructor. The static inflate overloads inflate
 * R.layout.dialog_delete_account_reminder through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a root that is already inflated. Forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking form.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogDeleteAccountReminderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * _localFieldCount is passed on to ViewDataBinding for observable-field tracking; the
   * implementing subclass passes 0.
   */
  protected DialogDeleteAccountReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput,
      TextView no,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteAccountReminderBinding>inflateInternal(inflater, R.layout.dialog_delete_account_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteAccountReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is returned unattached, and the layout
    // attributes on its root element are not resolved against any parent.
    return ViewDataBinding.<DialogDeleteAccountReminderBinding>inflateInternal(inflater, R.layout.dialog_delete_account_reminder, null, false, component);
  }

  public static DialogDeleteAccountReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAccountReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (DialogDeleteAccountReminderBinding)bind(component, view, R.layout.dialog_delete_account_reminder);
  }
}
