/*
 * Gives typed access to two views of the item_message_gift layout, a SimpleDraweeView and a
 * TextView, and the entry points that create or attach its binding. The constructor sets both
 * fields once, from views the subclass finds through mapBindings. The non-deprecated inflate and
 * bind overloads add DataBindingUtil's default component and forward to deprecated twins. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_message_gift and cast the
 * result.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_message_gift that have ids, each set once by the constructor.
 */
public abstract class ItemMessageGiftBinding extends ViewDataBinding {

  /**
   * Final, and set only in the constructor, so it keeps the same iv_gift view for the life of the
   * binding.
   */
  @NonNull
  public final SimpleDraweeView ivGift;

  /**
   * Final like ivGift; it holds the view with id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the subclass call: bindings[1] becomes ivGift and bindings[2]
   * becomes tvTitle.
   */
  protected ItemMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivGift, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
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
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes through unchanged with the layout id.
    return ViewDataBinding.<ItemMessageGiftBinding>inflateInternal(inflater, R.layout.item_message_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemMessageGiftBinding>inflateInternal(inflater, R.layout.item_message_gift, null, false, component);
  }

  public static ItemMessageGiftBinding bind(@NonNull View view) {
    // Wraps an existing tree, so both fields point at views already in it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ItemMessageGiftBinding)bind(component, view, R.layout.item_message_gift);
  }
}
