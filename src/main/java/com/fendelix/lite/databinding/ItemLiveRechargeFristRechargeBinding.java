/*
 * Declares the typed view holder for the item_live_recharge_frist_recharge layout. It holds eight
 * final references to the layout's containers, images and texts, plus static factories that either
 * inflate the layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. A subclass such
 * as ItemLiveRechargeFristRechargeBindingImpl fills the fields through the protected constructor,
 * and callers then read the views straight from the fields.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class ItemLiveRechargeFristRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  /**
   * Subclasses pass views already found in the inflated hierarchy. Each field is final, so these
   * references stay fixed for the binding's whole life, and the base class gets the component,
   * root and field count unchanged.
   */
  protected ItemLiveRechargeFristRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainer, ImageView ivClock, ImageView ivCoin,
      ConstraintLayout llContainer, TextView tvCoins, TextView tvPrice, TextView tvSave,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivClock = ivClock;
    this.ivCoin = ivCoin;
    this.llContainer = llContainer;
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
  }

  /**
   * Uses the default component. With attachToParent true, the inflated root is added to root; with
   * false, root only supplies layout parameters and the caller must attach the view itself.
   */
  @NonNull
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_live_recharge_frist_recharge, root, attachToParent, component);
  }

  /**
   * Goes through the two-argument overload, which passes a null parent and false, so the returned
   * root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRechargeFristRechargeBinding>inflateInternal(inflater, R.layout.item_live_recharge_frist_recharge, null, false, component);
  }

  /**
   * Wraps an existing view through the default component. The view must come from this layout,
   * because the overload below always passes R.layout.item_live_recharge_frist_recharge to select
   * the binding.
   */
  public static ItemLiveRechargeFristRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRechargeFristRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemLiveRechargeFristRechargeBinding)bind(component, view, R.layout.item_live_recharge_frist_recharge);
  }
}
