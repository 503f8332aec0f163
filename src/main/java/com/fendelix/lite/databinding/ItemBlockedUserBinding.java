/*
 * Exposes the six id-bearing views of item_blocked_user as final fields: an avatar
 * SimpleDraweeView, an ImageView and four TextViews. It also offers static ways to obtain a
 * binding for that layout. The inflate overloads inflate through ViewDataBinding.inflateInternal,
 * and the bind overloads wrap an already inflated view; every plain overload forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed partner. The concrete
 * subclass pulls each view out of the mapped array and passes it to the constructor, so the fields
 * are set before the binding is returned.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_blocked_user that have ids, each set once by the constructor.
 */
public abstract class ItemBlockedUserBinding extends ViewDataBinding {

  /**
   * Filled from the slot mapped to R.id.iv_avatar. Each other field is filled from the slot for
   * its own id.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  /**
   * The view arguments follow the field declaration order, not the slot order, so the subclass
   * must reorder the slots. The four TextView arguments share a type, so a swap would compile and
   * misassign the fields.
   */
  protected ItemBlockedUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, ImageView ivOnlineStatus, TextView tvCountry, TextView tvId,
      TextView tvName, TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvCountry = tvCountry;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the parent lets LayoutInflater resolve the root's layout attributes, and
    // attachToRoot controls whether the new view is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockedUserBinding>inflateInternal(inflater, R.layout.item_blocked_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root element's layout attributes are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockedUserBinding>inflateInternal(inflater, R.layout.item_blocked_user, null, false, component);
  }

  public static ItemBlockedUserBinding bind(@NonNull View view) {
    // Binds a view that was already inflated; the overload below casts the result to this type and
    // expects the view to come from item_blocked_user.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBlockedUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBlockedUserBinding)bind(component, view, R.layout.item_blocked_user);
  }
}
