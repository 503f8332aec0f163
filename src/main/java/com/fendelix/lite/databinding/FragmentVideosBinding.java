/*
 * Holds typed references to the id-bearing views of the videos fragment layout: a RecyclerView and
 * two tab labels. The static inflate methods inflate R.layout.fragment_videos, and the bind
 * methods attach to a view that is already inflated. Both paths go through ViewDataBinding, which
 * builds the concrete binding and sets each final field once through the protected constructor.
 * The overloads without a component use DataBindingUtil's default.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelix.lite.R;

public abstract class FragmentVideosBinding extends ViewDataBinding {
  /**
   * Callers must give it a layout manager and an adapter, because this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * This field is filled from the view whose id is tv_photo.
   */
  @NonNull
  public final TextView tvPhotos;

  @NonNull
  public final TextView tvVideos;

  protected FragmentVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItems,
      TextView tvPhotos,
      TextView tvVideos) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
    this.tvPhotos = tvPhotos;
    this.tvVideos = tvVideos;
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentVideosBinding>inflateInternal(inflater, R.layout.fragment_videos, null, false, component);
  }

  public static FragmentVideosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideosBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is correct only for the root of a fragment_videos layout.
    return (FragmentVideosBinding)bind(component, view, R.layout.fragment_videos);
  }
}
