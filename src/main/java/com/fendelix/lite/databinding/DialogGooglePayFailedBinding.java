/*
 * Exposes the google-pay-failed dialog layout through a single typed view, the confirm TextView,
 * set in the constructor. The static inflate overloads inflate R.layout.dialog_google_pay_failed
 * via inflateInternal, and bind wraps a root view inflated earlier. Each short form forwards to
 * its component-taking form with DataBindingUtil.getDefaultComponent().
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

public abstract class DialogGooglePayFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  /**
   * Reached through the subclass constructor, which supplies the cast confirm view and 0 as the
   * field count.
   */
  protected DialogGooglePayFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
  }

  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGooglePayFailedBinding>inflateInternal(inflater, R.layout.dialog_google_pay_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGooglePayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGooglePayFailedBinding>inflateInternal(inflater, R.layout.dialog_google_pay_failed, null, false, component);
  }

  public static DialogGooglePayFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGooglePayFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for dialog_google_pay_failed is cast to this type, so view must come from
    // that layout.
    return (DialogGooglePayFailedBinding)bind(component, view, R.layout.dialog_google_pay_failed);
  }
}
