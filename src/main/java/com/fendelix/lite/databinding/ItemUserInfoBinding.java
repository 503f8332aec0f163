/*
 * Binds R.layout.item_user_info and exposes nine of its child views as final public fields: a
 * SimpleDraweeView cover, a LottieAnimationView, two ImageViews and five TextViews. The subclass
 * constructor looks these views up and passes them to the protected constructor, which stores each
 * one once. The inflate overloads build a new tree from the layout and the bind overloads wrap an
 * existing one. Each short form passes the default component to its deprecated twin.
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_user_info that have ids, each set once by the constructor.
 */
public abstract class ItemUserInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LottieAnimationView lottieVideoCall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPrice;

  /**
   * The subclass must pass views in exactly this parameter order. The two ImageViews share a type,
   * as do the five TextViews, so a swapped argument still compiles and silently binds the wrong
   * view.
   */
  protected ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChat, ImageView ivCountry, SimpleDraweeView ivCover,
      LottieAnimationView lottieVideoCall, TextView tvCountry, TextView tvFree, TextView tvName,
      TextView tvOnlineStatus, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivCover = ivCover;
    this.lottieVideoCall = lottieVideoCall;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id through DataBindingUtil and returns the binding made for the inflated
    // root view.
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, null, false, component);
  }

  public static ItemUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from item_user_info. The returned binding is cast
    // to this type.
    return (ItemUserInfoBinding)bind(component, view, R.layout.item_user_info);
  }
}
