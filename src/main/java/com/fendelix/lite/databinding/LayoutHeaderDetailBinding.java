/*
 * Collects twenty-seven views of layout_header_detail into public final fields, so callers can
 * reach the banner, containers, flex layouts, avatar, scroll view, text labels and voice animation
 * without lookups. Instances come from the static bind and inflate factories. The short overloads
 * look up DataBindingUtil's default component and delegate to the component-taking ones. Those
 * pass R.layout.layout_header_detail to ViewDataBinding and cast the returned binding. A subclass
 * fills every field once through the protected constructor, and nothing here reassigns them
 * afterwards.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.R;
import com.fendelix.lite.module.detail.view.FollowingView;
import com.fendelix.lite.module.detail.view.ObservableScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.youth.banner.Banner;

public abstract class LayoutHeaderDetailBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final ConstraintLayout clBottomContainer;
    @NonNull
    public final ConstraintLayout clTopContainer;
    @NonNull
    public final ConstraintLayout clVoice;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FlexboxLayout fblFavourite;
    @NonNull
    public final FlexboxLayout fblLanguage;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final FollowingView followingView;
    @NonNull
    public final FrameLayout frContainer;
    @NonNull
    public final SimpleDraweeView ivAvatar;
    @NonNull
    public final ImageView ivPlay;
    /**
     * nsvHeader is typed as the detail module's ObservableScrollView, so callers reach that
     * class's own methods without a cast.
     */
    @NonNull
    public final ObservableScrollView nsvHeader;
    /**
     * shadow1 and shadow3 are typed as bare View, so only generic View operations apply to them
     * without a cast.
     */
    @NonNull
    public final View shadow1;
    @NonNull
    public final View shadow3;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvAboutTitle;
    @NonNull
    public final TextView tvCountry;
    @NonNull
    public final TextView tvFavouriteLabel;
    @NonNull
    public final TextView tvId;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOnlineStatus;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitleLanguage;
    @NonNull
    public final TextView tvTitleVoice;
    @NonNull
    public final TextView tvVoiceDuration;
    @NonNull
    public final LottieAnimationView voiceLottie;
    /**
     * Twenty-seven views arrive by position after the binding component, root and local field
     * count. Many share a type: four ConstraintLayouts, two FlexboxLayouts, two FrameLayouts, two
     * plain Views and eleven TextViews. A reordered call would therefore compile yet wire fields
     * to the wrong views.
     */
    protected LayoutHeaderDetailBinding(Object _bindingComponent, View _root,
         int _localFieldCount, Banner banner, ConstraintLayout clBottomContainer,
         ConstraintLayout clTopContainer, ConstraintLayout clVoice, ConstraintLayout contentContainer,
         FlexboxLayout fblFavourite, FlexboxLayout fblLanguage, FrameLayout flAdContainer,
         FollowingView followingView, FrameLayout frContainer, SimpleDraweeView ivAvatar,
         ImageView ivPlay, ObservableScrollView nsvHeader, View shadow1, View shadow3, TextView tvAbout,
         TextView tvAboutTitle, TextView tvCountry, TextView tvFavouriteLabel, TextView tvId,
         TextView tvName, TextView tvOnlineStatus, TextView tvPrice, TextView tvTitleLanguage,
         TextView tvTitleVoice, TextView tvVoiceDuration, LottieAnimationView voiceLottie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.clBottomContainer = clBottomContainer;
        this.clTopContainer = clTopContainer;
        this.clVoice = clVoice;
        this.contentContainer = contentContainer;
        this.fblFavourite = fblFavourite;
        this.fblLanguage = fblLanguage;
        this.flAdContainer = flAdContainer;
        this.followingView = followingView;
        this.frContainer = frContainer;
        this.ivAvatar = ivAvatar;
        this.ivPlay = ivPlay;
        this.nsvHeader = nsvHeader;
        this.shadow1 = shadow1;
        this.shadow3 = shadow3;
        this.tvAbout = tvAbout;
        this.tvAboutTitle = tvAboutTitle;
        this.tvCountry = tvCountry;
        this.tvFavouriteLabel = tvFavouriteLabel;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvPrice = tvPrice;
        this.tvTitleLanguage = tvTitleLanguage;
        this.tvTitleVoice = tvTitleVoice;
        this.tvVoiceDuration = tvVoiceDuration;
        this.voiceLottie = voiceLottie;
    }
    public static LayoutHeaderDetailBinding bind(@NonNull View view) {
        // Binds an already inflated layout_header_detail view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutHeaderDetailBinding bind(@NonNull View view, @Nullable Object component) {
      // Marked deprecated in favour of the component-free overload above, and the component
      // argument is passed through untouched.
      return (LayoutHeaderDetailBinding)ViewDataBinding.bind(component, view, R.layout.layout_header_detail);
    }
    @Deprecated
    @NonNull
    public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // root and attachToRoot reach inflateInternal unchanged, so a non-null root with
      // attachToRoot false still gives its layout parameters to the inflated header.
      return (LayoutHeaderDetailBinding)ViewDataBinding.<LayoutHeaderDetailBinding>inflateInternal(inflater, R.layout.layout_header_detail, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a detached header with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
      // A null root with attachToRoot false means the caller must add the returned root view to a
      // container.
      return (LayoutHeaderDetailBinding)ViewDataBinding.<LayoutHeaderDetailBinding>inflateInternal(inflater, R.layout.layout_header_detail, null, false, component);
    }
}
