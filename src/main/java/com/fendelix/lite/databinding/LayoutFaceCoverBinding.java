/*
 * Gives callers the seven id-bearing views of layout_face_cover, including a CircleScaleView, a
 * RippleBackground and a LottieAnimationView. The inflate overloads create the tree from
 * R.layout.layout_face_cover, and the bind overloads wrap an existing root. Each path defaults the
 * component to DataBindingUtil.getDefaultComponent() and lets ViewDataBinding create the concrete
 * subclass. Callers then drive the views directly, since the subclass declares no variables.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.R;
import com.fendelix.lite.views.CircleScaleView;
import com.fendelix.lite.views.RippleBackground;

/**
 * Views of R.layout.layout_face_cover that have ids, each set once by the constructor.
 */
public abstract class LayoutFaceCoverBinding extends ViewDataBinding {

  @NonNull
  public final CircleScaleView circle;

  @NonNull
  public final Space headSpace;

  @NonNull
  public final RippleBackground ivAnim;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameters run alphabetically by field, from circle through tvStart. This is not the slot
   * order the subclass uses, where headSpace is slot 1 and circle is slot 6.
   */
  protected LayoutFaceCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleScaleView circle, Space headSpace, RippleBackground ivAnim, FrameLayout loading,
      LottieAnimationView lottie, LinearLayout top, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.headSpace = headSpace;
    this.ivAnim = ivAnim;
    this.loading = loading;
    this.lottie = lottie;
    this.top = top;
    this.tvStart = tvStart;
  }

  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFaceCoverBinding>inflateInternal(inflater, R.layout.layout_face_cover, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutFaceCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach create the view detached, for the caller to add to a parent.
    return ViewDataBinding.<LayoutFaceCoverBinding>inflateInternal(inflater, R.layout.layout_face_cover, null, false, component);
  }

  public static LayoutFaceCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutFaceCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id, so the view should be the root of an
    // inflated layout_face_cover.
    return (LayoutFaceCoverBinding)bind(component, view, R.layout.layout_face_cover);
  }
}
