/*
 * Abstract base for the video_gifts layout binding, exposing its gift arrow, tab strip, coin and
 * send texts, pager and vTouch view as public final fields. Instances come from the static inflate
 * overloads, which build the tree from R.layout.video_gifts, or from bind, which wraps an existing
 * tree. The overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated Object-typed overloads, which call into ViewDataBinding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fendelix.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.video_gifts that have ids, each set once by the constructor.
 */
public abstract class VideoGiftsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivGiftArrow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vTouch;

  /**
   * Parameters run in the order ivGiftArrow, tabLayout, tvCoins, tvSend, viewPager, vTouch, and
   * the concrete subclass must pass its views in that order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected VideoGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftArrow, TabLayout tabLayout, TextView tvCoins, TextView tvSend,
      ViewPager2 viewPager, View vTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftArrow = ivGiftArrow;
    this.tabLayout = tabLayout;
    this.tvCoins = tvCoins;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
    this.vTouch = vTouch;
  }

  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoGiftsBinding>inflateInternal(inflater, R.layout.video_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoGiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree detached, for callers that add the root
    // view themselves.
    return ViewDataBinding.<VideoGiftsBinding>inflateInternal(inflater, R.layout.video_gifts, null, false, component);
  }

  public static VideoGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view tree came from R.layout.video_gifts; the result of ViewDataBinding.bind is
    // cast to this type.
    return (VideoGiftsBinding)bind(component, view, R.layout.video_gifts);
  }
}
