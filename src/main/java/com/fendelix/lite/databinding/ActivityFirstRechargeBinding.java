/*
 * Gives typed access to the eight views with ids in the activity_first_recharge layout and creates
 * bindings for it. The static inflate methods build that layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a root that is already inflated.
 * The short overloads only add DataBindingUtil.getDefaultComponent() and delegate to the ones that
 * take a component. A subclass fills the final view fields once in the constructor, so they never
 * change afterwards.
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
import com.fendelix.lite.views.player.ExoVideoView;

public abstract class ActivityFirstRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btContinue;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ExoVideoView videoView;

  /**
   * Receives views that the subclass has already found and cast; _localFieldCount sizes the base
   * class's tracking of observable fields.
   */
  protected ActivityFirstRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btContinue,
      ConstraintLayout content,
      ImageView ivClose,
      TextView tvCount,
      TextView tvPrice,
      TextView tvSave,
      TextView tvTime,
      ExoVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btContinue = btContinue;
    this.content = content;
    this.ivClose = ivClose;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirstRechargeBinding>inflateInternal(inflater, R.layout.activity_first_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view comes back detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityFirstRechargeBinding>inflateInternal(inflater, R.layout.activity_first_recharge, null, false, component);
  }

  public static ActivityFirstRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of activity_first_recharge; the cast relies on that layout id
    // belonging to this binding class.
    return (ActivityFirstRechargeBinding)bind(component, view, R.layout.activity_first_recharge);
  }
}
