/*
 * Exposes the tv_content text view of the item_chat_msg layout, and offers static factories that
 * inflate the layout or attach to a view already inflated from it. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated Object overloads.
 * Those overloads give R.layout.item_chat_msg to ViewDataBinding.inflateInternal or bind, and the
 * library builds ItemChatMsgBindingImpl, which passes the mapped text view to the constructor.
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
 * Views of R.layout.item_chat_msg that have ids, each set once by the constructor.
 */
public abstract class ItemChatMsgBinding extends ViewDataBinding {

  /**
   * Never null, because ItemChatMsgBindingImpl always passes slot 1 of its mapped array here, the
   * view with id tv_content.
   */
  @NonNull
  public final TextView tvContent;

  protected ItemChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    // The local field count arrives as 0 from the subclass, so there are no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout parameters to the new view; attachToRoot decides
    // whether LayoutInflater also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Performs the inflation of R.layout.item_chat_msg through the library; a null component is
    // accepted.
    return ViewDataBinding.<ItemChatMsgBinding>inflateInternal(inflater, R.layout.item_chat_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout parameters are applied to the inflated root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatMsgBinding>inflateInternal(inflater, R.layout.item_chat_msg, null, false, component);
  }

  public static ItemChatMsgBinding bind(@NonNull View view) {
    // Wraps an existing root of item_chat_msg; the overload below casts the library's result to
    // ItemChatMsgBinding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatMsgBinding)bind(component, view, R.layout.item_chat_msg);
  }
}
