/*
 * Abstract base for the video_message_input layout binding, exposing its text input, send button,
 * translation tip text and vTouch view as public final fields. Instances come from the static
 * inflate overloads, which build the tree from R.layout.video_message_input, or from bind, which
 * wraps an existing tree. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated Object-typed ones, which
 * call into ViewDataBinding.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.video_message_input that have ids, each set once by the constructor.
 */
public abstract class VideoMessageInputBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibSend;

  @NonNull
  public final TextView tvTranslationTip;

  @NonNull
  public final View vTouch;

  /**
   * The subclass looks up the views and hands them in the order etInput, ibSend, tvTranslationTip,
   * vTouch; each field is assigned exactly once here.
   */
  protected VideoMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageButton ibSend, TextView tvTranslationTip, View vTouch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ibSend = ibSend;
    this.tvTranslationTip = tvTranslationTip;
    this.vTouch = vTouch;
  }

  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoMessageInputBinding>inflateInternal(inflater, R.layout.video_message_input, root, attachToRoot, component);
  }

  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static VideoMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the caller gets a detached tree and must place the root
    // view itself.
    return ViewDataBinding.<VideoMessageInputBinding>inflateInternal(inflater, R.layout.video_message_input, null, false, component);
  }

  public static VideoMessageInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view tree came from R.layout.video_message_input; the general binding returned
    // by ViewDataBinding.bind is cast to this type.
    return (VideoMessageInputBinding)bind(component, view, R.layout.video_message_input);
  }
}
