/*
 * Holds typed references to the views of a connecting screen layout and offers static factories
 * that inflate the layout or attach to an existing view tree. The constructor fills every public
 * field once, and each field is final, so callers use them only after bind or inflate returns.
 * Each factory without a component argument passes DataBindingUtil's default component to the
 * overload that takes one. That overload calls the ViewDataBinding base bind or inflateInternal
 * helper with the same fixed layout id, so all paths build or bind the same layout.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.AppearLottieAnimationView;
import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentConnectingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppearLottieAnimationView connectingAnim;

  @NonNull
  public final ConstraintLayout groupConnect;

  @NonNull
  public final SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  /**
   * Typed as a plain View, not an ImageView, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivMask;

  @NonNull
  public final SimpleDraweeView ivMineAvatar;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final ImageView viewCancel;

  @NonNull
  public final TextView viewConnecting;

  /**
   * _localFieldCount goes to the base class as the number of observable local fields the subclass
   * tracks. Each of the fifteen view arguments is stored in the final field of the same name, in
   * the order of the parameter list.
   */
  protected FragmentConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, AppearLottieAnimationView connectingAnim,
      ConstraintLayout groupConnect, SimpleDraweeView ivAnchorAvatar, SimpleDraweeView ivBg,
      ImageView ivCountry, View ivMask, SimpleDraweeView ivMineAvatar, LinearLayout llCountry,
      TextView tvCountry, TextView tvName, TextView tvPrice, ExoVideoView videoBg,
      ImageView viewCancel, TextView viewConnecting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.connectingAnim = connectingAnim;
    this.groupConnect = groupConnect;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivMask = ivMask;
    this.ivMineAvatar = ivMineAvatar;
    this.llCountry = llCountry;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
    this.viewCancel = viewCancel;
    this.viewConnecting = viewConnecting;
  }

  /**
   * view must be the root of this layout, because the base bind helper's result is cast to this
   * type.
   */
  public static FragmentConnectingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root for the inflater to attach the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The same literal layout id appears in both inflateInternal calls below. All three must
    // change together so that bind and inflate still match.
    return (FragmentConnectingBinding)bind(bindingComponent, view, 2131558587);
  }

  @Deprecated
  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated tree is added to root.
    return (FragmentConnectingBinding)inflateInternal(inflater, 2131558587, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the root stays detached and gets no parent
    // layout params.
    return (FragmentConnectingBinding)inflateInternal(inflater, 2131558587, null, false, bindingComponent);
  }
}
