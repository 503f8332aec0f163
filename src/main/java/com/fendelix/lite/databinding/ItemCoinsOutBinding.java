/*
 * Exposes the title text and the container layout of item_coins_out as fields, and offers static
 * factories that inflate the layout or attach to an already inflated root. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent() and forward to the Object-component
 * overloads. Those overloads pass R.layout.item_coins_out to ViewDataBinding.inflateInternal or
 * bind, after which ItemCoinsOutBindingImpl supplies both views to the constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_coins_out that have ids, each set once by the constructor.
 */
public abstract class ItemCoinsOutBinding extends ViewDataBinding {

  /**
   * Comes from slot 2 of the mapped array, the view with id ll_container, even though it is the
   * first view parameter of the constructor.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Comes from slot 1, the view with id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  protected ItemCoinsOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvTitle) {
    // The subclass passes 0 for the local field count, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends its layout parameters; attachToRoot true also adds the inflated view
    // to it, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_coins_out and returns the binding the library constructs; component
    // may be null.
    return ViewDataBinding.<ItemCoinsOutBinding>inflateInternal(inflater, R.layout.item_coins_out, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCoinsOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCoinsOutBinding>inflateInternal(inflater, R.layout.item_coins_out, null, false, component);
  }

  public static ItemCoinsOutBinding bind(@NonNull View view) {
    // The view must be an inflated item_coins_out root; the overload below casts the library's
    // ViewDataBinding to ItemCoinsOutBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCoinsOutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCoinsOutBinding)bind(component, view, R.layout.item_coins_out);
  }
}
