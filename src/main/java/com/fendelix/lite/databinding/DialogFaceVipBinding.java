/*
 * Holds the two named views of the face-vip dialog, the frContainer FrameLayout and the tvClose
 * TextView, assigned once in the constructor. Instances come from the inflate overloads, which
 * inflate R.layout.dialog_face_vip via inflateInternal, or from bind on an existing root.
 * Overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogFaceVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final TextView tvClose;

  /**
   * The subclass passes views already cast from the mapped array, and passes 0 as _localFieldCount
   * because it tracks no observable fields.
   */
  protected DialogFaceVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frContainer,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frContainer = frContainer;
    this.tvClose = tvClose;
  }

  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFaceVipBinding>inflateInternal(inflater, R.layout.dialog_face_vip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is never attached to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFaceVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFaceVipBinding>inflateInternal(inflater, R.layout.dialog_face_vip, null, false, component);
  }

  public static DialogFaceVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFaceVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout inflated from dialog_face_vip.
    return (DialogFaceVipBinding)bind(component, view, R.layout.dialog_face_vip);
  }
}
