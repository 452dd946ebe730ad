/*
 * Binds the template-class layout and sends taps on its inner LinearLayout to the page object. The
 * constructor maps five views, keeps the root and the id-less LinearLayout, creates one click
 * listener with source id 1 that points back at this binding, and invalidates everything.
 * executeBindings attaches that listener only when the 0x4 bit from invalidateAll is set. Each
 * click reads the page current at that moment, so a page assigned later is used without
 * re-attaching the listener.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.BR;
import com.sollatia.word.R;

import viewclick.ViewClickBinder;

public class FragmentTemplateClassBindingImpl extends FragmentTemplateClassBinding implements com.sollatia.word.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are kept for the root and the LinearLayout, which has no id in this table,
        // so the ids take slots 2 to 4 and the array needs 5 entries.
        sViewsWithIds.put(R.id.template_tv, 2);
        sViewsWithIds.put(R.id.tem_tablayout, 3);
        sViewsWithIds.put(R.id.tem_viewpager, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public FragmentTemplateClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTemplateClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in the id table, so this view can only be reached through the
        // bindings array.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.sollatia.word.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and is the only bit executeBindings tests.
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
            if (BR.page == variableId) {
                setPage((com.sollatia.word.module.templatetype.TemplateClassFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.sollatia.word.module.templatetype.TemplateClassViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.templatetype.TemplateClassFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Sets bit 0x1 for the page. That bit alone does not re-attach the click listener,
            // which does not need it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that BR.page changed before the rebind is queued.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.templatetype.TemplateClassViewModel ViewModel) {
        // Only stores the view model; it sets no dirty bit.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running at the same time
            // marks bits on the fresh value and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x4, and 0x4 & 0x4 is nonzero, so
        // the listener is attached. After only setPage the flags are 0x1, and 0x1 & 0x4 is 0, so
        // this step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickBinder.bindClick(this.mboundView1, mCallback27, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Page != null
        boolean PageJavaLangObjectNull = false;
        // Page
        com.sollatia.word.module.templatetype.TemplateClassFragment Page = mPage;

        // mPage is read once into a local, so the null check and the call use the same object even
        // if setPage runs in between. With no page set, the tap does nothing. sourceId is not
        // checked because only listener 1 exists.
        PageJavaLangObjectNull = (Page) != (null);
        if (PageJavaLangObjectNull) {
            Page.onLayoutClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Page
    flag mapping end*/
}
