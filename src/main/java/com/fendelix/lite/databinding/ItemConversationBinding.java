/*
 * Exposes the avatar, name, message, time and unread-count views of item_conversation as fields,
 * and offers static factories that inflate that layout or attach to an already inflated root.
 * Calls without a component supply DataBindingUtil.getDefaultComponent() and go through the
 * deprecated Object overloads. Those overloads pass R.layout.item_conversation to
 * ViewDataBinding.inflateInternal or bind, and the library constructs ItemConversationBindingImpl,
 * whose constructor hands over all five views in the parameter order below.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_conversation that have ids, each set once by the constructor.
 */
public abstract class ItemConversationBinding extends ViewDataBinding {

  /**
   * A SimpleDraweeView taken from slot 1 of the mapped array, the view with id iv_avatar.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * Taken from slot 3 (tv_message), even though it is the second view parameter of the
   * constructor.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * Taken from slot 2 (tv_name); this and tvMessage are both TextViews, so a swapped slot would
   * still compile and cast without error.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Slot 4 of the mapped array, id tv_time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Slot 5 of the mapped array, id un_read_count.
   */
  @NonNull
  public final TextView unReadCount;

  protected ItemConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, TextView tvMessage, TextView tvName, TextView tvTime,
      TextView unReadCount) {
    // The local field count from the subclass is 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.unReadCount = unReadCount;
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root provides layout parameters; with attachToRoot true, LayoutInflater also adds
    // the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_conversation and returns the library-built binding; component may be
    // null.
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationBinding>inflateInternal(inflater, R.layout.item_conversation, null, false, component);
  }

  public static ItemConversationBinding bind(@NonNull View view) {
    // Expects the root of an inflated item_conversation; the overload below casts the library's
    // ViewDataBinding result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemConversationBinding)bind(component, view, R.layout.item_conversation);
  }
}
