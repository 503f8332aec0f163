/*
 * Abstract binding for the dialog_vip_subscribed layout that exposes a single TextView,
 * tvContinue. The protected constructor stores the view a subclass found in the tree. Static
 * inflate methods build the layout and binding together, and bind attaches to a tree inflated
 * elsewhere. The overloads without a component argument use the default component and forward to
 * the deprecated overloads.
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

public abstract class DialogVipSubscribedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContinue;

  protected DialogVipSubscribedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContinue) {
    // The base constructor takes the component, the root and the observable field count before
    // tvContinue is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated tree joins root depends on attachToRoot; if false, root only provides
    // layout parameters.
    return ViewDataBinding.<DialogVipSubscribedBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribed, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and returned detached.
    return ViewDataBinding.<DialogVipSubscribedBinding>inflateInternal(inflater, R.layout.dialog_vip_subscribed, null, false, component);
  }

  public static DialogVipSubscribedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVipSubscribedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from dialog_vip_subscribed, the layout id passed to the base
    // bind.
    return (DialogVipSubscribedBinding)bind(component, view, R.layout.dialog_vip_subscribed);
  }
}
