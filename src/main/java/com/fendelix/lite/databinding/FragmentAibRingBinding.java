/*
 * Exposes twenty views of one layout as public final fields and offers static factories that
 * either inflate that layout or attach to a view already built from it. Every factory ends in a
 * ViewDataBinding base helper called with the same constant, 2131558581, so inflate and bind
 * always produce this binding type. A concrete subclass collects the views during its mapping step
 * and passes them to the protected constructor. After that, nothing here reads or changes the
 * views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentAibRingBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivHangupAction;

  @NonNull
  public final SimpleDraweeView ivMineAvatar;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final ConstraintLayout matchCallTop;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final ImageView viewConnecting;

  @NonNull
  public final LottieAnimationView viewShake;

  /**
   * Stores each view reference as given. Parameter order is the contract with the subclass, which
   * passes the mapped views by position, so adding, removing or reordering a view means changing
   * both classes together. The subclass passes 0 for _localFieldCount, so the base class tracks no
   * observable fields.
   */
  protected FragmentAibRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Guideline guideBottom, SimpleDraweeView ivAnchorAvatar,
      SimpleDraweeView ivBg, ImageView ivCountry, ImageView ivHangupAction,
      SimpleDraweeView ivMineAvatar, LinearLayout llAnswer, LinearLayout llCountry,
      LinearLayout llHangup, ConstraintLayout matchCallTop, Space space, TextView tvAwaiting,
      TextView tvCountry, TextView tvFree, TextView tvName, TextView tvPrice, ExoVideoView videoBg,
      ImageView viewConnecting, LottieAnimationView viewShake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideBottom = guideBottom;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivHangupAction = ivHangupAction;
    this.ivMineAvatar = ivMineAvatar;
    this.llAnswer = llAnswer;
    this.llCountry = llCountry;
    this.llHangup = llHangup;
    this.matchCallTop = matchCallTop;
    this.space = space;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.videoBg = videoBg;
    this.viewConnecting = viewConnecting;
    this.viewShake = viewShake;
  }

  /**
   * Takes the default component from DataBindingUtil and delegates to the two-argument overload,
   * which inflates with no parent.
   */
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload but with the default component. When attachToParent is
   * false, the parent only supplies layout params and the returned root stays detached.
   */
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the base helper with the constant layout argument and returns it typed as
   * this class. The same constant appears in every factory here, so changing the layout means
   * changing all of them.
   */
  @Deprecated
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAibRingBinding>inflateInternal(inflater, 2131558581, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false for attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAibRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAibRingBinding>inflateInternal(inflater, 2131558581, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as a fragment's root; uses the default
   * component.
   */
  public static FragmentAibRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks the base bind helper for a binding keyed by the constant layout argument and casts the
   * result. The cast holds only if the view came from this layout.
   */
  @Deprecated
  public static FragmentAibRingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAibRingBinding)bind(component, view, 2131558581);
  }
}
