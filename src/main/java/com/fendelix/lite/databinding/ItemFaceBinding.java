/*
 * Gives typed, final references to views of the item_face layout, among them two SimpleDraweeView
 * images, the video container with its loading shimmer, and several TextView and ImageView fields.
 * The static inflate methods create the layout from R.layout.item_face, and the bind methods wrap
 * a view tree that already exists. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to a deprecated variant that takes the component as
 * Object. Every path therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fendelix.lite.R;
import com.fendelix.lite.module.faceu.view.CountDownLineView;
import com.fendelix.lite.module.live.widget.FollowingView;
import com.fendelix.lite.views.RoundFrameLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Abstract, with every view field final and set only by the protected constructor, so a concrete
 * subclass such as ItemFaceBindingImpl must locate all views before the object exists.
 */
public abstract class ItemFaceBinding extends ViewDataBinding {

  /**
   * Space takes up room in the layout but draws nothing; anchor and headSpace are views of this
   * kind.
   */
  @NonNull
  public final Space anchor;

  @NonNull
  public final ImageView arrowGuide;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that are not drawn; barrier and
   * guideVideoBottom are still held here like the other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final CountDownLineView cdlv;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FollowingView followingView;

  @NonNull
  public final Guideline guideVideoBottom;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivGuideShadow;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideoLoading;

  @NonNull
  public final ImageView leftHeart;

  @NonNull
  public final ImageView noSoundLeft;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoLoading;

  @NonNull
  public final SimpleDraweeView videoBg;

  @NonNull
  public final RoundFrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoLoadingLayout;

  @NonNull
  public final ShimmerFrameLayout videoLoadingSfl;

  @NonNull
  public final View videoShadow;

  @NonNull
  public final LinearLayout viewSkip;

  @NonNull
  public final FrameLayout viewUnlock;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it. The arguments are positional, and many share a type: there are eight ImageView
   * and six TextView parameters. Swapping two of them still compiles but binds those fields to the
   * wrong views, so the order must match the subclass call exactly.
   */
  protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, Space anchor,
      ImageView arrowGuide, Barrier barrier, View bottomMask, CountDownLineView cdlv,
      ConstraintLayout clInfo, FollowingView followingView, Guideline guideVideoBottom,
      Space headSpace, SimpleDraweeView ivAvatar, ImageView ivGender, ImageView ivGuideShadow,
      SimpleDraweeView ivPhoto, ImageView ivReport, ImageView ivTitle, ImageView ivVideoLoading,
      ImageView leftHeart, ImageView noSoundLeft, TextView tvCountry, TextView tvDesc,
      TextView tvGuide, TextView tvName, TextView tvTitle, TextView tvVideoLoading,
      SimpleDraweeView videoBg, RoundFrameLayout videoLayout, FrameLayout videoLoadingLayout,
      ShimmerFrameLayout videoLoadingSfl, View videoShadow, LinearLayout viewSkip,
      FrameLayout viewUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.arrowGuide = arrowGuide;
    this.barrier = barrier;
    this.bottomMask = bottomMask;
    this.cdlv = cdlv;
    this.clInfo = clInfo;
    this.followingView = followingView;
    this.guideVideoBottom = guideVideoBottom;
    this.headSpace = headSpace;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivGuideShadow = ivGuideShadow;
    this.ivPhoto = ivPhoto;
    this.ivReport = ivReport;
    this.ivTitle = ivTitle;
    this.ivVideoLoading = ivVideoLoading;
    this.leftHeart = leftHeart;
    this.noSoundLeft = noSoundLeft;
    this.tvCountry = tvCountry;
    this.tvDesc = tvDesc;
    this.tvGuide = tvGuide;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvVideoLoading = tvVideoLoading;
    this.videoBg = videoBg;
    this.videoLayout = videoLayout;
    this.videoLoadingLayout = videoLoadingLayout;
    this.videoLoadingSfl = videoLoadingSfl;
    this.videoShadow = videoShadow;
    this.viewSkip = viewSkip;
    this.viewUnlock = viewUnlock;
  }

  /**
   * A non-null root supplies layout parameters for the inflated root view; with attachToRoot true
   * the view is also added to root, otherwise the caller adds it.
   */
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_face and returns the binding created for it; the
    // explicit type argument only sets the static return type.
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view gets no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFaceBinding>inflateInternal(inflater, R.layout.item_face, null, false, component);
  }

  /**
   * Wraps a view tree inflated earlier from item_face, such as a reused list row, instead of
   * inflating a new one.
   */
  public static ItemFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.item_face, so the cast holds only when view is the root
    // of that layout.
    return (ItemFaceBinding)bind(component, view, R.layout.item_face);
  }
}
