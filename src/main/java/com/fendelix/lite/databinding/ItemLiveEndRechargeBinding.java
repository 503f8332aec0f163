/*
 * Holds the five views with ids in item_live_end_recharge, four TextViews and the ImageView
 * ivCoin, and exposes static factories that inflate the layout or bind an existing view. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated Object-typed versions. Those call inflateInternal or the base bind with
 * R.layout.item_live_end_recharge. A concrete subclass builds the object and sets every field once
 * through the protected constructor.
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

/**
 * Views of R.layout.item_live_end_recharge that have ids, each set once by the constructor.
 */
public abstract class ItemLiveEndRechargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView coinPrice;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView vipReward;

  /**
   * Arguments arrive in the fields' alphabetical order: coinPrice, ivCoin, tvCoins, tvDiscount,
   * vipReward. A subclass must pass each view in the matching position, because four of them share
   * the TextView type and a swap would still compile.
   */
  protected ItemLiveEndRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coinPrice, ImageView ivCoin, TextView tvCoins, TextView tvDiscount,
      TextView vipReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinPrice = coinPrice;
    this.ivCoin = ivCoin;
    this.tvCoins = tvCoins;
    this.tvDiscount = tvDiscount;
    this.vipReward = vipReward;
  }

  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; otherwise root only shapes its layout
    // params.
    return ViewDataBinding.<ItemLiveEndRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ItemLiveEndRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_recharge, null, false, component);
  }

  public static ItemLiveEndRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLiveEndRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveEndRechargeBinding)bind(component, view, R.layout.item_live_end_recharge);
  }
}
