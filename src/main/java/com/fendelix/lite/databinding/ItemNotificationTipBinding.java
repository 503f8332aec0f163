/*
 * Holds the two views of the item_notification_tip layout that have ids, an ImageView and a
 * TextView, each set once by the constructor. Static inflate methods create the layout and a
 * binding for it, while bind attaches a binding to a view already inflated from it. The shorter
 * overloads supply DataBindingUtil's default component and forward to deprecated versions that
 * take it as Object.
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

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_notification_tip that have ids, each set once by the constructor.
 */
public abstract class ItemNotificationTipBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvOpen;

  protected ItemNotificationTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvOpen) {
    // The implementation passes views in this order, ivClose then tvOpen, regardless of their slot
    // numbers.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal needs the layout id to choose which views and binding to create; root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemNotificationTipBinding>inflateInternal(inflater, R.layout.item_notification_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemNotificationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationTipBinding>inflateInternal(inflater, R.layout.item_notification_tip, null, false, component);
  }

  public static ItemNotificationTipBinding bind(@NonNull View view) {
    // Expects the root view of an item_notification_tip layout, because the cast below depends on
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNotificationTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNotificationTipBinding)bind(component, view, R.layout.item_notification_tip);
  }
}
