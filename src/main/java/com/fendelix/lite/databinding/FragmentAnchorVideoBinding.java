/*
 * Exposes five views of one layout as public final fields and provides static factories that
 * inflate that layout or bind to a view already built from it. Every factory path ends in a
 * ViewDataBinding base helper called with the constant 2131558582. A concrete subclass supplies
 * the views to the protected constructor by position.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.player.ExoVideoView;

public abstract class FragmentAnchorVideoBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout hudView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final FrameLayout layer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ExoVideoView videoView;

  /**
   * Stores each view reference as given. The subclass passes them in this exact order, so any
   * change to the parameter list must be matched there.
   */
  protected FragmentAnchorVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableLayout hudView, ImageView ivMask, FrameLayout layer, ProgressBar progressBar,
      ExoVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hudView = hudView;
    this.ivMask = ivMask;
    this.layer = layer;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  /**
   * Uses the default component and delegates to the overload that inflates with no parent.
   */
  @NonNull
  public static FragmentAnchorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only provides layout params; with true, the inflated
   * root is added to it.
   */
  @NonNull
  public static FragmentAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the base helper using the constant layout argument shared with bind. Keep
   * every occurrence of that constant the same.
   */
  @Deprecated
  @NonNull
  public static FragmentAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnchorVideoBinding>inflateInternal(inflater, 2131558582, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false for attach, so the caller must attach the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentAnchorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnchorVideoBinding>inflateInternal(inflater, 2131558582, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentAnchorVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by the constant layout argument and casts it; the cast assumes the view
   * came from this layout.
   */
  @Deprecated
  public static FragmentAnchorVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAnchorVideoBinding)bind(component, view, 2131558582);
  }
}
