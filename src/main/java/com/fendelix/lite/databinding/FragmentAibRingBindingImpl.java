/*
 * Builds the concrete binding. It maps the layout's views into a 20-slot array, hands them by
 * position to the abstract parent, and keeps a single dirty flag. There are no binding variables
 * or observed fields, so invalidateAll, executeBindings and hasPendingBindings only move that flag
 * between set and clear. Construction ends by marking the binding dirty, which asks the base class
 * to schedule a rebind. That rebind clears the flag without touching any view.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.drawee.view.SimpleDraweeView;

public class FragmentAibRingBindingImpl extends FragmentAibRingBinding {

    /**
     * Stays null because there are no included layouts, so mapping covers only views in this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slots run 1 to 19 and slot 0
        // holds the root, which is why the array size below is 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362660, 1);
        sViewsWithIds.put(2131363653, 2);
        sViewsWithIds.put(2131362790, 3);
        sViewsWithIds.put(2131362653, 4);
        sViewsWithIds.put(2131363671, 5);
        sViewsWithIds.put(2131362700, 6);
        sViewsWithIds.put(2131363567, 7);
        sViewsWithIds.put(2131362754, 8);
        sViewsWithIds.put(2131362670, 9);
        sViewsWithIds.put(2131363536, 10);
        sViewsWithIds.put(2131363584, 11);
        sViewsWithIds.put(2131363515, 12);
        sViewsWithIds.put(2131362589, 13);
        sViewsWithIds.put(2131362762, 14);
        sViewsWithIds.put(2131362688, 15);
        sViewsWithIds.put(2131363140, 16);
        sViewsWithIds.put(2131362750, 17);
        sViewsWithIds.put(2131363682, 18);
        sViewsWithIds.put(2131363548, 19);
    }

    /**
     * Starts at -1 with all bits set, then the constructor's invalidateAll replaces it with 1. Any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public FragmentAibRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 20-slot array using sViewsWithIds. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAibRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, so the slot numbers are out of
        // sequence. For example, slot 13 becomes guideBottom and slot 1 becomes ivBg.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[13]
            , (SimpleDraweeView) bindings[4]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (SimpleDraweeView) bindings[6]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (Space) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (ExoVideoView) bindings[2]
            , (ImageView) bindings[5]
            , (LottieAnimationView) bindings[18]
            );
        // Clears the root's tag once mapping is done. setRootTag then records this binding on the
        // root so it can be found from that view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, so the flag is already 1 when the rebind is requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1, so this returns true until executeBindings
            // runs and sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed to super is 0, so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
