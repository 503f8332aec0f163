/*
 * Holds typed references to fifteen views of the fragment_end layout: a button, a container, two
 * Fresco image views, a Lottie animation view and ten text views. It also offers the factory
 * methods that produce the binding. A subclass locates the views and passes them to the protected
 * constructor, which only stores them. The fields are final, so the set of views is fixed for the
 * binding's life. inflate builds the tree from R.layout.fragment_end, bind wraps an existing root,
 * and the short overloads delegate with DataBindingUtil's default component.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class FragmentEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * A Fresco SimpleDraweeView, which loads its picture from a URI through setImageURI rather than
   * from a bitmap.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  /**
   * Also a Fresco view, so images set on it follow the same URI-based loading as ivAvatar.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

  /**
   * A Lottie view, which shows an animation only once one is set on it and played.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallTimeTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTitle;

  @NonNull
  public final TextView tvGain;

  @NonNull
  public final TextView tvGainTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * A subclass must pass the views in exactly this parameter order. Ten of them share the TextView
   * type, so a swapped pair would still compile and silently bind the wrong view to a field.
   */
  protected FragmentEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk,
      ConstraintLayout clContainer,
      SimpleDraweeView ivAvatar,
      SimpleDraweeView ivBg,
      LottieAnimationView lottieView,
      TextView tvBalance,
      TextView tvBalanceTitle,
      TextView tvCallTime,
      TextView tvCallTimeTitle,
      TextView tvDuration,
      TextView tvDurationTitle,
      TextView tvGain,
      TextView tvGainTitle,
      TextView tvId,
      TextView tvName) {
    // The local field count is passed through unchanged and tells the base class how many observed
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.lottieView = lottieView;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvCallTime = tvCallTime;
    this.tvCallTimeTitle = tvCallTimeTitle;
    this.tvDuration = tvDuration;
    this.tvDurationTitle = tvDurationTitle;
    this.tvGain = tvGain;
    this.tvGainTitle = tvGainTitle;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and it receives the tree only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEndBinding>inflateInternal(inflater, R.layout.fragment_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentEndBinding>inflateInternal(inflater, R.layout.fragment_end, null, false, component);
  }

  public static FragmentEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_end layout for the cast to succeed.
    return (FragmentEndBinding)bind(component, view, R.layout.fragment_end);
  }
}
