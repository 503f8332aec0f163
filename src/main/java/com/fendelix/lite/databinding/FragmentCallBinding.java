/*
 * Holds typed references to the views of one layout and offers static entry points that either
 * inflate that layout or attach to a view tree that is already inflated. The constructor fills
 * every public field once, and each field is final, so callers read the fields after bind or
 * inflate returns. Each overload without a component argument passes DataBindingUtil's default
 * component to the matching overload that takes one. That overload calls a ViewDataBinding base
 * helper with the same fixed layout id, so every path ends at the same layout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.NoFocusScrollView;
import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentCallBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final NoFocusScrollView svContainer;

  @NonNull
  public final ImageView svImage;

  @NonNull
  public final TextView tvAwaiting;

  @NonNull
  public final ExoVideoView videoBg;

  /**
   * Only subclasses can call this constructor. _localFieldCount goes to the base class as the
   * number of observable local fields the subclass tracks. Each view argument is stored in the
   * final field of the same name, and these are what callers use to reach views without
   * findViewById.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideBottom, Guideline guideCenter, SimpleDraweeView ivAvatar,
      SimpleDraweeView ivBg, LinearLayout llHangup, NoFocusScrollView svContainer,
      ImageView svImage, TextView tvAwaiting, ExoVideoView videoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideBottom = guideBottom;
    this.guideCenter = guideCenter;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.llHangup = llHangup;
    this.svContainer = svContainer;
    this.svImage = svImage;
    this.tvAwaiting = tvAwaiting;
    this.videoBg = videoBg;
  }

  /**
   * Use this when the layout was inflated elsewhere. The view must be the root of that layout,
   * because the base bind helper casts its result to this type.
   */
  public static FragmentCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null for the inflater to attach the new tree to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The same literal layout id appears again in both inflateInternal calls below. Changing the
    // layout means changing all three so that bind and inflate still agree.
    return (FragmentCallBinding)bind(bindingComponent, view, 2131558585);
  }

  @Deprecated
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentCallBinding)inflateInternal(inflater, 2131558585, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false. The inflated root is left detached, and the
    // inflater creates no parent layout params for it.
    return (FragmentCallBinding)inflateInternal(inflater, 2131558585, null, false, bindingComponent);
  }
}
