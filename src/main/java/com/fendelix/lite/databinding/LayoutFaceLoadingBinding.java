/*
 * Holds typed references to seven views of the layout_face_loading layout and offers static
 * factories that build one from an inflater or from an existing view. The short bind and inflate
 * forms fill in DataBindingUtil's default component and forward to the component-taking forms.
 * Those forms hand the layout id to ViewDataBinding and cast its result back to this type. A
 * subclass supplies the views through the protected constructor.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fendelix.lite.R;
import com.fendelix.lite.views.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class LayoutFaceLoadingBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideH30;
    @NonNull
    public final Guideline guideVideoBottom;
    @NonNull
    public final Space headSpace;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final RoundedImageView videoBg;
    @NonNull
    public final RoundFrameLayout videoLayout;
    @NonNull
    public final FrameLayout videoLoadingLayout;
    /**
     * _localFieldCount goes straight to ViewDataBinding, and the view arguments are stored as
     * given, so their order must match the subclass's call.
     */
    protected LayoutFaceLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
         Guideline guideH30, Guideline guideVideoBottom, Space headSpace, ImageView ivBg,
         RoundedImageView videoBg, RoundFrameLayout videoLayout, FrameLayout videoLoadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideH30 = guideH30;
        this.guideVideoBottom = guideVideoBottom;
        this.headSpace = headSpace;
        this.ivBg = ivBg;
        this.videoBg = videoBg;
        this.videoLayout = videoLayout;
        this.videoLoadingLayout = videoLoadingLayout;
    }
    /**
     * Binds a view that was already inflated from layout_face_loading, using the default
     * component.
     */
    public static LayoutFaceLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFaceLoadingBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast relies on ViewDataBinding.bind returning a binding built for this layout id.
      return (LayoutFaceLoadingBinding)ViewDataBinding.bind(component, view, R.layout.layout_face_loading);
    }
    @Deprecated
    @NonNull
    public static LayoutFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (LayoutFaceLoadingBinding)ViewDataBinding.<LayoutFaceLoadingBinding>inflateInternal(inflater, R.layout.layout_face_loading, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFaceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutFaceLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
      // A null parent with attachToRoot false leaves the inflated root detached, so the caller
      // must add the binding's root view to a hierarchy itself.
      return (LayoutFaceLoadingBinding)ViewDataBinding.<LayoutFaceLoadingBinding>inflateInternal(inflater, R.layout.layout_face_loading, null, false, component);
    }
}
