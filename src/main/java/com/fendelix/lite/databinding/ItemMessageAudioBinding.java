/*
 * Declares the typed view holder for the item_message_audio layout. It exposes an audio image, a
 * duration text and a UnreadCountTextView as final fields. Static inflate overloads create the
 * layout with or without a parent, and bind wraps a view already inflated from it. Every path
 * reaches ViewDataBinding with R.layout.item_message_audio. A subclass sets the three fields once
 * through the protected constructor.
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

import com.fendelix.im.widget.UnreadCountTextView;
import com.fendelix.lite.R;

public abstract class ItemMessageAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final UnreadCountTextView tvUnread;

  /**
   * tvUnread is typed as UnreadCountTextView, so whatever builds this binding must find that exact
   * widget class at that slot, or the cast fails.
   */
  protected ItemMessageAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAudio, TextView tvDuration, UnreadCountTextView tvUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAudio = ivAudio;
    this.tvDuration = tvDuration;
    this.tvUnread = tvUnread;
  }

  /**
   * Uses the default component. With attachToParent false, root still shapes the layout parameters
   * but does not receive the view.
   */
  @NonNull
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_audio, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAudioBinding>inflateInternal(inflater, R.layout.item_message_audio, null, false, component);
  }

  /**
   * The view must belong to item_message_audio, since the overload below always passes that layout
   * id to choose the binding.
   */
  public static ItemMessageAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageAudioBinding)bind(component, view, R.layout.item_message_audio);
  }
}
