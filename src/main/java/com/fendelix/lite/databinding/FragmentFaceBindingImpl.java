/*
 * Concrete binding for the face layout. It maps the view tree into 25 slots, including two nested
 * bindings created from included sub-layouts, and passes them to FragmentFaceBinding. The nested
 * loading and cover bindings are registered as observed local fields 0 and 1, so a whole-object
 * change in either sets a bit in mDirtyFlags and triggers a rebind of this parent. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children, so the
 * parent and its includes are handled together.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFaceBindingImpl extends FragmentFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares includes inside the view at slot 1. The two named sub-layouts become nested
        // bindings at slots 2 and 3, built from the layout ids listed in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, 
            new String[] {"layout_face_loading", "layout_face_cover"},
            new int[] {2, 3},
            new int[] {2131558685,
                2131558684});
        // Maps view ids to slots 4 through 24. Slots 0 to 3 hold the root, the container at slot 1
        // and the two includes, giving the 25 entries requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362596, 4);
        sViewsWithIds.put(2131362531, 5);
        sViewsWithIds.put(2131362593, 6);
        sViewsWithIds.put(2131363659, 7);
        sViewsWithIds.put(2131362741, 8);
        sViewsWithIds.put(2131362725, 9);
        sViewsWithIds.put(2131362672, 10);
        sViewsWithIds.put(2131363664, 11);
        sViewsWithIds.put(2131363658, 12);
        sViewsWithIds.put(2131362312, 13);
        sViewsWithIds.put(2131362311, 14);
        sViewsWithIds.put(2131362726, 15);
        sViewsWithIds.put(2131362673, 16);
        sViewsWithIds.put(2131362739, 17);
        sViewsWithIds.put(2131363070, 18);
        sViewsWithIds.put(2131362998, 19);
        sViewsWithIds.put(2131362999, 20);
        sViewsWithIds.put(2131362466, 21);
        sViewsWithIds.put(2131362702, 22);
        sViewsWithIds.put(2131363572, 23);
        sViewsWithIds.put(2131363244, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots for loading (field 0) and cover (field
        // 1). A wrong cast at any slot throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (com.fendelix.lite.databinding.LayoutFaceCoverBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.fendelix.lite.module.faceu.view.FaceLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.legacy.widget.Space) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (com.fendelix.lite.module.faceu.player.ShowVideoWrapPlayer) bindings[8]
            , (com.fendelix.lite.databinding.LayoutFaceLoadingBinding) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.fendelix.lite.views.RoundFrameLayout) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Marks this binding as the container of each included binding, so rebind requests from
        // the children go through this parent.
        setContainedBinding(this.cover);
        setContainedBinding(this.loading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Slots 0 and 1 are kept privately here; clearing their tags removes the markers that
        // mapBindings used to find them.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the invalidate-all bit, while bits 0 and 1 belong to loading and
                // cover. This assignment replaces any field bits already set.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so a full rebind also refreshes the included layouts.
        loading.invalidateAll();
        cover.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (loading.hasPendingBindings()) {
            return true;
        }
        if (cover.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to both includes so they use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
        cover.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order fixed in the constructor: 0 is loading and 1 is cover.
        // Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((com.fendelix.lite.databinding.LayoutFaceLoadingBinding) object, fieldId);
            case 1 :
                return onChangeCover((com.fendelix.lite.databinding.LayoutFaceCoverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(com.fendelix.lite.databinding.LayoutFaceLoadingBinding LoadingObj, int fieldId) {
        // fieldId 0 means the whole loading binding changed. Setting bit 0x1 and returning true
        // lets ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCover(com.fendelix.lite.databinding.LayoutFaceCoverBinding CoverObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs to cover. For example, a cover change on a clean binding
                    // leaves mDirtyFlags at 0x2, and a later loading change makes it 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, and both children are executed whether or
            // not any bit was set.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings immediately, loading first and then
        // cover.
        executeBindingsOn(loading);
        executeBindingsOn(cover);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): cover
        flag mapping end*/
}
