/*
 * Exposes the two text views of the pop_edit_conversation layout, tvDelete and tvTop, as final
 * fields and offers static factories to inflate that layout or bind a view already inflated from
 * it. It declares no bindable variables, so callers work with the two views directly. Each factory
 * routes to the library's inflateInternal or bind with R.layout.pop_edit_conversation, using
 * DataBindingUtil's default component when none is given.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class PopEditConversationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * The subclass passes the two text views after mapping them by id, and they are stored
   * unchanged.
   */
  protected PopEditConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDelete, AppCompatTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvTop = tvTop;
  }

  @NonNull
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopEditConversationBinding>inflateInternal(inflater, R.layout.pop_edit_conversation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopEditConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopEditConversationBinding>inflateInternal(inflater, R.layout.pop_edit_conversation, null, false, component);
  }

  /**
   * Binds a view already inflated from pop_edit_conversation; the cast relies on the library
   * matching that layout.
   */
  public static PopEditConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopEditConversationBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopEditConversationBinding)bind(component, view, R.layout.pop_edit_conversation);
  }
}
