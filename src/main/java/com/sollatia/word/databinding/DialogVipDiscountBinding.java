/*
 * Gives the member page's discount dialog typed references to its close button, its price texts,
 * its hour, minute and second texts and its open button. The three variables (view model, goods
 * entry and page) can be set through setVariable or their setters and read back. Nothing copies
 * them into the views, so no binding is ever pending and executeBindings does nothing.
 */
package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ahzy.common.data.bean.GoodInfo;
import com.sollatia.word.BR;
import com.sollatia.word.R;
import com.sollatia.word.module.mine.member.MemberFragment;
import com.sollatia.word.module.mine.member.MemberViewModel;

/**
 * The member page's discount dialog (dialog_vip_discount). Nothing is bound by expression: the page
 * writes the price and the countdown into the views itself.
 */
public class DialogVipDiscountBinding extends ViewDataBinding {

    /**
     * View id to array slot, 1 to 7; slot 0 is the root, hence 8 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_close, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_original_price, 3);
        sViewsWithIds.put(R.id.tv_hour, 4);
        sViewsWithIds.put(R.id.tv_min, 5);
        sViewsWithIds.put(R.id.tv_sec, 6);
        sViewsWithIds.put(R.id.iv_open_discount, 7);
    }
    @NonNull
    public final android.widget.ImageView imClose;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView tvHour;
    @NonNull
    public final android.widget.TextView tvMin;
    @NonNull
    public final android.widget.TextView tvSec;
    @NonNull
    public final android.widget.TextView ivOpenDiscount;
    @Nullable
    private MemberViewModel mViewModel;
    @Nullable
    private GoodInfo mGoodInfo;
    @Nullable
    private MemberFragment mPage;

    public DialogVipDiscountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogVipDiscountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields: this binding watches no observable values.
        super(bindingComponent, root, 0);
        this.imClose = (android.widget.ImageView) bindings[1];
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvOriginalPrice = (android.widget.TextView) bindings[3];
        this.tvHour = (android.widget.TextView) bindings[4];
        this.tvMin = (android.widget.TextView) bindings[5];
        this.tvSec = (android.widget.TextView) bindings[6];
        this.ivOpenDiscount = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        // With the root's layout tag cleared, the binding is stored on the root so it can be
        // looked up from the view.
        setRootTag(root);
    }

    /**
     * Nothing is bound, so there is no state to reset or rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Accepts only viewModel, goodInfo and page and returns true for them; any other id returns
     * false. A value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) setViewModel((MemberViewModel) variable);
        else if (BR.goodInfo == variableId) setGoodInfo((GoodInfo) variable);
        else if (BR.page == variableId) setPage((MemberFragment) variable);
        else return false;
        return true;
    }

    public void setViewModel(@Nullable MemberViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public MemberViewModel getViewModel() {
        return mViewModel;
    }

    public void setGoodInfo(@Nullable GoodInfo goodInfo) {
        this.mGoodInfo = goodInfo;
    }

    @Nullable
    public GoodInfo getGoodInfo() {
        return mGoodInfo;
    }

    public void setPage(@Nullable MemberFragment page) {
        this.mPage = page;
    }

    @Nullable
    public MemberFragment getPage() {
        return mPage;
    }

    /**
     * Returning false tells the library that no change here needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, as no view depends on a variable.
     */
    @Override
    protected void executeBindings() {
    }
}
