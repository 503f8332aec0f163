/*
 * Exposes the three id-bearing TextViews of item_ad_for_chat as final fields and offers static
 * ways to get a binding for that layout. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each plain overload passes DataBindingUtil.getDefaultComponent() to its deprecated Object-typed
 * partner. The concrete subclass picks each view out of the mapped view array and hands it to the
 * constructor, so the fields are filled before any caller sees the binding.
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
 * Views of R.layout.item_ad_for_chat that have ids, each set once by the constructor.
 */
public abstract class ItemAdForChatBinding extends ViewDataBinding {

  /**
   * Filled from the slot mapped to R.id.tv_message; tvTime and unReadCount come from the slots for
   * their own ids in the same way.
   */
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unReadCount;

  /**
   * Takes the views in the order the fields are declared. All three share the TextView type, so a
   * swapped argument would still compile and silently misassign the fields.
   */
  protected ItemAdForChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime, TextView unReadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.unReadCount = unReadCount;
  }

  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent, the root's layout attributes are resolved against it; attachToRoot decides
    // whether the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdForChatBinding>inflateInternal(inflater, R.layout.item_ad_for_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root element's layout attributes are not
    // resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemAdForChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAdForChatBinding>inflateInternal(inflater, R.layout.item_ad_for_chat, null, false, component);
  }

  /**
   * Wraps an already inflated item_ad_for_chat view; the overload below casts the result to this
   * binding type.
   */
  public static ItemAdForChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAdForChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdForChatBinding)bind(component, view, R.layout.item_ad_for_chat);
  }
}
