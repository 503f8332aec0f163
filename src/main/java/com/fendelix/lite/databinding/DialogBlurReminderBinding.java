/*
 * Declares the three views of the blur-reminder dialog (a CheckBox and two TextView fields) and
 * the static ways to get a binding for them. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads, which use
 * R.layout.dialog_blur_reminder. Instances come from inflate or bind, not from the protected
 * constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogBlurReminderBinding extends ViewDataBinding {
  /**
   * A CheckBox, so its checked state can be read directly from this field.
   */
  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView keep;

  @NonNull
  public final TextView remove;

  /**
   * Assigns the views as given. In this layout the parameter order matches the slot order the
   * subclass uses.
   */
  protected DialogBlurReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox check,
      TextView keep,
      TextView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.keep = keep;
    this.remove = remove;
  }

  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; otherwise root just
    // supplies layout params.
    return ViewDataBinding.<DialogBlurReminderBinding>inflateInternal(inflater, R.layout.dialog_blur_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBlurReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, and the caller must attach it.
    return ViewDataBinding.<DialogBlurReminderBinding>inflateInternal(inflater, R.layout.dialog_blur_reminder, null, false, component);
  }

  public static DialogBlurReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlurReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from R.layout.dialog_blur_reminder, cast to
    // this type.
    return (DialogBlurReminderBinding)bind(component, view, R.layout.dialog_blur_reminder);
  }
}
