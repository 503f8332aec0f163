/*
 * Holds typed references to a chat screen's views, including two nested bindings for included
 * layouts, and offers static factories that inflate or bind that layout. freeMessageRemain and
 * titleLayoutUI are binding objects rather than views, so their inner views are reached through
 * them. The constructor fills every public field once, and each field is final. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload calls the ViewDataBinding base bind or inflateInternal helper with the
 * same fixed layout id.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelix.im.widget.InputLayoutUI;
import com.fendelix.im.widget.MessageEmojisView;
import com.fendelix.im.widget.MessageGiftsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clRecording;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MessageEmojisView emojisView;

  /**
   * This field is the child binding of an included layout, not a view. Its root view, and the
   * views inside it, come from that binding's own fields.
   */
  @NonNull
  public final LayoutFreeMsgCountRemainBinding freeMessageRemain;

  @NonNull
  public final MessageGiftsView giftsView;

  @NonNull
  public final InputLayoutUI inputLayoutUI;

  @NonNull
  public final ImageView ivRecordingIcon;

  @NonNull
  public final RecyclerView messageLayoutUI;

  @NonNull
  public final SVGAImageView svgaAnimView;

  @NonNull
  public final LayoutTitleUiBinding titleLayoutUI;

  @NonNull
  public final TextView tvrecordingTips;

  @NonNull
  public final SimpleDraweeView webpAnimView;

  /**
   * _localFieldCount tells the base class how many local fields the subclass observes; the two
   * nested bindings are such fields. The view and binding arguments are stored unchanged in the
   * final fields of the same names.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clRecording, ConstraintLayout clRoot,
      MessageEmojisView emojisView, LayoutFreeMsgCountRemainBinding freeMessageRemain,
      MessageGiftsView giftsView, InputLayoutUI inputLayoutUI, ImageView ivRecordingIcon,
      RecyclerView messageLayoutUI, SVGAImageView svgaAnimView, LayoutTitleUiBinding titleLayoutUI,
      TextView tvrecordingTips, SimpleDraweeView webpAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clRecording = clRecording;
    this.clRoot = clRoot;
    this.emojisView = emojisView;
    this.freeMessageRemain = freeMessageRemain;
    this.giftsView = giftsView;
    this.inputLayoutUI = inputLayoutUI;
    this.ivRecordingIcon = ivRecordingIcon;
    this.messageLayoutUI = messageLayoutUI;
    this.svgaAnimView = svgaAnimView;
    this.titleLayoutUI = titleLayoutUI;
    this.tvrecordingTips = tvrecordingTips;
    this.webpAnimView = webpAnimView;
  }

  /**
   * view must be the root of this layout, because the base bind helper's result is cast to this
   * type.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true needs a non-null root for the inflater to attach the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The same literal layout id is used in both inflateInternal calls below. All three must
    // change together or bind and inflate would target different layouts.
    return (FragmentChatBinding)bind(bindingComponent, view, 2131558586);
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentChatBinding)inflateInternal(inflater, 2131558586, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and attachToRoot false, so the inflated root stays detached and gets no
    // parent layout params.
    return (FragmentChatBinding)inflateInternal(inflater, 2131558586, null, false, bindingComponent);
  }
}
