/*
 * Binds R.layout.layout_anchor_video_locked and exposes two of its child views: a SimpleDraweeView
 * and a LinearLayout. The protected constructor stores the views the subclass passes in. The
 * inflate overloads create a new tree and the bind overloads wrap an existing one. Each short
 * overload passes the default component to its deprecated twin.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.layout_anchor_video_locked that have ids, each set once by the constructor.
 */
public abstract class LayoutAnchorVideoLockedBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final LinearLayout llSubscribeVip;

  /**
   * The two views have different types, so swapping them would not compile. The subclass passes 0
   * for _localFieldCount.
   */
  protected LayoutAnchorVideoLockedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivBg, LinearLayout llSubscribeVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llSubscribeVip = llSubscribeVip;
  }

  @NonNull
  public static LayoutAnchorVideoLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the new tree to root when root is not null. Otherwise root, if given, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAnchorVideoLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates through DataBindingUtil and returns the binding made for the inflated root.
    return ViewDataBinding.<LayoutAnchorVideoLockedBinding>inflateInternal(inflater, R.layout.layout_anchor_video_locked, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnchorVideoLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAnchorVideoLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller must attach the returned root itself.
    return ViewDataBinding.<LayoutAnchorVideoLockedBinding>inflateInternal(inflater, R.layout.layout_anchor_video_locked, null, false, component);
  }

  public static LayoutAnchorVideoLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutAnchorVideoLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from layout_anchor_video_locked. The result is
    // cast to this type.
    return (LayoutAnchorVideoLockedBinding)bind(component, view, R.layout.layout_anchor_video_locked);
  }
}
