/*
 * Abstract binding type that exposes each view of one fragment layout as a public final field.
 * Unlike FragmentFaceBinding, it holds no nested bindings: every field is a plain view. The static
 * inflate and bind methods all route into ViewDataBinding with the same layout resource id. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated ones. A concrete subclass supplies the views through the protected constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.views.AppearLottieAnimationView;
import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentFaceRingBinding extends ViewDataBinding {
  /**
   * Every field is filled once by the constructor and never reassigned, so references read from
   * them stay the same for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppearLottieAnimationView connectingAnim;

  @NonNull
  public final ConstraintLayout groupCall;

  @NonNull
  public final ConstraintLayout groupConnect;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideCenterH;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final SimpleDraweeView ivAvatarAnchor;

  @NonNull
  public final SimpleDraweeView ivAvatarUser;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LottieAnimationView matchBoom;

  @NonNull
  public final LottieAnimationView matchLove;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Exposed like the plain widgets; this class does nothing beyond storing the reference.
   */
  @NonNull
  public final ExoVideoView videoBg;

  @NonNull
  public final ImageView viewAnswer;

  @NonNull
  public final ConstraintLayout viewCall;

  @NonNull
  public final ImageView viewCancel;

  @NonNull
  public final TextView viewConnecting;

  @NonNull
  public final LinearLayout viewContinue;

  @NonNull
  public final FrameLayout viewMessage;

  @NonNull
  public final ImageView viewReject;

  @NonNull
  public final LottieAnimationView viewShake;

  /**
   * Protected constructor that a concrete subclass calls with views already located in the
   * inflated tree. It stores each argument without checks. Parameters of the same type, such as
   * the several TextView and ImageView ones, must be passed in declaration order, because swapping
   * them still compiles but puts a view in the wrong field.
   */
  protected FragmentFaceRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clInfo, AppearLottieAnimationView connectingAnim,
      ConstraintLayout groupCall, ConstraintLayout groupConnect, Guideline guideCenter,
      Guideline guideCenterH, Space headSpace, SimpleDraweeView ivAvatarAnchor,
      SimpleDraweeView ivAvatarUser, SimpleDraweeView ivBg, ImageView ivCountry, ImageView ivTitle,
      LinearLayout llCountry, LottieAnimationView matchBoom, LottieAnimationView matchLove,
      TextView tvAwaiting, TextView tvCountry, TextView tvFree, TextView tvPrice, TextView tvTitle,
      TextView tvVideoCall, ExoVideoView videoBg, ImageView viewAnswer, ConstraintLayout viewCall,
      ImageView viewCancel, TextView viewConnecting, LinearLayout viewContinue,
      FrameLayout viewMessage, ImageView viewReject, LottieAnimationView viewShake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInfo = clInfo;
    this.connectingAnim = connectingAnim;
    this.groupCall = groupCall;
    this.groupConnect = groupConnect;
    this.guideCenter = guideCenter;
    this.guideCenterH = guideCenterH;
    this.headSpace = headSpace;
    this.ivAvatarAnchor = ivAvatarAnchor;
    this.ivAvatarUser = ivAvatarUser;
    this.ivBg = ivBg;
    this.ivCountry = ivCountry;
    this.ivTitle = ivTitle;
    this.llCountry = llCountry;
    this.matchBoom = matchBoom;
    this.matchLove = matchLove;
    this.tvAwaiting = tvAwaiting;
    this.tvCountry = tvCountry;
    this.tvFree = tvFree;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvVideoCall = tvVideoCall;
    this.videoBg = videoBg;
    this.viewAnswer = viewAnswer;
    this.viewCall = viewCall;
    this.viewCancel = viewCancel;
    this.viewConnecting = viewConnecting;
    this.viewContinue = viewContinue;
    this.viewMessage = viewMessage;
    this.viewReject = viewReject;
    this.viewShake = viewShake;
  }

  /**
   * Uses DataBindingUtil's default component and follows LayoutInflater's attach rule: with
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every inflate and bind overload here; changing it in one place
    // alone would make them produce bindings for different layouts.
    return ViewDataBinding.<FragmentFaceRingBinding>inflateInternal(inflater, 2131558596, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, returning a detached tree that the caller must add to a container
   * itself.
   */
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFaceRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument inflate above.
    return ViewDataBinding.<FragmentFaceRingBinding>inflateInternal(inflater, 2131558596, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new tree, using the default
   * component.
   */
  public static FragmentFaceRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaceRingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id. The cast holds as long as
    // that class extends FragmentFaceRingBinding.
    return (FragmentFaceRingBinding)bind(component, view, 2131558596);
  }
}
