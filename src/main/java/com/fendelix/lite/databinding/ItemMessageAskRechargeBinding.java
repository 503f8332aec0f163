/*
 * Declares the typed view holder for the item_message_ask_recharge layout. It exposes a send
 * button text, the root ConstraintLayout, two images and five texts as final fields. Static
 * factories inflate the layout or wrap an existing view, always with this layout id. Unlike the
 * other item bindings here, clRoot is the layout's root itself, so callers can reach the root
 * through a named field. A subclass assigns all nine fields once through the protected
 * constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class ItemMessageAskRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivGems;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGemsCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Receives clRoot alongside the other views; in ItemMessageAskRechargeBindingImpl it is the same
   * object as _root, taken from slot 0.
   */
  protected ItemMessageAskRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, ConstraintLayout clRoot, ImageView ivCover, ImageView ivGems,
      TextView tvAnchorName, TextView tvContent, TextView tvGemsCount, TextView tvPrice,
      TextView tvRechargeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivGems = ivGems;
    this.tvAnchorName = tvAnchorName;
    this.tvContent = tvContent;
    this.tvGemsCount = tvGemsCount;
    this.tvPrice = tvPrice;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  /**
   * Uses the default component. When attachToParent is false, root only lends layout parameters
   * and the caller attaches the view.
   */
  @NonNull
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_ask_recharge, root, attachToParent, component);
  }

  /**
   * Passes a null parent and false through the two-argument overload, so the returned root stands
   * alone.
   */
  @NonNull
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAskRechargeBinding>inflateInternal(inflater, R.layout.item_message_ask_recharge, null, false, component);
  }

  /**
   * Wraps a view inflated from item_message_ask_recharge using the default component.
   */
  public static ItemMessageAskRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always passes R.layout.item_message_ask_recharge, so a view from a different layout does not
   * match this binding.
   */
  @Deprecated
  public static ItemMessageAskRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemMessageAskRechargeBinding)bind(component, view, R.layout.item_message_ask_recharge);
  }
}
