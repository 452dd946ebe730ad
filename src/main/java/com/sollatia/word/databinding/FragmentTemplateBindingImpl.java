/*
 * Concrete binding for the template layout. The constructor maps the inflated views into a
 * four-slot array through the id table, passes the banner, tab layout and view pager to the
 * superclass, and starts with a full invalidation. The page and view-model setters only store
 * their objects, and executeBindings only clears the dirty flags. Assigning either variable
 * therefore changes no view by itself.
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

public class FragmentTemplateBindingImpl extends FragmentTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root FrameLayout. These three ids fill slots 1 to 3 in the same order
        // the superclass constructor takes them.
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.tab_top_layout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
            // Dispatches on the BR id: page and viewModel are cast to their types and stored, and
            // any other id returns false without changing state. Passing an object of the wrong
            // type for a known id throws ClassCastException.
            if (BR.page == variableId) {
                setPage((com.sollatia.word.module.template.TemplateFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.sollatia.word.module.template.TemplateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.template.TemplateFragment Page) {
        // Only stores the page; it sets no dirty bit and requests no rebind.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.template.TemplateViewModel ViewModel) {
        // Only stores the view model; nothing here reads it back for a view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, because no bit selects any view work in this class.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
