/*
 * Collects the four TextViews of item_live_end_first_recharge, for coins, price, save and time, as
 * final fields. It also offers static factories that inflate that layout or bind an existing view.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, which calls inflateInternal or the base bind with
 * R.layout.item_live_end_first_recharge. A subclass creates the object and fills all four fields
 * at once.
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
 * Views of R.layout.item_live_end_first_recharge that have ids, each set once by the constructor.
 */
public abstract class ItemLiveEndFirstRechargeBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order is coins, price, save, time. A subclass has to match that order even when its
   * own lookup numbers the views differently.
   */
  protected ItemLiveEndFirstRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCoins, TextView tvPrice, TextView tvSave, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemLiveEndFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLiveEndFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<ItemLiveEndFirstRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLiveEndFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemLiveEndFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root comes back detached.
    return ViewDataBinding.<ItemLiveEndFirstRechargeBinding>inflateInternal(inflater, R.layout.item_live_end_first_recharge, null, false, component);
  }

  public static ItemLiveEndFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLiveEndFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from the layout; the result is cast to this type.
    return (ItemLiveEndFirstRechargeBinding)bind(component, view, R.layout.item_live_end_first_recharge);
  }
}
