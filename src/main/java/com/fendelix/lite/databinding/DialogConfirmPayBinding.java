/*
 * Declares the no and yes TextView fields of the pay-confirmation dialog and the static ways to
 * obtain a binding for them. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads tied to
 * R.layout.dialog_confirm_pay. The protected constructor is reached only through inflate or bind.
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

public abstract class DialogConfirmPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Assigns both views as given, with no first and yes second. No check is made that they belong
   * to this layout.
   */
  protected DialogConfirmPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView no,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the inflated tree is attached to it only when attachToRoot
    // is true.
    return ViewDataBinding.<DialogConfirmPayBinding>inflateInternal(inflater, R.layout.dialog_confirm_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller gets a detached root to attach itself.
    return ViewDataBinding.<DialogConfirmPayBinding>inflateInternal(inflater, R.layout.dialog_confirm_pay, null, false, component);
  }

  public static DialogConfirmPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from R.layout.dialog_confirm_pay
    // and casts it to this type.
    return (DialogConfirmPayBinding)bind(component, view, R.layout.dialog_confirm_pay);
  }
}
