/*
 * Gives typed access to the iv_image view, a SimpleDraweeView, of the item_message_image layout
 * and the entry points that create or attach its binding. The constructor sets ivImage once, from
 * the view the subclass finds through mapBindings. Non-deprecated inflate and bind overloads add
 * DataBindingUtil's default component and forward to deprecated twins. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_message_image and cast the result.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_message_image that have ids, each set once by the constructor.
 */
public abstract class ItemMessageImageBinding extends ViewDataBinding {
  /**
   * Final, and set only in the constructor, so it keeps the same view for the life of the binding.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivImage;

  /**
   * The subclass passes bindings[1], the view with id iv_image, as ivImage.
   */
  protected ItemMessageImageBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes through unchanged with the layout id.
    return ViewDataBinding.<ItemMessageImageBinding>inflateInternal(inflater, R.layout.item_message_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemMessageImageBinding>inflateInternal(inflater, R.layout.item_message_image, null, false, component);
  }

  public static ItemMessageImageBinding bind(@NonNull View view) {
    // Wraps an existing tree, so ivImage points at the view already in it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ItemMessageImageBinding)bind(component, view, R.layout.item_message_image);
  }
}
