/*
 * Holds typed references to the 41 named views of the conversation layout, from video containers
 * and chat list to gift, emoji, recharge and countdown widgets, so callers reach them without
 * looking views up by id. The static inflate and bind methods come in pairs: each overload without
 * a component argument passes DataBindingUtil's default component to its deprecated twin. Only the
 * twins name R.layout.fragment_conversation and hand the work to ViewDataBinding. A subclass
 * locates every view and passes it to the protected constructor, whose long parameter list must
 * stay in step with the field order.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.R;
import com.fendelix.lite.module.live.widget.AskGiftView;
import com.fendelix.lite.module.live.widget.AskRechargeView;
import com.fendelix.lite.module.live.widget.ClockCountDownView;
import com.fendelix.lite.module.live.widget.CountDownRing;
import com.fendelix.lite.module.live.widget.DragVideoContainer;
import com.fendelix.lite.module.live.widget.EmojisView;
import com.fendelix.lite.module.live.widget.FollowingView;
import com.fendelix.lite.module.live.widget.GiftsView;
import com.fendelix.lite.module.live.widget.MockCallRechargeView;
import com.fendelix.lite.module.live.widget.MockCallUnlockVoiceView;
import com.fendelix.lite.module.live.widget.VideoChatInputView;
import com.fendelix.lite.views.notify.TrumpetQueueView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentConversationBinding extends ViewDataBinding {
  @NonNull
  public final AskGiftView askGiftView;

  @NonNull
  public final AskRechargeView askRechargeView;

  /**
   * A ConstraintLayout Barrier places itself from the views it references rather than drawing
   * content of its own.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SwitchButton blurSwitched;

  @NonNull
  public final CountDownRing cdr;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ClockCountDownView countDownView;

  @NonNull
  public final EmojisView emojisView;

  @NonNull
  public final LottieAnimationView floatGift;

  @NonNull
  public final FollowingView followingView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final GiftsView giftsView;

  /**
   * headSpace and sp5 are both Space views, which take up layout room but draw nothing.
   */
  @NonNull
  public final Space headSpace;

  @NonNull
  public final VideoChatInputView inputView;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSwitched;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final MockCallRechargeView rechargeView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final Space sp5;

  @NonNull
  public final SVGAImageView svgaAnimView;

  @NonNull
  public final TrumpetQueueView trumpetQueueView;

  @NonNull
  public final TextView tvBlur;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final MockCallUnlockVoiceView unlockView;

  @NonNull
  public final DragVideoContainer videoContainer;

  @NonNull
  public final FrameLayout videoFull;

  @NonNull
  public final FrameLayout videoWidget;

  @NonNull
  public final SimpleDraweeView webpAnimView;

  @NonNull
  public final ConstraintLayout widgetsContent;

  /**
   * Assigns each argument to the field of the same name, one by one. The argument order is
   * alphabetical by field name, so a subclass must pass views in exactly this order: swapping two
   * views of the same type, such as two ImageViews, would compile and still wire the wrong view to
   * the field.
   */
  protected FragmentConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AskGiftView askGiftView, AskRechargeView askRechargeView, Barrier barrier,
      SwitchButton blurSwitched, CountDownRing cdr, ConstraintLayout clInfo,
      ClockCountDownView countDownView, EmojisView emojisView, LottieAnimationView floatGift,
      FollowingView followingView, FrameLayout frContainer, GiftsView giftsView, Space headSpace,
      VideoChatInputView inputView, SimpleDraweeView ivAvatar, ImageView ivCameraSwitch,
      ImageView ivClose, ImageView ivCoins, ImageView ivEmoji, ImageView ivGift,
      ImageView ivReport, LinearLayout llContainer, LinearLayout llSwitched,
      LottieAnimationView lottie, MockCallRechargeView rechargeView, RecyclerView rvChat, Space sp5,
      SVGAImageView svgaAnimView, TrumpetQueueView trumpetQueueView, TextView tvBlur,
      TextView tvCountry, TextView tvCurrentTime, TextView tvGiftTips, TextView tvMessage,
      TextView tvName, MockCallUnlockVoiceView unlockView, DragVideoContainer videoContainer,
      FrameLayout videoFull, FrameLayout videoWidget, SimpleDraweeView webpAnimView,
      ConstraintLayout widgetsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askGiftView = askGiftView;
    this.askRechargeView = askRechargeView;
    this.barrier = barrier;
    this.blurSwitched = blurSwitched;
    this.cdr = cdr;
    this.clInfo = clInfo;
    this.countDownView = countDownView;
    this.emojisView = emojisView;
    this.floatGift = floatGift;
    this.followingView = followingView;
    this.frContainer = frContainer;
    this.giftsView = giftsView;
    this.headSpace = headSpace;
    this.inputView = inputView;
    this.ivAvatar = ivAvatar;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivClose = ivClose;
    this.ivCoins = ivCoins;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivReport = ivReport;
    this.llContainer = llContainer;
    this.llSwitched = llSwitched;
    this.lottie = lottie;
    this.rechargeView = rechargeView;
    this.rvChat = rvChat;
    this.sp5 = sp5;
    this.svgaAnimView = svgaAnimView;
    this.trumpetQueueView = trumpetQueueView;
    this.tvBlur = tvBlur;
    this.tvCountry = tvCountry;
    this.tvCurrentTime = tvCurrentTime;
    this.tvGiftTips = tvGiftTips;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.unlockView = unlockView;
    this.videoContainer = videoContainer;
    this.videoFull = videoFull;
    this.videoWidget = videoWidget;
    this.webpAnimView = webpAnimView;
    this.widgetsContent = widgetsContent;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and then, through the overload below, passes a null parent, so
    // the returned hierarchy is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates fragment_conversation and returns the binding created for its root,
    // typed by the explicit generic argument.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, null, false, component);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For use when a container is available, for example inside a fragment's onCreateView with
    // attachToRoot false, so that the layout parameters come from that container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the container and attachToRoot go straight to inflateInternal; passing true would add
    // the root to the container during inflation.
    return ViewDataBinding.<FragmentConversationBinding>inflateInternal(inflater, R.layout.fragment_conversation, root, attachToRoot, component);
  }

  public static FragmentConversationBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view, and the
    // result is cast to this type.
    return (FragmentConversationBinding)bind(component, view, R.layout.fragment_conversation);
  }
}
