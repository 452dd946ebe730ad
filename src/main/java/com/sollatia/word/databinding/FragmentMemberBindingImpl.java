/*
 * Binds the member-purchase layout to a MemberFragment page and a view model, mapping 17 views and
 * watching two LiveData values: the selected good and the pay channel. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into views. The page supplies the back and
 * pay click handlers through two reusable listener stubs. Two numbered callbacks route clicks on
 * the two pay-type rows through _internalCallbackOnClick to the page's payWechat or payAlipay
 * method.
 */
package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.BR;
import com.sollatia.word.R;


import viewclick.ViewClickBinder;

import visibility.VisibilityBindingAdapter;

/**
 * Implements the generated click listener interface so that the OnClickListener instances created
 * with source ids 1 and 2 call back into _internalCallbackOnClick.
 */
public class FragmentMemberBindingImpl extends FragmentMemberBinding implements com.sollatia.word.generated.callback.OnClickListener.Listener {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound value; each number is the view's slot in the
        // bindings array, after slots 0 to 7 used by the tagged bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.tv_privilege_title, 10);
        sViewsWithIds.put(R.id.ll_privilege, 11);
        sViewsWithIds.put(R.id.tv_price_title, 12);
        sViewsWithIds.put(R.id.ll_pay_type, 13);
        sViewsWithIds.put(R.id.view_bottom_pay, 14);
        sViewsWithIds.put(R.id.protocol, 15);
        sViewsWithIds.put(R.id.reCheckVip, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    private VipBackClickListener mVipBackClickListener;
    private PayClickListener mPayClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 17 views, found by tag or by
        // the sViewsWithIds slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of locally observed fields, matching ids 0 and 1 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.priceRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.sollatia.word.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.sollatia.word.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings run the 0x10 branch, which binds the static click
        // handlers and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone satisfies every mask tested in
                // executeBindings (0x14, 0x1b, 0x19, 0x1a and 0x10).
                mDirtyFlags = 0x10L;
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
        // Any other id returns false and the value is ignored.
        if (BR.page == variableId) {
            setPage((com.sollatia.word.module.mine.member.MemberFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollatia.word.module.mine.member.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.mine.member.MemberFragment Page) {
        // Only 0x4 is set, so executeBindings rebuilds the back and pay listeners but leaves the
        // view-model-driven views alone.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.mine.member.MemberViewModel ViewModel) {
        // Bit 0x8 makes the next pass re-read both LiveData getters and re-register observers on
        // whatever objects the new view model returns.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOSelectGood((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.GoodInfoWrap>) object, fieldId);
            case 1 :
                return onChangeViewModelOPayChannel((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.PayChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOSelectGood(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.GoodInfoWrap> ViewModelOSelectGood, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; bit 0x1 limits the next pass to the
        // selected-good visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOPayChannel(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.PayChannel> ViewModelOPayChannel, int fieldId) {
        // Bit 0x2 limits the next pass to the two pay-type check icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sollatia.word.module.mine.member.MemberFragment page = mPage;
        com.ahzy.common.module.mine.vip.AhzyVipViewModel viewModel = mViewModel;
        VipBackClickListener vipBackClick = null;
        PayClickListener payClick = null;
        androidx.lifecycle.LiveData<com.ahzy.common.data.bean.GoodInfoWrap> viewModelOSelectGood = null;
        com.ahzy.common.data.bean.GoodInfoWrap viewModelOSelectGoodGetValue = null;
        com.ahzy.common.data.bean.GoodInfo viewModelOSelectGoodGetValueGetGoodInfo = null;
        boolean viewModelOSelectGoodIsAlipayRenewalInverse = false;
        androidx.lifecycle.LiveData<com.ahzy.common.data.bean.PayChannel> viewModelOPayChannel = null;
        com.ahzy.common.data.bean.PayChannel viewModelOPayChannelGetValue = null;
        boolean viewModelOPayChannelEquals = false;
        boolean viewModelOPayChannelNotEquals = false;
        android.graphics.drawable.Drawable mboundView4Drawable = null;
        android.graphics.drawable.Drawable mboundView6Drawable = null;

        // Listeners are built only for a non-null page; with a null page vipBackClick and payClick
        // stay null, and bindClick receives null for both views.
        if ((dirtyFlags & 0x14L) != 0 && page != null) {
            // read page::onVipBack
            if (mVipBackClickListener == null) {
                mVipBackClickListener = new VipBackClickListener();
            }
            // The stub is created once and reused; setValue only swaps in the current page.
            vipBackClick = mVipBackClickListener.setValue(page);
            // read page::onClickPay
            if (mPayClickListener == null) {
                mPayClickListener = new PayClickListener();
            }
            payClick = mPayClickListener.setValue(page);
        }
        // 0x1b covers full rebind, view model set and either LiveData change; a bare page change
        // (0x4) skips this whole block.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oSelectGood
                    viewModelOSelectGood = viewModel.getOSelectGood();
                }
                // Called even with null so the observer moves off the previous view model's
                // LiveData; id 0 is what onFieldChange maps back to the selected good.
                updateLiveDataRegistration(0, viewModelOSelectGood);


                if (viewModelOSelectGood != null) {
                    // read viewModel.oSelectGood.getValue()
                    viewModelOSelectGoodGetValue = viewModelOSelectGood.getValue();
                }
                if (viewModelOSelectGoodGetValue != null) {
                    // read viewModel.oSelectGood.getValue().goodInfo
                    viewModelOSelectGoodGetValueGetGoodInfo = viewModelOSelectGoodGetValue.getGoodInfo();
                }


                // read !viewModel.oSelectGood.getValue().goodInfo.isAlipayRenewal
                viewModelOSelectGoodIsAlipayRenewalInverse = !(viewModelOSelectGoodGetValueGetGoodInfo != null ? viewModelOSelectGoodGetValueGetGoodInfo.isAlipayRenewal() : false);
            }

            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.oPayChannel
                    viewModelOPayChannel = viewModel.getOPayChannel();
                }
                // Id 1 is what onFieldChange maps back to the pay channel; passing null here drops
                // the old observer.
                updateLiveDataRegistration(1, viewModelOPayChannel);


                if (viewModelOPayChannel != null) {
                    // read viewModel.oPayChannel.getValue()
                    viewModelOPayChannelGetValue = viewModelOPayChannel.getValue();
                }


                // read viewModel.oPayChannel.getValue() == PayChannel.WEPAY
                viewModelOPayChannelEquals = (com.ahzy.common.data.bean.PayChannel.WEPAY == viewModelOPayChannelGetValue);
                // Both flags come from the same value, so they are always opposite: WEPAY selects
                // mboundView4 and unselects mboundView6, while null or any other channel gives the
                // reverse.
                viewModelOPayChannelNotEquals = (com.ahzy.common.data.bean.PayChannel.WEPAY != viewModelOPayChannelGetValue);
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelOPayChannelEquals) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelOPayChannelNotEquals) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // WeChat pay selected: member_ic_select, else member_ic_unselect
                mboundView4Drawable = viewModelOPayChannelEquals ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.member_ic_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.member_ic_unselect);


                // other pay channel selected: member_ic_select, else member_ic_unselect
                mboundView6Drawable = (viewModelOPayChannelNotEquals) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.member_ic_select) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.member_ic_unselect);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on a page change or full rebind, attaching the back handler to mboundView1 and
            // the pay handler to mboundView7.
            ViewClickBinder.bindClick(this.mboundView1, vipBackClick, null);
            ViewClickBinder.bindClick(this.mboundView7, payClick, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These bindings take no variable input, so only the full-rebind bit 0x10 triggers
            // them.
            ViewClickBinder.setGapAdapter(this.mboundView3, 9f);
            ViewClickBinder.bindClick(this.mboundView3, mCallback6, null);
            ViewClickBinder.setGapAdapter(this.mboundView5, 9f);
            ViewClickBinder.bindClick(this.mboundView5, mCallback7, null);
            VisibilityBindingAdapter.bindVisible(this.priceRecyclerView, true, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hides the mboundView3 row, the one wired to payWechat, when the selected good is a
            // renewal.
            VisibilityBindingAdapter.bindVisible(this.mboundView3, viewModelOSelectGoodIsAlipayRenewalInverse, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs on a view model change, a pay channel change or a full rebind, using the
            // drawables chosen above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Drawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Drawable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean mPageJavaLangObjectNull = false;
        switch(sourceId) {
            // Source id 1 is mCallback6 on mboundView3; the page is read once into a local and
            // checked, so a click while no page is set does nothing.
            case 1: {
                // localize variables for thread safety
                com.sollatia.word.module.mine.member.MemberFragment page = mPage;

                // is page != null
                mPageJavaLangObjectNull = (page) != (null);
                if (mPageJavaLangObjectNull) {
                    page.payWechat();
                }
                break;
            }
            // Source id 2 is mCallback7 on mboundView5 and leads to payAlipay under the same null
            // check.
            case 2: {
                // localize variables for thread safety
                com.sollatia.word.module.mine.member.MemberFragment page = mPage;

                // is page != null
                mPageJavaLangObjectNull = (page) != (null);
                if (mPageJavaLangObjectNull) {
                    page.payAlipay();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class VipBackClickListener implements View.OnClickListener{
        public com.sollatia.word.module.mine.member.MemberFragment page;

        /**
         * Returns null for a null page, so the caller binds no listener rather than one whose
         * onClick would dereference null.
         */
        public VipBackClickListener setValue(com.sollatia.word.module.mine.member.MemberFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.page.onVipBack(arg0);
        }
    }
    public static class PayClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.member.MemberFragment page;

        /**
         * Same null rule as VipBackClickListener.setValue; onClick forwards the clicked view to
         * page.onClickPay.
         */
        public PayClickListener setValue(com.sollatia.word.module.mine.member.MemberFragment page) {
            this.page = page;
            return page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.page.onClickPay(arg0);
        }
    }
}
