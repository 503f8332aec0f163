/*
 * Abstract binding type that exposes each view of one fragment layout as a public final field. It
 * also exposes two nested bindings, cover and loading, for included sub-layouts. Callers get an
 * instance through the static inflate or bind methods, which all route into ViewDataBinding with
 * the same layout resource id. The concrete subclass supplies the views through the protected
 * constructor. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take it explicitly.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.module.faceu.player.ShowVideoWrapPlayer;
import com.fendelix.lite.module.faceu.view.FaceLayout;
import com.fendelix.lite.views.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentFaceBinding extends ViewDataBinding {
  @NonNull
  public final View cameraBorder;

  @NonNull
  public final RoundedImageView cameraMask;

  /**
   * A child binding object rather than a view; its own views are reached through it. The concrete
   * subclass invalidates, observes and executes it together with this binding.
   */
  @NonNull
  public final LayoutFaceCoverBinding cover;

  @NonNull
  public final ConstraintLayout empty;

  @NonNull
  public final FaceLayout faceLayout;

  @NonNull
  public final Guideline guideVideoBottom;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final ImageView ivCoverLeft;

  @NonNull
  public final ImageView ivCoverRight;

  @NonNull
  public final ImageView ivNoUser;

  @NonNull
  public final ImageView ivVipLeft;

  @NonNull
  public final ImageView ivVipRight;

  @NonNull
  public final LottieAnimationView leftHeart;

  @NonNull
  public final ShowVideoWrapPlayer leftVideo;

  /**
   * Nested binding for the other included sub-layout, handled the same way as cover.
   */
  @NonNull
  public final LayoutFaceLoadingBinding loading;

  @NonNull
  public final ImageView noSoundLeft;

  @NonNull
  public final ImageView noSoundRight;

  @NonNull
  public final LottieAnimationView rightHeart;

  @NonNull
  public final TextView tryAgain;

  @NonNull
  public final TextView tvNoUser;

  @NonNull
  public final CardView videoLayoutContainer;

  @NonNull
  public final RoundFrameLayout videoLeftContainer;

  @NonNull
  public final View videoShadow;

  /**
   * Protected, so it is reached through a subclass constructor that passes views already found in
   * the inflated tree. _localFieldCount goes to ViewDataBinding to size its table of observed
   * fields. Every other argument is stored unchanged in the field of the same name.
   */
  protected FragmentFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraBorder, RoundedImageView cameraMask, LayoutFaceCoverBinding cover,
      ConstraintLayout empty, FaceLayout faceLayout, Guideline guideVideoBottom, Space headSpace,
      ImageView ivCoverLeft, ImageView ivCoverRight, ImageView ivNoUser, ImageView ivVipLeft,
      ImageView ivVipRight, LottieAnimationView leftHeart, ShowVideoWrapPlayer leftVideo,
      LayoutFaceLoadingBinding loading, ImageView noSoundLeft, ImageView noSoundRight,
      LottieAnimationView rightHeart, TextView tryAgain, TextView tvNoUser,
      CardView videoLayoutContainer, RoundFrameLayout videoLeftContainer, View videoShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBorder = cameraBorder;
    this.cameraMask = cameraMask;
    this.cover = cover;
    this.empty = empty;
    this.faceLayout = faceLayout;
    this.guideVideoBottom = guideVideoBottom;
    this.headSpace = headSpace;
    this.ivCoverLeft = ivCoverLeft;
    this.ivCoverRight = ivCoverRight;
    this.ivNoUser = ivNoUser;
    this.ivVipLeft = ivVipLeft;
    this.ivVipRight = ivVipRight;
    this.leftHeart = leftHeart;
    this.leftVideo = leftVideo;
    this.loading = loading;
    this.noSoundLeft = noSoundLeft;
    this.noSoundRight = noSoundRight;
    this.rightHeart = rightHeart;
    this.tryAgain = tryAgain;
    this.tvNoUser = tvNoUser;
    this.videoLayoutContainer = videoLayoutContainer;
    this.videoLeftContainer = videoLeftContainer;
    this.videoShadow = videoShadow;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id and returns the binding object the data
    // binding library creates for it, typed as FragmentFaceBinding.
    return ViewDataBinding.<FragmentFaceBinding>inflateInternal(inflater, 2131558595, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag match the single-argument inflate above.
    return ViewDataBinding.<FragmentFaceBinding>inflateInternal(inflater, 2131558595, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view. The cast relies on
    // that class being a FragmentFaceBinding.
    return (FragmentFaceBinding)bind(component, view, 2131558595);
  }
}
