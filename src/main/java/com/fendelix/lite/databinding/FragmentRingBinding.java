/*
 * Binding for R.layout.fragment_ring that keeps final references to two SimpleDraweeView images,
 * two text views and the llAnswer and llHangup LinearLayout containers. It also provides the usual
 * static inflate and bind factories. The factories route through ViewDataBinding, which builds the
 * concrete subclass and fills these fields once through the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class FragmentRingBinding extends ViewDataBinding {
  /**
   * Fields use fully qualified types instead of imports. The layout must declare these exact
   * classes for the subclass's casts to succeed.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivBg;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.LinearLayout llAnswer;

  @NonNull
  public final android.widget.LinearLayout llHangup;

  /**
   * The arguments follow the layout's slot order rather than alphabetical order, so the subclass
   * passes bindings[1] to bindings[6] straight through.
   */
  protected FragmentRingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView ivBg, com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar, android.widget.TextView tvName, android.widget.TextView tvPrice, android.widget.LinearLayout llAnswer, android.widget.LinearLayout llHangup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.llAnswer = llAnswer;
    this.llHangup = llHangup;
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRingBinding>inflateInternal(inflater, R.layout.fragment_ring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and nothing is attached, leaving placement to the caller.
    return ViewDataBinding.<FragmentRingBinding>inflateInternal(inflater, R.layout.fragment_ring, null, false, component);
  }

  public static FragmentRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRingBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_ring layout.
    return (FragmentRingBinding)bind(component, view, R.layout.fragment_ring);
  }
}
