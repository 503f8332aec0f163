/*
 * Exposes the two views with ids in item_discover_banner, a SimpleDraweeView and an SVGAImageView,
 * as final fields, and offers static factories that produce an instance. Every inflate overload
 * ends in inflateInternal with R.layout.item_discover_banner, and both bind overloads wrap a view
 * that already exists. The short forms only fill in DataBindingUtil's default component. The
 * object itself comes from a concrete subclass, which assigns the fields through the protected
 * constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Views of R.layout.item_discover_banner that have ids, each set once by the constructor.
 */
public abstract class ItemDiscoverBannerBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView iv;

  @NonNull
  public final SVGAImageView svgaAnimView;

  /**
   * Called once per instance by the subclass. The views must already have been found in the
   * inflated tree, and _localFieldCount tells the base class how many observables to track.
   */
  protected ItemDiscoverBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iv, SVGAImageView svgaAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.svgaAnimView = svgaAnimView;
  }

  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverBannerBinding>inflateInternal(inflater, R.layout.item_discover_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDiscoverBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout params are not applied and the new root is left
    // unattached, so the caller adds it later.
    return ViewDataBinding.<ItemDiscoverBannerBinding>inflateInternal(inflater, R.layout.item_discover_banner, null, false, component);
  }

  public static ItemDiscoverBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDiscoverBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root inflated from
    // item_discover_banner.
    return (ItemDiscoverBannerBinding)bind(component, view, R.layout.item_discover_banner);
  }
}
