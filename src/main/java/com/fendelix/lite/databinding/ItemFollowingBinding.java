/*
 * Gives typed, final references to nine views of the item_following layout: a SimpleDraweeView
 * avatar, a LottieAnimationView, and several ImageView and TextView fields. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to deprecated variants that
 * take it as Object. Those variants inflate or bind R.layout.item_following.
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
import com.fendelix.lite.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFollowingBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final LottieAnimationView lottieVideoCall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Arguments are positional, and three ImageView and four TextView parameters share a type. A
   * swap among them would compile yet bind fields to the wrong views, so the order must match the
   * subclass call.
   */
  protected ItemFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, ImageView ivChat, ImageView ivCountry, ImageView ivOnlineStatus,
      LottieAnimationView lottieVideoCall, TextView tvCountry, TextView tvFree, TextView tvName,
      TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivCountry = ivCountry;
    this.ivOnlineStatus = ivOnlineStatus;
    this.lottieVideoCall = lottieVideoCall;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  /**
   * A non-null root supplies layout parameters for the inflated root view; with attachToRoot true
   * the view is also added to root.
   */
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false through the two-argument form, so the returned root is detached
   * and has no container layout parameters.
   */
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, null, false, component);
  }

  /**
   * Wraps an item_following view tree that already exists instead of inflating a new one.
   */
  public static ItemFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.item_following, the id the binding is
    // looked up by.
    return (ItemFollowingBinding)bind(component, view, R.layout.item_following);
  }
}
