/*
 * Binds R.layout.item_vip_subscription and exposes five TextViews from it as final public fields.
 * The protected constructor stores, once each, the views the subclass looks up. The inflate
 * overloads create a new tree from the layout and the bind overloads wrap an existing tree. Each
 * short overload passes the default component to its deprecated twin, which does the work.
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
 * Views of R.layout.item_vip_subscription that have ids, each set once by the constructor.
 */
public abstract class ItemVipSubscriptionBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCoinsReward;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvWeekPrice;

  /**
   * All five parameters are TextViews, so only their position ties each one to its field. The
   * subclass must pass coins reward, discount, price, validity and week price in that order.
   */
  protected ItemVipSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCoinsReward, TextView tvDiscount, TextView tvPrice, TextView tvValidity,
      TextView tvWeekPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoinsReward = tvCoinsReward;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvValidity = tvValidity;
    this.tvWeekPrice = tvWeekPrice;
  }

  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given and attachToRoot is true, the new tree is added to root. When
    // attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipSubscriptionBinding>inflateInternal(inflater, R.layout.item_vip_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root gets no container layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<ItemVipSubscriptionBinding>inflateInternal(inflater, R.layout.item_vip_subscription, null, false, component);
  }

  public static ItemVipSubscriptionBinding bind(@NonNull View view) {
    // The default component is null unless it was set through DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVipSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVipSubscriptionBinding)bind(component, view, R.layout.item_vip_subscription);
  }
}
