/*
 * Keeps direct references to the six id-bearing views of the item_pay_channel layout and offers
 * static ways to get an instance. An instance comes either from inflating that layout or from
 * attaching to a view tree already inflated from it. Every inflate and bind overload without a
 * component fetches DataBindingUtil's default component and forwards to its Object-typed twin,
 * which hands R.layout.item_pay_channel to ViewDataBinding. The concrete subclass then fills the
 * final fields once through the protected constructor.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_pay_channel that have ids, each set once by the constructor.
 */
public abstract class ItemPayChannelBinding extends ViewDataBinding {

  /**
   * Fresco image view for the channel icon; like every field here it is final and set exactly once
   * by the constructor.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvRewardVip;

  /**
   * Views arrive in alphabetical field order rather than layout order, so a subclass must pass
   * each view to the parameter with its name; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemPayChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, TextView tvDesc, TextView tvName, TextView tvPrice,
      TextView tvRewardCoin, TextView tvRewardVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRewardCoin = tvRewardCoin;
    this.tvRewardVip = tvRewardVip;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters for the new view and attachToRoot
   * decides whether the view is also added to root.
   */
  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which XML is inflated; the matching binding for that view
    // tree is returned.
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPayChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPayChannelBinding>inflateInternal(inflater, R.layout.item_pay_channel, null, false, component);
  }

  /**
   * Meant for a view that was already inflated from item_pay_channel; the result of the lookup is
   * cast to this type.
   */
  public static ItemPayChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPayChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayChannelBinding)bind(component, view, R.layout.item_pay_channel);
  }
}
