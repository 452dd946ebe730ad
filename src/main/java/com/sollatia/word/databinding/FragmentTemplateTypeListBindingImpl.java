/*
 * Concrete binding for the template-type list layout. The constructor maps four views through the
 * id table, passes the container, recycler and refresh layout to the superclass, and keeps the
 * root FrameLayout for itself. It then invalidates, so one rebind is pending. The variable setters
 * only store values and executeBindings only clears the flags, so no view is updated from the page
 * or view model here.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.BR;
import com.sollatia.word.R;

public class FragmentTemplateTypeListBindingImpl extends FragmentTemplateTypeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. These ids take slots 1 to 3, and the array is sized 4.
        sViewsWithIds.put(R.id.appPageStateContainer, 1);
        sViewsWithIds.put(R.id.refreshLayoutView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTemplateTypeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateTypeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler in slot 3 is passed before the refresh layout in slot 2 to match the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a rebind as pending, so hasPendingBindings returns true from construction until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // The page and viewModel ids are cast and stored, and any other id returns false. A
            // mismatched type for a known id throws ClassCastException.
            if (BR.page == variableId) {
                setPage((com.sollatia.word.module.templatetype.TemplateTypeListFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.sollatia.word.module.templatetype.TemplateTypeListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.templatetype.TemplateTypeListFragment Page) {
        // Stores the page only; no dirty bit is set and no rebind is requested.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.templatetype.TemplateTypeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears all bits at once, which makes hasPendingBindings false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
