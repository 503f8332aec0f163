/*
 * Exposes the background, lock and play views of item_detail_media as fields, and offers static
 * factories that inflate the layout or attach to a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated Object
 * overloads, which send R.layout.item_detail_media to ViewDataBinding.inflateInternal or bind. The
 * library then builds the concrete binding, and a subclass constructor supplies the three views.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_detail_media that have ids, each set once by the constructor.
 */
public abstract class ItemDetailMediaBinding extends ViewDataBinding {

  /**
   * A SimpleDraweeView supplied by the subclass constructor and fixed for the binding's lifetime.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

  /**
   * Lock image view, set once and non-null per its annotation.
   */
  @NonNull
  public final ImageView ivLock;

  /**
   * Play image view, also set once by the constructor.
   */
  @NonNull
  public final ImageView ivPlay;

  protected ItemDetailMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivBg, ImageView ivLock, ImageView ivPlay) {
    // The root and local field count go to ViewDataBinding, and the three views are stored after
    // that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static ItemDetailMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends layout parameters; with attachToRoot true, LayoutInflater also adds
    // the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Performs the inflation of R.layout.item_detail_media through the library; component may be
    // null.
    return ViewDataBinding.<ItemDetailMediaBinding>inflateInternal(inflater, R.layout.item_detail_media, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root receives no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDetailMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailMediaBinding>inflateInternal(inflater, R.layout.item_detail_media, null, false, component);
  }

  public static ItemDetailMediaBinding bind(@NonNull View view) {
    // Expects the root of an inflated item_detail_media; the overload below casts the library's
    // ViewDataBinding result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDetailMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, view and layout id to ViewDataBinding.bind, then narrows the result to
    // ItemDetailMediaBinding.
    return (ItemDetailMediaBinding)bind(component, view, R.layout.item_detail_media);
  }
}
