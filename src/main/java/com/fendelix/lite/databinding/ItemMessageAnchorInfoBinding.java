/*
 * Declares the typed view holder for the item_message_anchor_info layout. It exposes the avatar
 * image and the age, description and name texts as final fields. Static factories either inflate
 * that layout or wrap a view already inflated from it, and each path reaches ViewDataBinding with
 * the same layout id. A subclass sets the four fields once through the protected constructor.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageAnchorInfoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the avatar as a SimpleDraweeView from the Fresco library, not a plain ImageView, so
   * callers load images through that type's own API.
   */
  protected ItemMessageAnchorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, TextView tvAge, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Uses the default component. When attachToParent is false, root still provides layout
   * parameters but the returned view is not added to it.
   */
  @NonNull
  public static ItemMessageAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_anchor_info, root, attachToParent, component);
  }

  /**
   * Passes a null parent and false through the two-argument overload, so the caller must attach
   * the returned root.
   */
  @NonNull
  public static ItemMessageAnchorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAnchorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAnchorInfoBinding>inflateInternal(inflater, R.layout.item_message_anchor_info, null, false, component);
  }

  /**
   * The view must be the root of an item_message_anchor_info hierarchy, because the overload below
   * always looks up the binding by that layout id.
   */
  public static ItemMessageAnchorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAnchorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageAnchorInfoBinding)bind(component, view, R.layout.item_message_anchor_info);
  }
}
