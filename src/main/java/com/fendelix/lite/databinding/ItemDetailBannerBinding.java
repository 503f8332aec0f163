/*
 * Exposes the photo view of item_detail_banner as a field, and offers static factories that
 * inflate the layout or attach to an already inflated root. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object overloads. Those overloads give
 * R.layout.item_detail_banner to ViewDataBinding.inflateInternal or bind, and the library creates
 * ItemDetailBannerBindingImpl, which passes the mapped photo view to the constructor.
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

/**
 * Views of R.layout.item_detail_banner that have ids, each set once by the constructor.
 */
public abstract class ItemDetailBannerBinding extends ViewDataBinding {

  /**
   * A SimpleDraweeView that is never null, because ItemDetailBannerBindingImpl always passes slot
   * 1 of its mapped array, the view with id iv_photo.
   */
  @NonNull
  public final SimpleDraweeView ivPhoto;

  protected ItemDetailBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivPhoto) {
    // The subclass passes 0 for the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root provides layout parameters; attachToRoot true also adds the inflated view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_detail_banner and returns the library's binding; a null component is
    // accepted.
    return ViewDataBinding.<ItemDetailBannerBinding>inflateInternal(inflater, R.layout.item_detail_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters reach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailBannerBinding>inflateInternal(inflater, R.layout.item_detail_banner, null, false, component);
  }

  public static ItemDetailBannerBinding bind(@NonNull View view) {
    // The view must be an inflated item_detail_banner root; the overload below casts the library's
    // result to ItemDetailBannerBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDetailBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailBannerBinding)bind(component, view, R.layout.item_detail_banner);
  }
}
