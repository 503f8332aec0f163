/*
 * Builds a RemainTimeLayoutBinding for the remain_time_layout tree, whose FrameLayout root holds
 * ten views found by id, among them a SectorProgressView from the app's live module. The public
 * constructor asks mapBindings for an 11-slot array using the id table below. The private one
 * passes slots 1 to 10 in order into the base constructor and keeps the root. The dirty-flag
 * methods only record whether the single requested rebind has run, because the binding carries no
 * variables.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Concrete binding for remain_time_layout with no bound variables.
 */
public class RemainTimeLayoutBindingImpl extends RemainTimeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are numbered 1 to 10 in table order and slot 0 is the root, which gives the array
        // size of 11; a new id means raising that size and extending the constructor call
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coins_parent, 1);
        sViewsWithIds.put(R.id.count_down_view, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.my_coins, 4);
        sViewsWithIds.put(R.id.sector_progress, 5);
        sViewsWithIds.put(R.id.tv_coins_num, 6);
        sViewsWithIds.put(R.id.tv_continue, 7);
        sViewsWithIds.put(R.id.tv_count_down, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RemainTimeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RemainTimeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in ascending order, from bindings[1] (coins_parent,
        // cast to LinearLayout) to bindings[10] (tv_title). A view of another type under any of
        // these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.fendelix.lite.module.live.widget.SectorProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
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
