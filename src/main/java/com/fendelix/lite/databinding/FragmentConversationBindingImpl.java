/*
 * Builds the concrete conversation binding from an already inflated root. sViewsWithIds lists 41
 * numeric view ids, each paired with a slot from 1 to 41. mapBindings walks the tree once and
 * fills a 42-slot array, with the root ConstraintLayout at slot 0. The private constructor then
 * casts each slot into the parent's fields, tags the root and calls invalidateAll. No variables or
 * observed fields are bound, so the only state is mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package com.fendelix.lite.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConversationBindingImpl extends FragmentConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are raw numeric view ids and the values are slots in the bindings array. A slot
        // number here must equal the index that the private constructor reads for the intended
        // field, or a view lands in the wrong field or fails its cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362596, 1);
        sViewsWithIds.put(2131363656, 2);
        sViewsWithIds.put(2131362353, 3);
        sViewsWithIds.put(2131362656, 4);
        sViewsWithIds.put(2131363567, 5);
        sViewsWithIds.put(2131363536, 6);
        sViewsWithIds.put(2131362268, 7);
        sViewsWithIds.put(2131362562, 8);
        sViewsWithIds.put(2131362770, 9);
        sViewsWithIds.put(2131363520, 10);
        sViewsWithIds.put(2131362281, 11);
        sViewsWithIds.put(2131362709, 12);
        sViewsWithIds.put(2131362666, 13);
        sViewsWithIds.put(2131362320, 14);
        sViewsWithIds.put(2131363243, 15);
        sViewsWithIds.put(2131363139, 16);
        sViewsWithIds.put(2131362254, 17);
        sViewsWithIds.put(2131362255, 18);
        sViewsWithIds.put(2131363083, 19);
        sViewsWithIds.put(2131363654, 20);
        sViewsWithIds.put(2131363666, 21);
        sViewsWithIds.put(2131362662, 22);
        sViewsWithIds.put(2131363537, 23);
        sViewsWithIds.put(2131362407, 24);
        sViewsWithIds.put(2131363713, 25);
        sViewsWithIds.put(2131362753, 26);
        sViewsWithIds.put(2131363563, 27);
        sViewsWithIds.put(2131362677, 28);
        sViewsWithIds.put(2131362668, 29);
        sViewsWithIds.put(2131362559, 30);
        sViewsWithIds.put(2131362683, 31);
        sViewsWithIds.put(2131363556, 32);
        sViewsWithIds.put(2131362564, 33);
        sViewsWithIds.put(2131363057, 34);
        sViewsWithIds.put(2131363639, 35);
        sViewsWithIds.put(2131362638, 36);
        sViewsWithIds.put(2131362465, 37);
        sViewsWithIds.put(2131362578, 38);
        sViewsWithIds.put(2131363707, 39);
        sViewsWithIds.put(2131363179, 40);
        sViewsWithIds.put(2131362781, 41);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the root slot plus the 41 id entries; a smaller count would leave the highest
        // slots out of the array that the private constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each parent-constructor argument reads its own slot. The id paired with 17 above fills
        // bindings[17], which is cast to AskGiftView and stored as askGiftView; the one paired
        // with 7 becomes the barrier. Local field count 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.fendelix.lite.module.live.widget.AskGiftView) bindings[17]
            , (com.fendelix.lite.module.live.widget.AskRechargeView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (com.fendelix.lite.module.live.widget.CountDownRing) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.fendelix.lite.module.live.widget.ClockCountDownView) bindings[24]
            , (com.fendelix.lite.module.live.widget.EmojisView) bindings[37]
            , (com.airbnb.lottie.LottieAnimationView) bindings[30]
            , (com.fendelix.lite.module.live.widget.FollowingView) bindings[8]
            , (android.widget.FrameLayout) bindings[33]
            , (com.fendelix.lite.module.live.widget.GiftsView) bindings[38]
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.fendelix.lite.module.live.widget.VideoChatInputView) bindings[36]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[41]
            , (com.fendelix.lite.module.live.widget.MockCallRechargeView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.legacy.widget.Space) bindings[16]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[40]
            , (com.fendelix.lite.views.notify.TrumpetQueueView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (com.fendelix.lite.module.live.widget.MockCallUnlockVoiceView) bindings[35]
            , (com.fendelix.lite.module.live.widget.DragVideoContainer) bindings[20]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Slot 0 is always the root that mapBindings started from; clearing its tag removes the
        // layout marker tag that was used to find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root, and invalidateAll then schedules a first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one pending bit under the lock that hasPendingBindings and
                // executeBindings also take, then requests a rebind.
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

    /**
     * Holds no variables, ignores both arguments and returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because local field count 0 means no observable ever registers a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing in this layout is bound to data, so a rebind only records that no work remains.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
