/*
 * Holds the single TextView of the item_message_text layout that has an id, assigned once by the
 * constructor. The static inflate and bind methods are the entry points for getting a binding:
 * inflate creates new views from the layout, and bind wraps views that already exist. Each short
 * overload supplies DataBindingUtil's default component to its deprecated counterpart.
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

/**
 * Views of R.layout.item_message_text that have ids, each set once by the constructor.
 */
public abstract class ItemMessageTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvText;

  protected ItemMessageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload, which takes the component as Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines which views inflateInternal creates and which binding
    // it returns.
    return ViewDataBinding.<ItemMessageTextBinding>inflateInternal(inflater, R.layout.item_message_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached, with no parent, so the root's layout params are not resolved.
    return ViewDataBinding.<ItemMessageTextBinding>inflateInternal(inflater, R.layout.item_message_text, null, false, component);
  }

  public static ItemMessageTextBinding bind(@NonNull View view) {
    // The view should be the root of an item_message_text layout, because the cast in the overload
    // below depends on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageTextBinding)bind(component, view, R.layout.item_message_text);
  }
}
