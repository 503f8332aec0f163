/*
 * Holds typed references to the id-bearing views of the VIP subscription fragment layout: a
 * Banner, a close icon, a progress animation view, a RecyclerView and four text labels. The static
 * inflate methods inflate R.layout.fragment_vip_subscription, and the bind methods wrap a view
 * that is already inflated. Both paths go through ViewDataBinding, which builds the concrete
 * binding and sets each final field once. The binding fills no content itself, so every view is
 * set up by the caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import com.fendelix.lite.R;
import com.fendelix.lite.views.AppearLottieAnimationView;

public abstract class FragmentVipSubscriptionBinding extends ViewDataBinding {
  /**
   * The carousel type comes from the com.youth.banner library, which needs its own adapter to show
   * items.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivClose;

  /**
   * The declared type is AppearLottieAnimationView, so the cast in the concrete binding fails
   * unless the layout uses that view class.
   */
  @NonNull
  public final AppearLottieAnimationView progressBar;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vipNotify;

  protected FragmentVipSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivClose,
      AppearLottieAnimationView progressBar,
      RecyclerView rvItems,
      TextView tvContinue,
      TextView tvDesc,
      TextView tvTitle,
      TextView vipNotify) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rvItems = rvItems;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vipNotify = vipNotify;
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the subscription layout and returns its typed binding.
    return ViewDataBinding.<FragmentVipSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_vip_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller adds the root.
    return ViewDataBinding.<FragmentVipSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_vip_subscription, null, false, component);
  }

  public static FragmentVipSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a fragment_vip_subscription layout.
    return (FragmentVipSubscriptionBinding)bind(component, view, R.layout.fragment_vip_subscription);
  }
}
