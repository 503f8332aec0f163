/*
 * Gives typed access to the five views of layout_message_gift that carry ids: a TabLayout and
 * ViewPager2 pair, two TextViews and an arrow ImageView. Every inflate or bind overload ends at
 * ViewDataBinding with this layout id. LayoutMessageGiftBindingImpl passes the looked-up views to
 * the protected constructor, so the fields are set once before the binding is returned. Overloads
 * without a component supply DataBindingUtil's default.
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
 * Views of R.layout.layout_message_gift that have ids, each set once by the constructor.
 */
public abstract class LayoutMessageGiftBinding extends ViewDataBinding {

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

  /**
   * Parameters follow alphabetical field order. LayoutMessageGiftBindingImpl supplies them from
   * slots 4, 1, 3, 5 and 2 of its bindings array, so the two lists must change together.
   */
  protected LayoutMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGiftArrow, TabLayout tabLayout, TextView tvCoins, TextView tvSend,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGiftArrow = ivGiftArrow;
    this.tabLayout = tabLayout;
    this.tvCoins = tvCoins;
    this.tvSend = tvSend;
    this.viewPager = viewPager;
  }

  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given but attachToRoot is false, the inflater uses root only for layout params
    // and leaves attaching to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageGiftBinding>inflateInternal(inflater, R.layout.layout_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is inflated without parent layout params.
    return ViewDataBinding.<LayoutMessageGiftBinding>inflateInternal(inflater, R.layout.layout_message_gift, null, false, component);
  }

  public static LayoutMessageGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a layout_message_gift hierarchy.
    return (LayoutMessageGiftBinding)bind(component, view, R.layout.layout_message_gift);
  }
}
