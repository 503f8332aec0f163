/*
 * Exposes ten views of the dialog_report_user layout as final fields. These are ivAvatar, a
 * SimpleDraweeView, and ivClose, an ImageView, plus eight TextViews: tv1 to tv6, tvId and
 * tvReport. Static inflate overloads create the tree and its binding together, while bind wraps an
 * existing view. All of them pass this layout's id to ViewDataBinding helpers. The overloads
 * without a component argument supply DataBindingUtil's default component.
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

import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class DialogReportUserBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvReport;

  /**
   * Each parameter is stored in the field of the same name. Eight of them are TextViews, so a
   * subclass that passed its slots in the wrong order would still compile but would bind the wrong
   * views.
   */
  protected DialogReportUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivAvatar,
      ImageView ivClose,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tv4,
      TextView tv5,
      TextView tv6,
      TextView tvId,
      TextView tvReport) {
    // The parent constructor runs first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvId = tvId;
    this.tvReport = tvReport;
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout parameters
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_report_user under the given component and returns its
    // binding typed as this class.
    return ViewDataBinding.<DialogReportUserBinding>inflateInternal(inflater, R.layout.dialog_report_user, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and no attachment, so the caller adds it to a container
    // later.
    return ViewDataBinding.<DialogReportUserBinding>inflateInternal(inflater, R.layout.dialog_report_user, null, false, component);
  }

  public static DialogReportUserBinding bind(@NonNull View view) {
    // Wraps an already inflated view without inflating it again, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to build for the view; the cast narrows the result to
    // this type.
    return (DialogReportUserBinding)bind(component, view, R.layout.dialog_report_user);
  }
}
