/*
 * Exposes the six id-bearing views of item_bottom_coin_store as final fields: one ImageView and
 * five TextViews. It also offers static ways to get a binding for that layout. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that is already inflated. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed partner. The concrete
 * subclass passes the views, taken from the mapped array, into the constructor, so every field is
 * set once and before any caller gets the binding.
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
 * Views of R.layout.item_bottom_coin_store that have ids, each set once by the constructor.
 */
public abstract class ItemBottomCoinStoreBinding extends ViewDataBinding {

  /**
   * Taken from the slot mapped to R.id.iv_label. Each TextView field below is taken from the slot
   * for its own id.
   */
  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsReward;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipReward;

  /**
   * Parameters follow the field declaration order. The five TextView parameters share one type, so
   * a caller that passes them in slot order instead would compile but put, for example, the price
   * view into tvDiscount.
   */
  protected ItemBottomCoinStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, TextView tvCoins, TextView tvCoinsReward, TextView tvDiscount,
      TextView tvPrice, TextView tvVipReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.tvCoins = tvCoins;
    this.tvCoinsReward = tvCoinsReward;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvVipReward = tvVipReward;
  }

  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters for the root element, and attachToRoot decides whether
    // the inflated view is added to it immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomCoinStoreBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so root layout attributes are not resolved against
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomCoinStoreBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store, null, false, component);
  }

  public static ItemBottomCoinStoreBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the cast in the overload below assumes it came from
    // item_bottom_coin_store.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBottomCoinStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomCoinStoreBinding)bind(component, view, R.layout.item_bottom_coin_store);
  }
}
