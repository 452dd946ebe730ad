/*
 * Fills the preview page's title, file size and picture from the template held by the view model,
 * using a dirty-flag scheme. Setters and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object's lock before writing
 * the views. Only the view model bit (0x2) and the invalidate-all bit (0x4) lead to view writes;
 * setting the page stores it without marking anything. No observable field is registered, so later
 * edits inside the template reach the views only when the view model is set again or everything is
 * invalidated.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.BR;
import com.sollatia.word.R;

/**
 * Binds the preview page: title, size and picture of viewModel.template. The template does not
 * change, so only setting the view model (or a full rebind) writes the views.
 */
public class FragmentPreviewBindingImpl extends FragmentPreviewBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each plain view id to its slot in the bindings array; mapBindings puts the view
        // found by that id into that slot.
        sViewsWithIds = new SparseIntArray();
        // Slots 1-3 are the bound views (tags binding_1..3); these are found by id.
        sViewsWithIds.put(R.id.document_back, 4);
        sViewsWithIds.put(R.id.math_tv, 5);
        sViewsWithIds.put(R.id.ll_pic, 6);
        sViewsWithIds.put(R.id.vip_tv, 7);
        sViewsWithIds.put(R.id.vip_tv2, 8);
        sViewsWithIds.put(R.id.look_tv, 9);
        sViewsWithIds.put(R.id.tv_look_title, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus ten slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the slot the view was mapped to, and the cast order must match
     * the parent constructor's parameters. Passing 0 local fields fits the fact that nothing
     * observable is registered.
     */
    private FragmentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings found these views by their binding tags; the tags are cleared now that the
        // views are held in fields.
        this.imFile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFileSize.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get written even if no view model is ever set; in
        // that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough, because executeBindings tests
                // 0x6 and so treats it like a view model change.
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
            // Id 18 routes to setPage and 22 to setViewModel.
            if (BR.page == variableId) {
                // A value of the wrong type throws ClassCastException here instead of returning
                // false.
                setPage((com.sollatia.word.module.preview.PreviewFragment) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.sollatia.word.module.preview.PreviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.preview.PreviewFragment Page) {
        // No view reads the page: a plain store.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.preview.PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls in a row end in one bind of the combined bits.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observables (its local field count is
        // 0), so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means any bit set during this bind
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollatia.word.module.preview.PreviewViewModel viewModel = mViewModel;
        com.sollatia.word.data.bean.Template viewModelTemplate = null;
        java.lang.String viewModelTemplateName = null;
        java.lang.String viewModelTemplateSize = null;
        java.lang.String viewModelTemplatePicture = null;
        java.lang.String pictureUrl = null;

        // A viewModel change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.template
                    viewModelTemplate = viewModel.getTemplate();
                }
                // With a null view model or a null template every local stays null. The views are
                // then written with null: empty title and size, and bindImageUrl gets a null URL.
                if (viewModelTemplate != null) {
                    viewModelTemplateName = viewModelTemplate.getName();
                    viewModelTemplateSize = viewModelTemplate.getSize();
                    viewModelTemplatePicture = viewModelTemplate.getPicture();
                }
                // A null picture skips ApiClient, so pictureUrl stays null.
                if (viewModelTemplatePicture != null) {
                    // The picture is a path of the document server.
                    pictureUrl = com.sollatia.word.data.net.ApiClient.INSTANCE.url(this.imFile.getContext(), viewModelTemplatePicture);
                }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTemplateName);
            // A null size gives null text rather than the prefix alone. A size such as 12KB is
            // shown as the fixed prefix followed by 12KB.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileSize, viewModelTemplateSize == null ? null : "\u6587\u4ef6\u5927\u5c0f\uff1a" + viewModelTemplateSize);
            // This runs on every view model change or full rebind, even when pictureUrl is null,
            // so the image adapter always receives the current value.
            imageloader.ImageBindingAdapter.bindImageUrl(this.imFile, pictureUrl, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
