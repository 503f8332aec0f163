/*
 * Binding for R.layout.fragment_select_app that exposes a single RecyclerView, rvItems. Static
 * factories inflate that layout or bind to a root already inflated from it. Each factory ends in
 * ViewDataBinding, which creates the concrete subclass; forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelix.lite.R;

public abstract class FragmentSelectAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Stores the one list view once; it is final, so a binding never switches to another
   * RecyclerView.
   */
  protected FragmentSelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
  }

  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSelectAppBinding>inflateInternal(inflater, R.layout.fragment_select_app, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentSelectAppBinding>inflateInternal(inflater, R.layout.fragment_select_app, null, false, component);
  }

  public static FragmentSelectAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAppBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (FragmentSelectAppBinding)bind(component, view, R.layout.fragment_select_app);
  }
}
