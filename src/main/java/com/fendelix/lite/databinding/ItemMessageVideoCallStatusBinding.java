/*
 * Exposes a TextView of the item_message_video_call_status layout through a final field set once
 * by the constructor. Callers get a binding either by inflating the layout with a static inflate
 * method or by binding a view that already shows it. Each convenience overload forwards to a
 * deprecated one that takes the component as Object, passing DataBindingUtil's default component.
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
 * Views of R.layout.item_message_video_call_status that have ids, each set once by the constructor.
 */
public abstract class ItemMessageVideoCallStatusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvStatus;

  protected ItemMessageVideoCallStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned only here, so a subclass must pass the view already found in the inflated tree.
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new views are added to root; root is still used for layout
    // params when it is false.
    return ViewDataBinding.<ItemMessageVideoCallStatusBinding>inflateInternal(inflater, R.layout.item_message_video_call_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageVideoCallStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemMessageVideoCallStatusBinding>inflateInternal(inflater, R.layout.item_message_video_call_status, null, false, component);
  }

  public static ItemMessageVideoCallStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageVideoCallStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, and the cast holds for views inflated from
    // this layout.
    return (ItemMessageVideoCallStatusBinding)bind(component, view, R.layout.item_message_video_call_status);
  }
}
