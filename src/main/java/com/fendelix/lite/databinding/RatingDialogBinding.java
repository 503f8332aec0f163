/*
 * Gives typed, final access to the fourteen views of the rating_dialog layout: an EditText, a
 * Guideline, eight ImageViews including five numbered star images, and four TextViews. It holds no
 * bindable variables, so all behaviour on these views is driven by the caller through the fields.
 * The static inflate and bind overloads each end in the library's inflateInternal or bind with
 * R.layout.rating_dialog, falling back to DataBindingUtil's default component when none is passed.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class RatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTap;

  @NonNull
  public final TextView tvTitle;

  /**
   * The arguments arrive in the same order as the fields; the subclass picks each one from its
   * mapped array by slot, which follows a different order.
   */
  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, Guideline guide, ImageView ivClose, ImageView ivHand, ImageView ivStar1,
      ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5,
      ImageView ivThumb, TextView tvEmail, TextView tvSubmit, TextView tvTap, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.guide = guide;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.ivThumb = ivThumb;
    this.tvEmail = tvEmail;
    this.tvSubmit = tvSubmit;
    this.tvTap = tvTap;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from rating_dialog; the cast relies on the library returning a
   * binding for that layout.
   */
  public static RatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingDialogBinding)bind(component, view, R.layout.rating_dialog);
  }
}
