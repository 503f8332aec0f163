/*
 * Binds item_face by resolving its views once and then tracking only whether a rebind is pending.
 * The public constructor hands the root to mapBindings, which fills an array whose slots follow
 * sViewsWithIds. The private constructor casts those slots into the fields of ItemFaceBinding,
 * stores the root and schedules a first pass. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do no view work. mDirtyFlags, guarded by
 * synchronized(this), is the only state this class itself changes.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class ItemFaceBindingImpl extends ItemFaceBinding  {

    /**
     * Null, so mapBindings treats no child as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id a fixed slot from 1 to 31 in the bindings array, with slot 0 left for
        // the root, which is read separately as mboundView0. Each slot must match the index the
        // private constructor reads. For example, R.id.anchor is put at 15, and the first
        // constructor argument, the Space anchor, is bindings[15].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_space, 1);
        sViewsWithIds.put(R.id.guide_video_bottom, 2);
        sViewsWithIds.put(R.id.iv_photo, 3);
        sViewsWithIds.put(R.id.bottom_mask, 4);
        sViewsWithIds.put(R.id.cl_info, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.iv_gender, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_country, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.following_view, 11);
        sViewsWithIds.put(R.id.tv_desc, 12);
        sViewsWithIds.put(R.id.iv_report, 13);
        sViewsWithIds.put(R.id.video_shadow, 14);
        sViewsWithIds.put(R.id.anchor, 15);
        sViewsWithIds.put(R.id.video_layout, 16);
        sViewsWithIds.put(R.id.video_loading_layout, 17);
        sViewsWithIds.put(R.id.video_bg, 18);
        sViewsWithIds.put(R.id.video_loading_sfl, 19);
        sViewsWithIds.put(R.id.iv_video_loading, 20);
        sViewsWithIds.put(R.id.tv_video_loading, 21);
        sViewsWithIds.put(R.id.view_unlock, 22);
        sViewsWithIds.put(R.id.no_sound_left, 23);
        sViewsWithIds.put(R.id.view_skip, 24);
        sViewsWithIds.put(R.id.cdlv, 25);
        sViewsWithIds.put(R.id.iv_title, 26);
        sViewsWithIds.put(R.id.tv_title, 27);
        sViewsWithIds.put(R.id.left_heart, 28);
        sViewsWithIds.put(R.id.arrow_guide, 29);
        sViewsWithIds.put(R.id.iv_guide_shadow, 30);
        sViewsWithIds.put(R.id.tv_guide, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array length, one more than the highest slot (31), so index 0 and every slot
        // in sViewsWithIds fit. It must grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable is tracked. Arguments follow the
        // base constructor's parameter order, not slot order, so the second one, arrowGuide, reads
        // slot 29, where R.id.arrow_guide was put.
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[4]
            , (com.fendelix.lite.module.faceu.view.CountDownLineView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.fendelix.lite.module.live.widget.FollowingView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[30]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (com.fendelix.lite.views.RoundFrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[19]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[22]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root marked with this
        // binding, so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the first scheduled pass sees a complete
        // object.
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1 under the lock, then has the base class schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, when the flags start as all ones, and after any
     * invalidateAll. It stays true until executeBindings resets the flags to 0, and nothing else
     * writes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and value, stores nothing and returns true, since the layout declares no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    /**
     * Returns false for every change: with a local field count of 0, no observable is registered
     * that could call it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The base class calls this when a rebind requested through requestRebind runs; afterwards
     * hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
