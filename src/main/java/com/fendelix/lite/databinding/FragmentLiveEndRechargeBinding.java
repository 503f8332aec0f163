/*
 * Gives typed, non-null access to the seven identified views of fragment_live_end_recharge: two
 * Fresco SimpleDraweeViews, a close ImageView, a RecyclerView and three TextViews. Static inflate
 * and bind factories forward to the ViewDataBinding helpers with that layout id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given. The binding declares no
 * variables. Callers set text, images and the list adapter themselves through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class FragmentLiveEndRechargeBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and never reassigned, so a reference taken
   * early stays valid for the binding's life.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Views arrive in field-name order (ivAvatar, ivBg, ivClose, rvItems, tvCount, tvName,
   * tvUserId), not layout order. The subclass matches each slot index to its parameter.
   */
  protected FragmentLiveEndRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar,
      SimpleDraweeView ivBg,
      ImageView ivClose,
      RecyclerView rvItems,
      TextView tvCount,
      TextView tvName,
      TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveEndRechargeBinding>inflateInternal(inflater, R.layout.fragment_live_end_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveEndRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentLiveEndRechargeBinding>inflateInternal(inflater, R.layout.fragment_live_end_recharge, null, false, component);
  }

  public static FragmentLiveEndRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveEndRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_live_end_recharge and casts the binding
    // returned for that layout id.
    return (FragmentLiveEndRechargeBinding)bind(component, view, R.layout.fragment_live_end_recharge);
  }
}
