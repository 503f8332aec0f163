/*
 * Exposes the description and watch-video text views of the fragment_free_coins layout and the
 * factory methods that build the binding. A subclass finds both views and passes them to the
 * protected constructor, which stores them in final fields. inflate builds the tree from
 * R.layout.fragment_free_coins through ViewDataBinding.inflateInternal, bind wraps an already
 * inflated root, and the short overloads supply DataBindingUtil's default component.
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

import com.fendelix.lite.R;

public abstract class FragmentFreeCoinsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvWatchVideo;

  /**
   * Both parameters are TextViews, so passing them in the wrong order would compile and bind each
   * field to the other view.
   */
  protected FragmentFreeCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc,
      TextView tvWatchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvWatchVideo = tvWatchVideo;
  }

  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and it receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeCoinsBinding>inflateInternal(inflater, R.layout.fragment_free_coins, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentFreeCoinsBinding>inflateInternal(inflater, R.layout.fragment_free_coins, null, false, component);
  }

  public static FragmentFreeCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_free_coins layout.
    return (FragmentFreeCoinsBinding)bind(component, view, R.layout.fragment_free_coins);
  }
}
