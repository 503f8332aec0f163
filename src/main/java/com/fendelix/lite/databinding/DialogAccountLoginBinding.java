/*
 * Declares the eight views of the account-login dialog: two EditText inputs, four ImageView
 * controls, a spacer View and a TextView. It also gives the static ways to get a binding for them.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * component overloads tied to R.layout.dialog_account_login. Instances come only through inflate
 * or bind, because the constructor is protected.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPw;

  /**
   * Typed as a plain View, so no subclass-specific calls are available on it without a cast.
   */
  @NonNull
  public final View headSpace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteId;

  @NonNull
  public final ImageView ivDeletePw;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView viewLogin;

  /**
   * Assigns each argument to its field without checks. A subclass must pass views in this
   * parameter order, which is not the order of the layout's slots.
   */
  protected DialogAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId,
      EditText etPw,
      View headSpace,
      ImageView ivBack,
      ImageView ivDeleteId,
      ImageView ivDeletePw,
      ImageView ivEye,
      TextView viewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etPw = etPw;
    this.headSpace = headSpace;
    this.ivBack = ivBack;
    this.ivDeleteId = ivDeleteId;
    this.ivDeletePw = ivDeletePw;
    this.ivEye = ivEye;
    this.viewLogin = viewLogin;
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is added to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<DialogAccountLoginBinding>inflateInternal(inflater, R.layout.dialog_account_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and false, so the caller gets a detached root and must attach it.
    return ViewDataBinding.<DialogAccountLoginBinding>inflateInternal(inflater, R.layout.dialog_account_login, null, false, component);
  }

  public static DialogAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from
    // R.layout.dialog_account_login and casts it to this type.
    return (DialogAccountLoginBinding)bind(component, view, R.layout.dialog_account_login);
  }
}
