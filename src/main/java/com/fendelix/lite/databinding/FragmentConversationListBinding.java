/*
 * Binds the conversation-list layout's two views, a SwipeRefreshLayout and a RecyclerView, as
 * final fields. The static inflate and bind entry points resolve to ViewDataBinding with
 * R.layout.fragment_conversation_list, and each overload without a component argument first takes
 * DataBindingUtil's default component. A subclass finds both views and passes them to the
 * protected constructor in the declared order.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendelix.lite.R;

public abstract class FragmentConversationListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout conversationRefreshLayout;

  @NonNull
  public final RecyclerView rvConversations;

  /**
   * The refresh layout comes before the list, and both are stored once and never replaced.
   */
  protected FragmentConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout conversationRefreshLayout,
      RecyclerView rvConversations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationRefreshLayout = conversationRefreshLayout;
    this.rvConversations = rvConversations;
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, null, false, component);
  }

  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; the root view is added to it during inflation
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentConversationListBinding>inflateInternal(inflater, R.layout.fragment_conversation_list, root, attachToRoot, component);
  }

  public static FragmentConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from fragment_conversation_list instead of inflating a new one.
    return (FragmentConversationListBinding)bind(component, view, R.layout.fragment_conversation_list);
  }
}
