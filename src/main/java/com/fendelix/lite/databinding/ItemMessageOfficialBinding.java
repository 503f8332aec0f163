/*
 * Declares the six views of the item_message_official layout that have ids: a SimpleDraweeView
 * icon, a label ImageView, a ProgressBar and three TextViews. The constructor stores each view
 * once, so subclasses must pass them already resolved from the inflated tree. Static inflate
 * methods turn the layout resource into a new binding, and bind wraps a view that already shows
 * this layout. The non-deprecated overloads all fall back to DataBindingUtil's default component.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_message_official that have ids, each set once by the constructor.
 */
public abstract class ItemMessageOfficialBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMsgTimestamp;

  protected ItemMessageOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, ImageView ivLabel, ProgressBar progressBar, TextView tvButton,
      TextView tvDesc, TextView tvMsgTimestamp) {
    // _localFieldCount is the number of observable objects the binding tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.progressBar = progressBar;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvMsgTimestamp = tvMsgTimestamp;
  }

  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the inflater and returns the binding attached to
    // the new views. When attachToRoot is true, the views are also added to root.
    return ViewDataBinding.<ItemMessageOfficialBinding>inflateInternal(inflater, R.layout.item_message_official, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root is not attached anywhere, and
    // its XML layout params are not resolved against a parent.
    return ViewDataBinding.<ItemMessageOfficialBinding>inflateInternal(inflater, R.layout.item_message_official, null, false, component);
  }

  public static ItemMessageOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_message_official, so that
    // ViewDataBinding.bind returns this binding type.
    return (ItemMessageOfficialBinding)bind(component, view, R.layout.item_message_official);
  }
}
