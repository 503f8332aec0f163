/*
 * Gives typed access to the image drawee and the text view of view_ask_gift, and offers static
 * ways to get a binding. The inflate overloads that take no component fill in DataBindingUtil's
 * default component and end in inflateInternal with this layout id. bind wraps a view that is
 * already inflated. Subclasses find the two views and pass them to the constructor.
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
 * Views of R.layout.view_ask_gift that have ids, each set once by the constructor.
 */
public abstract class ViewAskGiftBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAskGift;

  @NonNull
  public final TextView tvAskGift;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ViewAskGiftBindingImpl passes 0 because it
   * observes no fields.
   */
  protected ViewAskGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView ivAskGift, TextView tvAskGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAskGift = ivAskGift;
    this.tvAskGift = tvAskGift;
  }

  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // LayoutInflater rules apply: with attachToRoot false, root only supplies layout params and
    // the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAskGiftBinding>inflateInternal(inflater, R.layout.view_ask_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAskGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout params,
    // and the caller must add it to a view tree.
    return ViewDataBinding.<ViewAskGiftBinding>inflateInternal(inflater, R.layout.view_ask_gift, null, false, component);
  }

  public static ViewAskGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAskGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_ask_gift layout, because the result of the
    // base bind is cast to this type.
    return (ViewAskGiftBinding)bind(component, view, R.layout.view_ask_gift);
  }
}
