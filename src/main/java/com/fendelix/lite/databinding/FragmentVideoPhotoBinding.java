/*
 * Holds typed references to the four id-bearing views of the video/photo fragment layout: a close
 * icon, a report icon, a description label and a ViewPager2. The static inflate methods inflate
 * R.layout.fragment_video_photo, and the bind methods wrap a view that is already inflated. Both
 * paths go through ViewDataBinding, which builds the concrete binding and sets these final fields
 * once. Callers give vp its adapter, because this binding binds no data.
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
import androidx.viewpager2.widget.ViewPager2;

import com.fendelix.lite.R;

public abstract class FragmentVideoPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final TextView tvDesc;

  /**
   * A ViewPager2 needs an adapter before it shows pages, and nothing in this class sets one.
   */
  @NonNull
  public final ViewPager2 vp;

  protected FragmentVideoPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivReport,
      TextView tvDesc,
      ViewPager2 vp) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivReport = ivReport;
    this.tvDesc = tvDesc;
    this.vp = vp;
  }

  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that is registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_video_photo and returns the binding that matches that layout.
    return ViewDataBinding.<FragmentVideoPhotoBinding>inflateInternal(inflater, R.layout.fragment_video_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return ViewDataBinding.<FragmentVideoPhotoBinding>inflateInternal(inflater, R.layout.fragment_video_photo, null, false, component);
  }

  public static FragmentVideoPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_video_photo layout for the cast to hold.
    return (FragmentVideoPhotoBinding)bind(component, view, R.layout.fragment_video_photo);
  }
}
