/*
 * Gives typed access to the fr_container view of the item_message_native_ad layout, held as a
 * FrameLayout, and the entry points that create or attach its binding. The constructor stores
 * frContainer once, from the view a subclass finds. Each non-deprecated inflate or bind overload
 * adds DataBindingUtil's default component and forwards to a deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.item_message_native_ad and casts the
 * result to this type.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_message_native_ad that have ids, each set once by the constructor.
 */
public abstract class ItemMessageNativeAdBinding extends ViewDataBinding {

  /**
   * Final, and set only in the constructor, so it refers to the same container for the life of the
   * binding.
   */
  @NonNull
  public final FrameLayout frContainer;

  /**
   * A subclass must supply the container view at construction, because the field cannot be set
   * later.
   */
  protected ItemMessageNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
  }

  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated tree; with true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes through unchanged with the layout id.
    return ViewDataBinding.<ItemMessageNativeAdBinding>inflateInternal(inflater, R.layout.item_message_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageNativeAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemMessageNativeAdBinding>inflateInternal(inflater, R.layout.item_message_native_ad, null, false, component);
  }

  public static ItemMessageNativeAdBinding bind(@NonNull View view) {
    // Wraps an existing tree, so frContainer points at the view already in it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ItemMessageNativeAdBinding)bind(component, view, R.layout.item_message_native_ad);
  }
}
