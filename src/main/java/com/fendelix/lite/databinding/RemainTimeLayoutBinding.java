/*
 * Holds typed, final references to the ten views of the remain_time_layout layout, among them a
 * SectorProgressView, a FrameLayout and six TextViews, and provides static factories to inflate
 * that layout or bind an existing view from it. No bindable variables are declared, so the caller
 * drives every view directly. Each factory ends in the library's inflateInternal or bind with
 * R.layout.remain_time_layout, substituting DataBindingUtil's default component when none is
 * given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;
import com.fendelix.lite.module.live.widget.SectorProgressView;

public abstract class RemainTimeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coinsParent;

  @NonNull
  public final FrameLayout countDownView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView myCoins;

  /**
   * A custom view from the app's live module; like the other fields, it is set once in the
   * constructor and never changes.
   */
  @NonNull
  public final SectorProgressView sectorProgress;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass resolves each view from its mapped array and passes them in field order, and they
   * are assigned once here.
   */
  protected RemainTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout coinsParent, FrameLayout countDownView, ImageView ivClose, TextView myCoins,
      SectorProgressView sectorProgress, TextView tvCoinsNum, TextView tvContinue,
      TextView tvCountDown, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsParent = coinsParent;
    this.countDownView = countDownView;
    this.ivClose = ivClose;
    this.myCoins = myCoins;
    this.sectorProgress = sectorProgress;
    this.tvCoinsNum = tvCoinsNum;
    this.tvContinue = tvContinue;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemainTimeLayoutBinding>inflateInternal(inflater, R.layout.remain_time_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemainTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemainTimeLayoutBinding>inflateInternal(inflater, R.layout.remain_time_layout, null, false, component);
  }

  /**
   * Binds an existing view from remain_time_layout; the cast assumes the library matched that
   * layout.
   */
  public static RemainTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemainTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemainTimeLayoutBinding)bind(component, view, R.layout.remain_time_layout);
  }
}
