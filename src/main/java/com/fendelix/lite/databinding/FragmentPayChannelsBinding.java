/*
 * Holds final references to the ten identified views of the pay-channels layout. Static factories
 * either inflate R.layout.fragment_pay_channels or attach to a copy of it that is already
 * inflated. Every factory ends in ViewDataBinding, which builds the concrete subclass and calls
 * the protected constructor with the views already found and cast. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The fields are final and set once, so a
 * binding always points at the views of the one layout instance it was made from.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelix.lite.R;
import com.fendelix.lite.module.billing.ui.channel.ChannelCountryItemsLayout;

public abstract class FragmentPayChannelsBinding extends ViewDataBinding {
  @NonNull
  public final ChannelCountryItemsLayout countryRv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvRewardCoin;

  @NonNull
  public final TextView tvRewardVip;

  @NonNull
  public final TextView tvSkuName;

  /**
   * The int tells ViewDataBinding how many observed local fields exist. The views arrive already
   * cast and in alphabetical field order, not layout order, so the subclass must keep its
   * arguments aligned with this list.
   */
  protected FragmentPayChannelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChannelCountryItemsLayout countryRv,
      ImageView ivClose,
      ImageView ivCountry,
      ImageView ivLabel,
      LinearLayout rootLayout,
      RecyclerView rvItems,
      TextView tvCountry,
      TextView tvRewardCoin,
      TextView tvRewardVip,
      TextView tvSkuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryRv = countryRv;
    this.ivClose = ivClose;
    this.ivCountry = ivCountry;
    this.ivLabel = ivLabel;
    this.rootLayout = rootLayout;
    this.rvItems = rvItems;
    this.tvCountry = tvCountry;
    this.tvRewardCoin = tvRewardCoin;
    this.tvRewardVip = tvRewardVip;
    this.tvSkuName = tvSkuName;
  }

  @NonNull
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. With attachToRoot true the
    // inflated tree is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayChannelsBinding>inflateInternal(inflater, R.layout.fragment_pay_channels, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is neither attached nor given
    // parent-derived layout parameters; the caller must add it somewhere.
    return ViewDataBinding.<FragmentPayChannelsBinding>inflateInternal(inflater, R.layout.fragment_pay_channels, null, false, component);
  }

  public static FragmentPayChannelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayChannelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_pay_channels layout, so that the object
    // returned is this class's concrete subclass.
    return (FragmentPayChannelsBinding)bind(component, view, R.layout.fragment_pay_channels);
  }
}
