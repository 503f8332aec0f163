/*
 * Builds the face cover binding from an eight-slot array: slot 0 is the FrameLayout root, and
 * slots 1 to 7 are the views registered in sViewsWithIds, each cast to its widget type and handed
 * to the base constructor. It then records itself on the root and sets one dirty bit.
 * executeBindings only clears that bit, so nothing in the views changes after construction.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Concrete binding for layout_face_cover with no bound variables.
 */
public class LayoutFaceCoverBindingImpl extends LayoutFaceCoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order in which ids are put here, and they must agree with the
        // indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_space, 1);
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.tv_start, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.iv_anim, 5);
        sViewsWithIds.put(R.id.circle, 6);
        sViewsWithIds.put(R.id.lottie, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutFaceCoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutFaceCoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, so slot 6 (circle) comes first and
        // slot 1 (headSpace) second. A cast fails if the layout's view with that id is of another
        // type.
        super(bindingComponent, root, 0
            , (com.fendelix.lite.views.CircleScaleView) bindings[6]
            , (androidx.legacy.widget.Space) bindings[1]
            , (com.fendelix.lite.views.RippleBackground) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
