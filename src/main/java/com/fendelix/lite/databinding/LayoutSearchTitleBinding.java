/*
 * Abstract base for the search-title layout binding, holding its input field, delete icon and
 * cancel text as public final views. Callers get an instance from the static inflate overloads,
 * which create the view tree from R.layout.layout_search_title, or from bind, which wraps a view
 * tree that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed ones, which
 * call into ViewDataBinding.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.layout_search_title that have ids, each set once by the constructor.
 */
public abstract class LayoutSearchTitleBinding extends ViewDataBinding {

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final ImageView searchDelete;

  @NonNull
  public final EditText searchInput;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding; the three views arrive already
   * looked up by the subclass constructor, in cancel, delete, input order.
   */
  protected LayoutSearchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchCancel, ImageView searchDelete, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCancel = searchCancel;
    this.searchDelete = searchDelete;
    this.searchInput = searchInput;
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchTitleBinding>inflateInternal(inflater, R.layout.layout_search_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutSearchTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with attachToRoot false leaves the new tree detached, so the caller
    // must add the binding's root view to a container itself.
    return ViewDataBinding.<LayoutSearchTitleBinding>inflateInternal(inflater, R.layout.layout_search_title, null, false, component);
  }

  public static LayoutSearchTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSearchTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view came from, and the general binding
    // it returns is cast to this type.
    return (LayoutSearchTitleBinding)bind(component, view, R.layout.layout_search_title);
  }
}
