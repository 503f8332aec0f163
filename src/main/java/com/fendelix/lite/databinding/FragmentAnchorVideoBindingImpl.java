/*
 * Builds the concrete binding. It maps six slots of the layout into views, passes five of them to
 * the parent, and keeps the root as a private RelativeLayout. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, is the only state; no view is ever written after
 * construction.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.player.ExoVideoView;
import com.facebook.login.R;

public class FragmentAnchorVideoBindingImpl extends FragmentAnchorVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because this layout includes no other layouts.
        sIncludes = null;
        // Maps view ids to slots 1 to 5; slot 0 is the root, giving the array size of 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363665, 1);
        sViewsWithIds.put(2131362698, 2);
        sViewsWithIds.put(2131362732, 3);
        // Keys slot 4 by R.id.progress_bar rather than by a literal; that slot becomes
        // progressBar.
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(2131362611, 5);
    }
    /**
     * The root view, taken from slot 0. It is kept privately because the parent exposes no field
     * for it.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; nonzero means bindings are pending.
     */
    private long mDirtyFlags = -1;

    public FragmentAnchorVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAnchorVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots feed the parent by parameter order, not by number. For example, slot 5 becomes
        // hudView and slot 1 becomes videoView.
        super(bindingComponent, root, 0
            , (TableLayout) bindings[5]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[4]
            , (ExoVideoView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once mapping is done, before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which here only clears the flag.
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
        // Ignores the id and value and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Shares the lock with invalidateAll, so a concurrent invalidate cannot be lost between
        // the check and the clear.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
