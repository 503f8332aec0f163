/*
 * Holds typed, non-null references to the six identified views of fragment_login: a policy
 * CheckBox, three LinearLayout rows, a close ImageView and a policy TextView. Static inflate and
 * bind methods pass R.layout.fragment_login to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When the caller gives no component, they fill in
 * DataBindingUtil.getDefaultComponent(). The binding declares no variables, so click handling and
 * checkbox state are wired by callers through the fields.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the checked state is never read or written by the binding
   * itself.
   */
  @NonNull
  public final CheckBox cbAgreePolicy;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llUserId;

  @NonNull
  public final ImageView loginClose;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Parameters come in alphabetical field order, from cbAgreePolicy to tvPolicy. The subclass
   * reorders the layout's slots to match.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreePolicy,
      LinearLayout llFacebook,
      LinearLayout llGoogle,
      LinearLayout llUserId,
      ImageView loginClose,
      TextView tvPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreePolicy = cbAgreePolicy;
    this.llFacebook = llFacebook;
    this.llGoogle = llGoogle;
    this.llUserId = llUserId;
    this.loginClose = loginClose;
    this.tvPolicy = tvPolicy;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses a non-null root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of an inflated fragment_login; the result is cast to
    // this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
