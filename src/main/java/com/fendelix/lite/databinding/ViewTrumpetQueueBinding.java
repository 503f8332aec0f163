/*
 * Gives typed access to the six id-bearing views of view_trumpet_queue: a horizontal scroll view,
 * two linear layouts, a gift drawee and two text views. The inflate overloads that take no
 * component fill in DataBindingUtil's default component and end in inflateInternal with this
 * layout id. bind wraps an already inflated view. Subclasses look the views up and pass them in
 * the constructor's parameter order, which differs from the slot order used by
 * ViewTrumpetQueueBindingImpl.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.view_trumpet_queue that have ids, each set once by the constructor.
 */
public abstract class ViewTrumpetQueueBinding extends ViewDataBinding {

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Parameter order is hsv, ivGift, llScroll, llText, tvFrom, tvTo. The two LinearLayouts share a
   * type, as do the two TextViews, so swapped arguments still compile but bind the wrong view.
   */
  protected ViewTrumpetQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsv, SimpleDraweeView ivGift, LinearLayout llScroll, LinearLayout llText,
      TextView tvFrom, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.ivGift = ivGift;
    this.llScroll = llScroll;
    this.llText = llText;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params and the inflated view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTrumpetQueueBinding>inflateInternal(inflater, R.layout.view_trumpet_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewTrumpetQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a view tree.
    return ViewDataBinding.<ViewTrumpetQueueBinding>inflateInternal(inflater, R.layout.view_trumpet_queue, null, false, component);
  }

  public static ViewTrumpetQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewTrumpetQueueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated view_trumpet_queue, because the result of the base
    // bind is cast to this type.
    return (ViewTrumpetQueueBinding)bind(component, view, R.layout.view_trumpet_queue);
  }
}
