/*
 * Exposes twenty-one identified views of fragment_mine as typed, non-null fields: text fields,
 * images, a SwitchButton, a ConstraintLayout, seven LinearLayout rows and two plain Views. Static
 * factories send R.layout.fragment_mine to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, filling in DataBindingUtil.getDefaultComponent() when no component is
 * given. The binding declares no variables. Every label, image, toggle and row click must be set
 * by callers through these fields, and nothing here refreshes them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;

import com.fendelix.lite.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Typed only as View, so it can take click listeners and visibility changes but needs a cast for
   * anything widget-specific; the same holds for headSpace.
   */
  @NonNull
  public final View btnClick;

  /**
   * A SwitchButton from the kyleduo library; the binding never reads or sets its checked state.
   */
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final ConstraintLayout clGemsStore;

  @NonNull
  public final View headSpace;

  /**
   * Both this and topBlur are Fresco SimpleDraweeViews, so images for them are set through that
   * view's own API.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llFreeCoins;

  @NonNull
  public final LinearLayout llPaymentHistory;

  @NonNull
  public final LinearLayout llRestorePurchase;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSubscribeVip;

  @NonNull
  public final SimpleDraweeView topBlur;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInactivatedCoins;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVipExpired;

  /**
   * The 21 views come in alphabetical field order, from btnClick to tvVipExpired. That order is
   * unrelated to the layout's order, and the subclass performs the matching. Adding a field means
   * adding a parameter in the matching position and an assignment below.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnClick,
      SwitchButton btnSwitch,
      ConstraintLayout clGemsStore,
      View headSpace,
      SimpleDraweeView ivAvatar,
      ImageView ivEdit,
      ImageView ivVipLabel,
      LinearLayout llAccountInfo,
      LinearLayout llCustomer,
      LinearLayout llFreeCoins,
      LinearLayout llPaymentHistory,
      LinearLayout llRestorePurchase,
      LinearLayout llSetting,
      LinearLayout llSubscribeVip,
      SimpleDraweeView topBlur,
      TextView tvCountry,
      TextView tvId,
      TextView tvInactivatedCoins,
      TextView tvMyCoins,
      TextView tvName,
      TextView tvVipExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClick = btnClick;
    this.btnSwitch = btnSwitch;
    this.clGemsStore = clGemsStore;
    this.headSpace = headSpace;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivVipLabel = ivVipLabel;
    this.llAccountInfo = llAccountInfo;
    this.llCustomer = llCustomer;
    this.llFreeCoins = llFreeCoins;
    this.llPaymentHistory = llPaymentHistory;
    this.llRestorePurchase = llRestorePurchase;
    this.llSetting = llSetting;
    this.llSubscribeVip = llSubscribeVip;
    this.topBlur = topBlur;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvInactivatedCoins = tvInactivatedCoins;
    this.tvMyCoins = tvMyCoins;
    this.tvName = tvName;
    this.tvVipExpired = tvVipExpired;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false a non-null root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, returning a detached root with no container layout parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_mine and casts the binding returned for
    // that layout id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
