/*
 * Abstract binding for the fragment_detail layout. It exposes the toolbar and its buttons, a
 * container FrameLayout, avatar, name, price, online and call-tip texts, and a nested binding for
 * an included header layout. A subclass finds each view and passes all fifteen through the
 * protected constructor, which stores them as public final fields. Callers get an instance from
 * the static inflate methods, which inflate the layout and bind it in one step, or from bind for a
 * tree already inflated. The overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated overloads.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View headSpace;

  /**
   * A binding for an included layout rather than a view, so the header's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutHeaderDetailBinding header;

  @NonNull
  public final LinearLayout headerInfo;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvAnchorOnline;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNameTop;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVideoCallTip;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewMessage;

  @NonNull
  public final ImageView viewMore;

  @NonNull
  public final LinearLayout viewVideoChat;

  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clToolBar,
      FrameLayout container,
      View headSpace,
      LayoutHeaderDetailBinding header,
      LinearLayout headerInfo,
      SimpleDraweeView ivAvatar,
      TextView tvAnchorOnline,
      TextView tvFree,
      TextView tvNameTop,
      TextView tvPrice,
      TextView tvVideoCallTip,
      ImageView viewBack,
      ImageView viewMessage,
      ImageView viewMore,
      LinearLayout viewVideoChat) {
    // The base constructor records the component, root and observable field count; the fifteen
    // references below are then stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolBar = clToolBar;
    this.container = container;
    this.headSpace = headSpace;
    this.header = header;
    this.headerInfo = headerInfo;
    this.ivAvatar = ivAvatar;
    this.tvAnchorOnline = tvAnchorOnline;
    this.tvFree = tvFree;
    this.tvNameTop = tvNameTop;
    this.tvPrice = tvPrice;
    this.tvVideoCallTip = tvVideoCallTip;
    this.viewBack = viewBack;
    this.viewMessage = viewMessage;
    this.viewMore = viewMore;
    this.viewVideoChat = viewVideoChat;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to resolve layout
    // parameters, and root may be null.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned tree is detached, and its root has no container layout
    // parameters until it is added to one.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind produces the binding for fragment_detail from view, and the cast narrows it to
    // this class; this assumes view was inflated from that layout.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
