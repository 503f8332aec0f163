/*
 * Gives typed access to the ten views of layout_input_ui that carry ids, among them the text
 * field, send button, media selectors and the audio input view. Each inflate or bind call hands
 * the layout id to ViewDataBinding, and the subclass LayoutInputUiBindingImpl passes the looked-up
 * views into the protected constructor, so every field is set before a caller sees the binding.
 * Overloads without a component fill in DataBindingUtil's default one and forward to the
 * Object-typed forms.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.im.widget.InputAudioView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.layout_input_ui that have ids, each set once by the constructor.
 */
public abstract class LayoutInputUiBinding extends ViewDataBinding {

  @NonNull
  public final ImageView audioSelect;

  @NonNull
  public final ImageView cameraSelect;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView giftSelect;

  @NonNull
  public final InputAudioView inputAudioView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final LottieAnimationView lottieVideoCall;

  @NonNull
  public final ImageView picSelect;

  /**
   * Parameters come in alphabetical order of name, not layout order. LayoutInputUiBindingImpl
   * picks each one from its bindings array by slot, so adding a view id needs a new parameter here
   * and a new slot there. That subclass passes 0 as the local field count because nothing is
   * observed.
   */
  protected LayoutInputUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView audioSelect, ImageView cameraSelect, ConstraintLayout clInput, EditText etContent,
      ImageView giftSelect, InputAudioView inputAudioView, ImageView ivEmoji, ImageView ivSend,
      LottieAnimationView lottieVideoCall, ImageView picSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSelect = audioSelect;
    this.cameraSelect = cameraSelect;
    this.clInput = clInput;
    this.etContent = etContent;
    this.giftSelect = giftSelect;
    this.inputAudioView = inputAudioView;
    this.ivEmoji = ivEmoji;
    this.ivSend = ivSend;
    this.lottieVideoCall = lottieVideoCall;
    this.picSelect = picSelect;
  }

  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater only borrows the parent's layout
    // params, and the caller still adds getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputUiBinding>inflateInternal(inflater, R.layout.layout_input_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutInputUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root view gets no parent layout params and stays unattached.
    return ViewDataBinding.<LayoutInputUiBinding>inflateInternal(inflater, R.layout.layout_input_ui, null, false, component);
  }

  public static LayoutInputUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutInputUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a layout_input_ui hierarchy, because the shared bind
    // is keyed by that layout id.
    return (LayoutInputUiBinding)bind(component, view, R.layout.layout_input_ui);
  }
}
