/*
 * Gives typed access to the price and coin text views of view_ask_recharge, and offers static ways
 * to get a binding. Inflate overloads without a component fill in DataBindingUtil's default
 * component and end in inflateInternal with this layout id. bind wraps a view that is already
 * inflated. Subclasses find the two views and pass them to the constructor.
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

/**
 * Views of R.layout.view_ask_recharge that have ids, each set once by the constructor.
 */
public abstract class ViewAskRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAskPrice;

  @NonNull
  public final TextView tvAskCoins;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ViewAskRechargeBindingImpl passes 0 because
   * it observes no fields.
   */
  protected ViewAskRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAskPrice, TextView tvAskCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAskPrice = tvAskPrice;
    this.tvAskCoins = tvAskCoins;
  }

  @NonNull
  public static ViewAskRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only lends layout params and the
    // inflated view stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAskRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAskRechargeBinding>inflateInternal(inflater, R.layout.view_ask_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAskRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAskRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root gets no parent layout params, and the caller
    // has to add it to a view tree.
    return ViewDataBinding.<ViewAskRechargeBinding>inflateInternal(inflater, R.layout.view_ask_recharge, null, false, component);
  }

  public static ViewAskRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAskRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from view_ask_recharge fits, because the result of the base bind is
    // cast to this type.
    return (ViewAskRechargeBinding)bind(component, view, R.layout.view_ask_recharge);
  }
}
