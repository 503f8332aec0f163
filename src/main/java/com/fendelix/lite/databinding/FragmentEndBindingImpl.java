/*
 * Concrete binding for a layout whose views carry no binding expressions. It maps the inflated
 * view tree into a slot array, hands the typed views to FragmentEndBinding's constructor, and
 * keeps only a dirty-flag word. invalidateAll, hasPendingBindings and executeBindings coordinate
 * through that word under the object's lock. executeBindings has nothing to write to the views, so
 * a rebind only clears the flag.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEndBindingImpl extends FragmentEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root
        // ConstraintLayout, so the indexes here run from 1 to 15, which is why 16 slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362660, 1);
        sViewsWithIds.put(2131362656, 2);
        sViewsWithIds.put(2131363567, 3);
        sViewsWithIds.put(2131363558, 4);
        sViewsWithIds.put(2131362346, 5);
        sViewsWithIds.put(2131363543, 6);
        sViewsWithIds.put(2131363542, 7);
        sViewsWithIds.put(2131362783, 8);
        sViewsWithIds.put(2131363523, 9);
        sViewsWithIds.put(2131363522, 10);
        sViewsWithIds.put(2131363555, 11);
        sViewsWithIds.put(2131363554, 12);
        sViewsWithIds.put(2131363517, 13);
        sViewsWithIds.put(2131363516, 14);
        sViewsWithIds.put(2131362300, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 16-entry array using sIncludes, which is null
        // because there are no included layouts, and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. Each cast
        // must match the view type at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind lookup of the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate-all bit (0x1), replacing whatever was set, under the
                // same lock executeBindings uses to clear it. requestRebind then schedules
                // executeBindings.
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
        // No observable fields are registered (local field count 0), so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
