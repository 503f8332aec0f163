/*
 * Abstract base for the video_emojis layout binding, exposing a TabLayout, a ViewPager2 and a
 * plain View named vTouch as public final fields. Instances come from the static inflate
 * overloads, which create the tree from R.layout.video_emojis, or from bind, which wraps a tree
 * already inflated. Overloads lacking a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated Object-typed overloads, which call into ViewDataBinding.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fendelix.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of R.layout.video_emojis that have ids, each set once by the constructor.
 */
public abstract class VideoEmojisBinding extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View vTouch;

  /**
   * The concrete subclass looks up the views and hands them in; vTouch is typed only as View, so
   * callers get no widget-specific methods from it.
   */
  protected VideoEmojisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager, View vTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.vTouch = vTouch;
  }

  @NonNull
  public static VideoEmojisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoEmojisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoEmojisBinding>inflateInternal(inflater, R.layout.video_emojis, root, attachToRoot, component);
  }

  @NonNull
  public static VideoEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoEmojisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The new tree is neither given a parent nor attached, so the caller must place the binding's
    // root view itself.
    return ViewDataBinding.<VideoEmojisBinding>inflateInternal(inflater, R.layout.video_emojis, null, false, component);
  }

  public static VideoEmojisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoEmojisBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from R.layout.video_emojis; the layout id goes to
    // ViewDataBinding together with the view.
    return (VideoEmojisBinding)bind(component, view, R.layout.video_emojis);
  }
}
