/*
 * Binds layout_header_detail by collecting its ConstraintLayout root and 27 id-bearing views into
 * a 28-slot array, then passing slots 1 to 27 in order to the LayoutHeaderDetailBinding
 * constructor. The views include a Banner, two FlexboxLayouts, a SimpleDraweeView, an
 * ObservableScrollView, a FollowingView and a LottieAnimationView, alongside plain TextViews.
 * After mapping, the root tag is cleared and the binding is stored on the root. A single dirty bit
 * is then set, and executeBindings later clears it without writing anything to the views.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Concrete binding for layout_header_detail with no bound variables.
 */
public class LayoutHeaderDetailBindingImpl extends LayoutHeaderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 27 in the order they are put here, and the private constructor
        // indexes by that numbering. Inserting an id means shifting every later index there and
        // raising the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.cl_bottom_container, 2);
        sViewsWithIds.put(R.id.cl_top_container, 3);
        sViewsWithIds.put(R.id.cl_voice, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.fbl_favourite, 6);
        sViewsWithIds.put(R.id.fbl_language, 7);
        sViewsWithIds.put(R.id.fl_ad_container, 8);
        sViewsWithIds.put(R.id.following_view, 9);
        sViewsWithIds.put(R.id.fr_container, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.iv_play, 12);
        sViewsWithIds.put(R.id.nsv_header, 13);
        sViewsWithIds.put(R.id.shadow1, 14);
        sViewsWithIds.put(R.id.shadow3, 15);
        sViewsWithIds.put(R.id.tv_about, 16);
        sViewsWithIds.put(R.id.tv_about_title, 17);
        sViewsWithIds.put(R.id.tv_country, 18);
        sViewsWithIds.put(R.id.tv_favourite_label, 19);
        sViewsWithIds.put(R.id.tv_id, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.tv_online_status, 22);
        sViewsWithIds.put(R.id.tv_price, 23);
        sViewsWithIds.put(R.id.tv_title_language, 24);
        sViewsWithIds.put(R.id.tv_title_voice, 25);
        sViewsWithIds.put(R.id.tv_voice_duration, 26);
        sViewsWithIds.put(R.id.voice_lottie, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutHeaderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the root's slot 0 plus the 27 ids above; a smaller count would leave slot 27
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private LayoutHeaderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a concrete widget class, and construction fails with a
        // ClassCastException if the layout's view with that id has another class. Slots 14 and 15
        // are plain Views, matching shadow1 and shadow3.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.fendelix.lite.module.detail.view.FollowingView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.fendelix.lite.module.detail.view.ObservableScrollView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[27]);
        // The root is kept privately rather than passed to the base constructor, and its tag is
        // cleared next.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or observables feed this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; the views keep whatever the caller set on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
