/*
 * Shows one good on the member page and keeps the row's selected look in step with the good's
 * observable select flag. setViewModel sets the item bit and requests a rebind. A change of the
 * registered flag reaches onFieldChange, which sets the select bit. executeBindings takes both
 * bits under the lock, rewrites name and price only when the item bit is set, and sets the
 * selected state and background on every pass.
 */
package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ahzy.common.data.bean.GoodInfoWrap;
import com.sollatia.word.BR;
import com.sollatia.word.R;

/**
 * Binds one good of the member page (item_good): its name and price, and the row's selected look
 * from the good's observable select flag (local field 0). 0x1 select changed, 0x2 item set.
 */
public class ItemGoodBinding extends ViewDataBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @Nullable
    private GoodInfoWrap mViewModel;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x3.
     */
    private long mDirtyFlags = -1L;

    public ItemGoodBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemGoodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the select flag, registered in executeBindings as id 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 covers both the selected look and the name and price.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /** The item is BR.viewModel; BR.onItemClickListener is accepted, the adapter handles the click. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((GoodInfoWrap) variable);
            return true;
        }
        // An onItemClickListener is accepted without being stored, so the caller gets true; any
        // other id gives false.
        return BR.onItemClickListener == variableId;
    }

    public void setViewModel(@Nullable GoodInfoWrap viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public GoodInfoWrap getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is ever registered, so any other id is not handled and returns false.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodInfoWrap viewModel = mViewModel;
        ObservableBoolean select = viewModel != null ? viewModel.getSelect() : null;
        // Registered on every pass, so the listener follows the current item's flag; with no item,
        // field 0 is unregistered.
        updateRegistration(0, select);
        boolean selected = select != null && select.get();
        // A select change alone leaves the texts as they are. Flags 0x1 update only the look,
        // while 0x2 or 0x3 also rewrite the name and price.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModel != null ? viewModel.getGoodInfo().getName() : null);
            // The price text is "¥" followed by the real price's string form; with no item, both
            // texts are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModel != null ? "¥" + viewModel.getGoodInfo().getRealPrice() : null);
        }
        // Both the selected state and the colour are set on every pass, so they hold the current
        // flag after any bit, including the first bind.
        this.mboundView0.setSelected(selected);
        this.mboundView0.setBackgroundColor(getColorFromResource(this.mboundView0, selected ? R.color.member_good_selected : R.color.member_good_unselected));
    }
}
