/*
 * Publishes ivSearch, the only ImageView with an id in item_home_tab_search, and gathers the ways
 * to get an ItemHomeTabSearchBinding. inflate creates a new tree from the layout, optionally under
 * a parent, while bind wraps a tree that already exists. In both, the overloads without a
 * component substitute DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-typed overload. A subclass assigns the field once by calling the protected constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_home_tab_search that have ids, each set once by the constructor.
 */
public abstract class ItemHomeTabSearchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivSearch;

  /**
   * ivSearch must be non-null; the caller supplies it from the view lookup it has already done.
   */
  protected ItemHomeTabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
  }

  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag reach the inflater unchanged; with a null root, attachToRoot
    // has nothing to attach to.
    return ViewDataBinding.<ItemHomeTabSearchBinding>inflateInternal(inflater, R.layout.item_home_tab_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned root has no parent.
    return ViewDataBinding.<ItemHomeTabSearchBinding>inflateInternal(inflater, R.layout.item_home_tab_search, null, false, component);
  }

  public static ItemHomeTabSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemHomeTabSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabSearchBinding)bind(component, view, R.layout.item_home_tab_search);
  }
}
