/*
 * Exposes the FrameLayout contentView of the item_native_ad_for_conversation layout, stored once
 * by the constructor. The static inflate methods create the layout and its binding, and bind wraps
 * an existing view of that layout. The overloads without a component forward to deprecated ones,
 * passing DataBindingUtil's default component.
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
 * Views of R.layout.item_native_ad_for_conversation that have ids, each set once by the constructor.
 */
public abstract class ItemNativeAdForConversationBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentView;

  protected ItemNativeAdForConversationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The implementation passes the layout's root here, so contentView is the same view as the
    // binding's root.
    this.contentView = contentView;
  }

  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil.setDefaultComponent and may be null when
    // none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for freshly inflated views; when attachToRoot is true, the views are
    // also added to root.
    return ViewDataBinding.<ItemNativeAdForConversationBinding>inflateInternal(inflater, R.layout.item_native_ad_for_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNativeAdForConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached and its layout params are not
    // resolved.
    return ViewDataBinding.<ItemNativeAdForConversationBinding>inflateInternal(inflater, R.layout.item_native_ad_for_conversation, null, false, component);
  }

  public static ItemNativeAdForConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNativeAdForConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNativeAdForConversationBinding)bind(component, view, R.layout.item_native_ad_for_conversation);
  }
}
