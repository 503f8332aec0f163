/*
 * Exposes the four id-bearing views of item_bottom_coin_store_first_recharge as final fields: a
 * CountDownView and three TextViews. It also provides static ways to get a binding for that
 * layout. The inflate overloads inflate it through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. Each plain overload passes
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed partner. The concrete
 * subclass supplies the views from its mapped array, so every field is assigned once in the
 * constructor and is set before the binding reaches a caller.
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
import com.fendelix.lite.views.CountDownView;

/**
 * Views of R.layout.item_bottom_coin_store_first_recharge that have ids, each set once by the constructor.
 */
public abstract class ItemBottomCoinStoreFirstRechargeBinding extends ViewDataBinding {

  /**
   * Taken from the slot mapped to R.id.count_down; each TextView field comes from the slot for its
   * own id.
   */
  @NonNull
  public final CountDownView countDown;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  /**
   * The view parameters follow field declaration order, with countDown first. The three TextViews
   * share a type, so passing them in another order would compile yet swap coins, price and save.
   */
  protected ItemBottomCoinStoreFirstRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CountDownView countDown, TextView tvCoins, TextView tvPrice,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.tvCoins = tvCoins;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent lets LayoutInflater apply the root element's layout attributes, and attachToRoot
    // picks whether the view joins that parent now.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomCoinStoreFirstRechargeBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so root layout attributes go unresolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBottomCoinStoreFirstRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomCoinStoreFirstRechargeBinding>inflateInternal(inflater, R.layout.item_bottom_coin_store_first_recharge, null, false, component);
  }

  public static ItemBottomCoinStoreFirstRechargeBinding bind(@NonNull View view) {
    // Wraps an already inflated view; the overload below casts the result to this type and expects
    // item_bottom_coin_store_first_recharge.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBottomCoinStoreFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomCoinStoreFirstRechargeBinding)bind(component, view, R.layout.item_bottom_coin_store_first_recharge);
  }
}
