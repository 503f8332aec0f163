/*
 * Declares the five views of the account-info dialog and the static ways to get a binding for
 * them. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward
 * to the component overloads. Those call inflateInternal or bind with
 * R.layout.dialog_account_info. The constructor is protected, so callers get instances through
 * inflate or bind rather than new.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userPassword;

  @NonNull
  public final TextView viewCopyId;

  @NonNull
  public final TextView viewCopyPassword;

  protected DialogAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView userId,
      TextView userPassword,
      TextView viewCopyId,
      TextView viewCopyPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.userId = userId;
    this.userPassword = userPassword;
    this.viewCopyId = viewCopyId;
    this.viewCopyPassword = viewCopyPassword;
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params. The inflated tree is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and has no container layout
    // params; the caller must add it to a view hierarchy.
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, null, false, component);
  }

  public static DialogAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from R.layout.dialog_account_info,
    // then narrows it to this type.
    return (DialogAccountInfoBinding)bind(component, view, R.layout.dialog_account_info);
  }
}
