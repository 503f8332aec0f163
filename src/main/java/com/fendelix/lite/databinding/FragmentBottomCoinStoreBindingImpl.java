/*
 * Builds the concrete binding. It maps the layout into seven slots, passes six views to the
 * parent, and keeps the root ConstraintLayout privately. A single dirty flag is the only state:
 * the constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without updating any view.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBottomCoinStoreBindingImpl extends FragmentBottomCoinStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because this layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slots 1 to 6; slot 0 is the root, giving the size of 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362371, 1);
        sViewsWithIds.put(2131362983, 2);
        sViewsWithIds.put(2131362372, 3);
        sViewsWithIds.put(2131363559, 4);
        sViewsWithIds.put(2131362666, 5);
        sViewsWithIds.put(2131363059, 6);
    }
    /**
     * The root view, taken from slot 0, which the parent does not expose.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 before construction finishes and 1 after invalidateAll; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1;

    public FragmentBottomCoinStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBottomCoinStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not by number. For example, slot 1
        // becomes coinTop, slot 3 becomes coinsNum and slot 2 becomes myCoins.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, after the flag is set, so the scheduled rebind sees it as
        // dirty.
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
        // Returns true for any id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the count passed to super is 0, so this never triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock that invalidateAll also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
