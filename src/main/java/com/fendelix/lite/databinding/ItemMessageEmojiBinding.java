/*
 * Gives typed access to the lottie_emoji view of the item_message_emoji layout and the entry
 * points that create or attach its binding. The subclass constructor sets the lottieEmoji field
 * once, from the view mapBindings finds. Each non-deprecated inflate or bind overload adds
 * DataBindingUtil's default component and forwards to a deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with R.layout.item_message_emoji and casts the result to
 * this type.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.R;

/**
 * Views of R.layout.item_message_emoji that have ids, each set once by the constructor.
 */
public abstract class ItemMessageEmojiBinding extends ViewDataBinding {

  /**
   * Final, and set only in the constructor, so it always refers to the same view for the life of
   * the binding.
   */
  @NonNull
  public final LottieAnimationView lottieEmoji;

  /**
   * The subclass passes the view it cast from bindings[1] as lottieEmoji.
   */
  protected ItemMessageEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieEmoji = lottieEmoji;
  }

  @NonNull
  public static ItemMessageEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated tree; with true,
    // the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component, which may be null, goes through unchanged with the layout id.
    return ViewDataBinding.<ItemMessageEmojiBinding>inflateInternal(inflater, R.layout.item_message_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMessageEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the caller to add the returned root to a
    // container.
    return ViewDataBinding.<ItemMessageEmojiBinding>inflateInternal(inflater, R.layout.item_message_emoji, null, false, component);
  }

  public static ItemMessageEmojiBinding bind(@NonNull View view) {
    // Wraps an already inflated tree, so lottieEmoji points at the view that exists in it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMessageEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another type.
    return (ItemMessageEmojiBinding)bind(component, view, R.layout.item_message_emoji);
  }
}
