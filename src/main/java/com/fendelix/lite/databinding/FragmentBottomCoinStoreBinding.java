/*
 * Exposes six views of one layout as public final fields, with static factories to inflate that
 * layout or bind to a view already built from it. Every factory reaches a ViewDataBinding base
 * helper with the constant 2131558584. A concrete subclass passes the views to the protected
 * constructor in parameter order, and nothing here changes them afterward.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBottomCoinStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout coinTop;

  @NonNull
  public final TextView coinsNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView myCoins;

  /**
   * The list view; no adapter or layout manager is set here, so whoever uses the binding must
   * supply them.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvInactivatedCoins;

  /**
   * Stores each view as given. Because the subclass passes them by position, reordering these
   * parameters without changing the subclass would put views in the wrong fields.
   */
  protected FragmentBottomCoinStoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout coinTop, TextView coinsNum, ImageView ivClose,
      TextView myCoins, RecyclerView recycleView, TextView tvInactivatedCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinTop = coinTop;
    this.coinsNum = coinsNum;
    this.ivClose = ivClose;
    this.myCoins = myCoins;
    this.recycleView = recycleView;
    this.tvInactivatedCoins = tvInactivatedCoins;
  }

  /**
   * Uses the default component and delegates to the overload with no parent.
   */
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToParent is false, the parent only contributes layout params and the root is returned
   * unattached.
   */
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the base helper with the constant layout argument. The same constant appears
   * in the bind overload, so the two must match.
   */
  @Deprecated
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomCoinStoreBinding>inflateInternal(inflater, 2131558584, parent, attachToParent, component);
  }

  /**
   * No parent and no attach; the caller must add the returned root to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static FragmentBottomCoinStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomCoinStoreBinding>inflateInternal(inflater, 2131558584, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentBottomCoinStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for the view by the constant layout argument and casts it; the cast assumes
   * the view came from this layout.
   */
  @Deprecated
  public static FragmentBottomCoinStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBottomCoinStoreBinding)bind(component, view, 2131558584);
  }
}
