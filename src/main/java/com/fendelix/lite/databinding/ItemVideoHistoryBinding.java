/*
 * Binds R.layout.item_video_history and exposes eight of its child views as final public fields: a
 * SimpleDraweeView avatar, a LottieAnimationView, two ImageViews and four TextViews. The subclass
 * constructor supplies these views, and the protected constructor stores each one once. New trees
 * come from the inflate overloads and existing trees are wrapped by the bind overloads. Each short
 * form passes the default component on to its deprecated twin, which makes the actual call.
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
 * Views of R.layout.item_video_history that have ids, each set once by the constructor.
 */
public abstract class ItemVideoHistoryBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final LottieAnimationView lottieVideoCall;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters are matched by position only. ivChat and ivOnlineStatus are both ImageViews and the
   * four TextViews share a type, so a mix-up in the caller compiles and binds the wrong view.
   */
  protected ItemVideoHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar, ImageView ivChat, ImageView ivOnlineStatus,
      LottieAnimationView lottieVideoCall, TextView tvDuration, TextView tvFree, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivChat = ivChat;
    this.ivOnlineStatus = ivOnlineStatus;
    this.lottieVideoCall = lottieVideoCall;
    this.tvDuration = tvDuration;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the inflated tree to root when root is not null. With a null root it has
    // no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id through DataBindingUtil and returns the binding made for the inflated
    // root.
    return ViewDataBinding.<ItemVideoHistoryBinding>inflateInternal(inflater, R.layout.item_video_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root to a container.
    return ViewDataBinding.<ItemVideoHistoryBinding>inflateInternal(inflater, R.layout.item_video_history, null, false, component);
  }

  public static ItemVideoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from item_video_history. The result is cast to
    // this type.
    return (ItemVideoHistoryBinding)bind(component, view, R.layout.item_video_history);
  }
}
