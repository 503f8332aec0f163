/*
 * Builds the concrete binding. It maps the layout into a five-slot array, passes four views to the
 * parent, and keeps the root ConstraintLayout privately. Its only state is a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.Toolbar;
import com.fendelix.lite.views.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public class FragmentBillingDetailBindingImpl extends FragmentBillingDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because there are no included layouts.
        sIncludes = null;
        // Maps view ids to slots 1 to 4; slot 0 is the root, hence the size 5 given to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363227, 1);
        sViewsWithIds.put(2131363181, 2);
        sViewsWithIds.put(2131362440, 3);
        sViewsWithIds.put(2131363680, 4);
    }
    /**
     * The root view, taken from slot 0; the parent has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, then becomes 1 when the constructor calls invalidateAll, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentBillingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBillingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, slot 3 becomes divider and
        // slot 1 becomes toolBar.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[1]
            , (RtlViewPager) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // that rebind runs.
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
        // Takes any id and value without storing them and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super, no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, inside the same lock as invalidateAll; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
