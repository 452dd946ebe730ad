/*
 * Binds the "mine" screen layout to a MineFragment (the page) and a MineViewModel. Setters and
 * user LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits and refreshes only the views whose inputs changed. All click handling
 * goes to the page: eight reusable listener holders forward row taps to page methods, and three
 * numbered callbacks route the Word, PPT and Excel tiles through _internalCallbackOnClick to
 * onClickDocumentType. The view model supplies the observed user, whose value decides the avatar,
 * name, login hint, VIP badge background and VIP text.
 */
package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollatia.word.BR;
import com.sollatia.word.R;

/**
 * Implements the callback Listener interface so the three numbered click callbacks made in the
 * constructor arrive in _internalCallbackOnClick with their source id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.sollatia.word.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; each id maps to its slot (17 to 19) in
        // the bindings array, and the constructor hands those slots to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.im_add_document, 17);
        sViewsWithIds.put(R.id.ll_word_tab, 18);
        sViewsWithIds.put(R.id.tv_app_version, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView11 to mboundView16 are the rows wired in the 0xa block to the contact, feedback,
     * agreement, policy, update and account-setting handlers.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView13;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    /**
     * Shown only while the view model holds no user.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * VIP badge: its background follows VIP status, it is hidden when the VIP switch is off, and
     * taps go to onClickVip.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    /**
     * mCallback16 to mCallback18 carry source ids 1 to 3, which pick the document type in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * One lazily created holder per page click handler; executeBindings reuses the same instance
     * and only swaps the page it points at, so binding a new page does not allocate new listeners.
     */
    private FragmentMineBindingImpl.PolicyClickListener mPageOnClickPolicyAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.AgreementClickListener mPageOnClickAgreementAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.UpdateClickListener mPageOnClickUpdateAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.FeedbackClickListener mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.ContactClickListener mPageOnClickContactAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.AccountSettingClickListener mPageOnClickAccountSettingAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.LoginClickListener mPageOnClickLoginAndroidViewViewOnClickListener;
    private FragmentMineBindingImpl.VipClickListener mPageOnClickVipAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 20-slot array (indices 0 to 19) from the
        // bound views and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only viewModel.oUser at local id
        // 0; the cast order must match the base class constructor parameters.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Tags that exist only so mapBindings can locate bound views are cleared once the views
        // are held in fields.
        this.imLogo.setTag(null);
        this.imMineVipContent.setTag(null);
        this.layoutUser.setTag(null);
        this.llExcel.setTag(null);
        this.llPpt.setTag(null);
        this.llWord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvUserName.setTag(null);
        this.tvVip.setTag(null);
        // Links the root view to this binding so a later bind on the same root finds it.
        setRootTag(root);
        // listeners
        mCallback16 = new com.sollatia.word.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.sollatia.word.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.sollatia.word.generated.callback.OnClickListener(this, 3);
        // Sets the invalidate-all bit so the first executeBindings fills every view, including the
        // 0x8-only block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x8 alone is enough: every block in executeBindings
                // tests a mask that contains 0x8, except 0x10 and 0x80, which are derived during
                // the pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or LiveData change has not yet reached the views.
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
            setPage((com.sollatia.word.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.sollatia.word.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.sollatia.word.module.mine.MineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.sollatia.word.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOUser((androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOUser(androidx.lifecycle.MutableLiveData<com.ahzy.common.data.bean.User> ViewModelOUser, int fieldId) {
        // fieldId 0 signals a changed LiveData value: set bit 0x1 and return true so a rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false, so a null viewModel or null user leaves the views in the
        // logged-out, non-VIP state.
        java.lang.String viewModelVipDate = null;
        java.lang.String stringValueOfVipDate3Daozhi = null;
        java.lang.String viewModelVipDateDaozhi = null;
        // Fallback VIP line shown whenever the user is not VIP.
        java.lang.String tvVipAndroidStringUserVipDec = "开通会员立享专属特权";
        boolean pageIsVipKTvVipAndroidStringMineVipOpenedLTrue = false;
        com.sollatia.word.module.mine.MineFragment page = mPage;
        com.sollatia.word.module.mine.MineViewModel viewModel = mViewModel;
        java.lang.String viewModelUserNickName = null;
        com.ahzy.common.data.bean.User viewModelOUserGetValue = null;
        androidx.lifecycle.LiveData<com.ahzy.common.data.bean.User> viewModelOUser = null;
        FragmentMineBindingImpl.PolicyClickListener pageOnClickPolicyAndroidViewViewOnClickListener = null;
        FragmentMineBindingImpl.AgreementClickListener pageOnClickAgreementAndroidViewViewOnClickListener = null;
        boolean pageIsVip = false;
        FragmentMineBindingImpl.UpdateClickListener pageOnClickUpdateAndroidViewViewOnClickListener = null;
        boolean pageIsVipKViewModelVipDate3DaozhiVariableNull = false;
        FragmentMineBindingImpl.FeedbackClickListener pageOnClickFeedbackAndroidViewViewOnClickListener = null;
        FragmentMineBindingImpl.ContactClickListener pageOnClickContactAndroidViewViewOnClickListener = null;
        FragmentMineBindingImpl.AccountSettingClickListener pageOnClickAccountSettingAndroidViewViewOnClickListener = null;
        android.graphics.drawable.Drawable pageIsVipKTvVipAndroidStringMineVipOpenedLTrueMboundView7AndroidDrawableMineVipOpenMboundView7AndroidDrawableMineVip = null;
        java.lang.String viewModelAvatarUrl = null;
        FragmentMineBindingImpl.LoginClickListener pageOnClickLoginAndroidViewViewOnClickListener = null;
        FragmentMineBindingImpl.VipClickListener pageOnClickVipAndroidViewViewOnClickListener = null;

        // 0xa means the page changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null page every listener local stays null, so the bindClick calls below
                // receive null.
                if (page != null) {
                    // read page.onClickVip
                    pageOnClickVipAndroidViewViewOnClickListener = (((mPageOnClickVipAndroidViewViewOnClickListener == null) ? (mPageOnClickVipAndroidViewViewOnClickListener = new FragmentMineBindingImpl.VipClickListener()) : mPageOnClickVipAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickPolicy
                    pageOnClickPolicyAndroidViewViewOnClickListener = (((mPageOnClickPolicyAndroidViewViewOnClickListener == null) ? (mPageOnClickPolicyAndroidViewViewOnClickListener = new FragmentMineBindingImpl.PolicyClickListener()) : mPageOnClickPolicyAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickLogin
                    pageOnClickLoginAndroidViewViewOnClickListener = (((mPageOnClickLoginAndroidViewViewOnClickListener == null) ? (mPageOnClickLoginAndroidViewViewOnClickListener = new FragmentMineBindingImpl.LoginClickListener()) : mPageOnClickLoginAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickContact
                    pageOnClickContactAndroidViewViewOnClickListener = (((mPageOnClickContactAndroidViewViewOnClickListener == null) ? (mPageOnClickContactAndroidViewViewOnClickListener = new FragmentMineBindingImpl.ContactClickListener()) : mPageOnClickContactAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickAccountSetting
                    pageOnClickAccountSettingAndroidViewViewOnClickListener = (((mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) ? (mPageOnClickAccountSettingAndroidViewViewOnClickListener = new FragmentMineBindingImpl.AccountSettingClickListener()) : mPageOnClickAccountSettingAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickFeedback
                    pageOnClickFeedbackAndroidViewViewOnClickListener = (((mPageOnClickFeedbackAndroidViewViewOnClickListener == null) ? (mPageOnClickFeedbackAndroidViewViewOnClickListener = new FragmentMineBindingImpl.FeedbackClickListener()) : mPageOnClickFeedbackAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickAgreement
                    pageOnClickAgreementAndroidViewViewOnClickListener = (((mPageOnClickAgreementAndroidViewViewOnClickListener == null) ? (mPageOnClickAgreementAndroidViewViewOnClickListener = new FragmentMineBindingImpl.AgreementClickListener()) : mPageOnClickAgreementAndroidViewViewOnClickListener).setValue(page));
                    // read page.onClickUpdate
                    pageOnClickUpdateAndroidViewViewOnClickListener = (((mPageOnClickUpdateAndroidViewViewOnClickListener == null) ? (mPageOnClickUpdateAndroidViewViewOnClickListener = new FragmentMineBindingImpl.UpdateClickListener()) : mPageOnClickUpdateAndroidViewViewOnClickListener).setValue(page));
                }

        }
        // 0xd means the user LiveData changed, a new view model was set, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.oUser
                        viewModelOUser = viewModel.getOUser();
                    }
                    // Runs even with null: it points local field 0 at the current LiveData, so
                    // swapping the view model moves observation to the new user, and null drops
                    // observation.
                    updateLiveDataRegistration(0, viewModelOUser);


                    if (viewModelOUser != null) {
                        // read viewModel.oUser.getValue()
                        viewModelOUserGetValue = viewModelOUser.getValue();
                    }


                    // read viewModel.oUser.getValue() == null
                    pageIsVipKViewModelVipDate3DaozhiVariableNull = (viewModelOUserGetValue) == (null);
                // Records null or non-null in the local snapshot; bit 0x10 then gates the nickname
                // read below.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(pageIsVipKViewModelVipDate3DaozhiVariableNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // A null user leaves pageIsVip false and the avatar URL null.
                    if (viewModelOUserGetValue != null) {
                        // read viewModel.oUser.getValue().getMStatus()
                        pageIsVip = viewModelOUserGetValue.getMStatus();
                        // read viewModel.oUser.getValue().getAvatarUrl()
                        viewModelAvatarUrl = viewModelOUserGetValue.getAvatarUrl();
                    }
                // For a VIP user bit 0x80 is set, which gates the expiry text built below.
                if((dirtyFlags & 0xdL) != 0) {
                    if(pageIsVip) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                pageIsVipKTvVipAndroidStringMineVipOpenedLTrue = pageIsVip;
                // read isVip ? @drawable/mine_vip_open : @drawable/mine_vip_not_open
                pageIsVipKTvVipAndroidStringMineVipOpenedLTrueMboundView7AndroidDrawableMineVipOpenMboundView7AndroidDrawableMineVip = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), ((pageIsVip) ? (R.drawable.mine_vip_open) : (R.drawable.mine_vip_not_open)));
        }
        // The nickname is only needed for a non-null user; for a null user tvUserName shows the
        // login literal instead.
        if ((dirtyFlags & 0x10L) != 0) {

                    if (viewModelOUserGetValue != null) {
                        // read viewModel.oUser.getValue().getNickName()
                        viewModelUserNickName = viewModelOUserGetValue.getNickName();
                    }
        }
        // VIP users only: the text is the prefix literal, then viewModel.getVipDate(), then the
        // suffix literal, and tvVip shows it in place of the fallback line.
        if ((dirtyFlags & 0x80L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getVipDate()
                            viewModelVipDate = viewModel.getVipDate();
                        }


                            // read viewModel.getVipDate() + "到期"
                            viewModelVipDateDaozhi = (viewModelVipDate) + ("到期");
                            // read "会员特权于：" + (viewModel.getVipDate() + "到期")
                            stringValueOfVipDate3Daozhi = ("\u4f1a\u5458\u7279\u6743\u4e8e\uff1a") + (viewModelVipDateDaozhi);
        }

        // Refreshes the user-dependent views: mboundView2 is visible only when there is no user,
        // tvUserName shows the login literal or the nickname, and tvVip shows the expiry text or
        // the fallback.
        if ((dirtyFlags & 0xdL) != 0) {

            imageloader.ImageBindingAdapter.bindImageUrl(this.imLogo, viewModelAvatarUrl, null, null);
            visibility.VisibilityBindingAdapter.bindVisible(this.mboundView2, pageIsVipKViewModelVipDate3DaozhiVariableNull, null, null, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, pageIsVipKTvVipAndroidStringMineVipOpenedLTrueMboundView7AndroidDrawableMineVipOpenMboundView7AndroidDrawableMineVip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, pageIsVipKViewModelVipDate3DaozhiVariableNull ? "立即登录" : viewModelUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVip, pageIsVipKTvVipAndroidStringMineVipOpenedLTrue ? stringValueOfVipDate3Daozhi : tvVipAndroidStringUserVipDec);
        }
        // Runs only on invalidate-all, so isVipHidden is read on the first bind and after
        // invalidateAll, not on later user changes.
        if ((dirtyFlags & 0x8L) != 0) {

            visibility.VisibilityBindingAdapter.bindVisible(this.imMineVipContent, !com.ahzy.common.util.AppSwitchUtil.INSTANCE.isVipHidden(), null, null, null);
            // Each tile gets a 0.8 press scale and then its numbered callback: Excel 3, PPT 2,
            // Word 1.
            com.sollatia.word.data.adapter.MainAdapterKt.bindClickScale(this.llExcel, 0.8f);
            viewclick.ViewClickBinder.bindClick(this.llExcel, mCallback18, null);
            com.sollatia.word.data.adapter.MainAdapterKt.bindClickScale(this.llPpt, 0.8f);
            viewclick.ViewClickBinder.bindClick(this.llPpt, mCallback17, null);
            com.sollatia.word.data.adapter.MainAdapterKt.bindClickScale(this.llWord, 0.8f);
            viewclick.ViewClickBinder.bindClick(this.llWord, mCallback16, null);
            visibility.VisibilityBindingAdapter.bindVisible(this.mboundView7, !com.ahzy.common.util.AppSwitchUtil.INSTANCE.isVipHidden(), null, null, null);
            visibility.VisibilityBindingAdapter.bindVisible(this.tvVip, !com.ahzy.common.util.AppSwitchUtil.INSTANCE.isVipHidden(), null, null, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Rebinds each row's click to the holder for the current page, or to null when no page
            // is set.
            viewclick.ViewClickBinder.bindClick(this.layoutUser, pageOnClickLoginAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView11, pageOnClickContactAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView12, pageOnClickFeedbackAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView13, pageOnClickAgreementAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView14, pageOnClickPolicyAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView15, pageOnClickUpdateAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView16, pageOnClickAccountSettingAndroidViewViewOnClickListener, null);
            viewclick.ViewClickBinder.bindClick(this.mboundView7, pageOnClickVipAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class PolicyClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        /**
         * Returns null for a null page, so bindClick receives no listener instead of one with
         * nothing to call; otherwise it returns the same holder for reuse.
         */
        public PolicyClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickPolicy(arg0); 
        }
    }
    /**
     * Bound to mboundView13; forwards taps to page.onClickAgreement.
     */
    public static class  AgreementClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public  AgreementClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickAgreement(arg0); 
        }
    }
    /**
     * Bound to mboundView15; forwards taps to page.onClickUpdate.
     */
    public static class UpdateClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public UpdateClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickUpdate(arg0); 
        }
    }
    /**
     * Bound to mboundView12; forwards taps to page.onClickFeedback.
     */
    public static class  FeedbackClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public  FeedbackClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickFeedback(arg0); 
        }
    }
    /**
     * Bound to mboundView11; forwards taps to page.onClickContact.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public ContactClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickContact(arg0); 
        }
    }
    /**
     * Bound to mboundView16; forwards taps to page.onClickAccountSetting.
     */
    public static class AccountSettingClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public AccountSettingClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickAccountSetting(arg0); 
        }
    }
    /**
     * Bound to layoutUser; forwards taps to page.onClickLogin.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public LoginClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickLogin(arg0); 
        }
    }
    /**
     * Bound to the VIP badge mboundView7; forwards taps to page.onClickVip.
     */
    public static class  VipClickListener implements android.view.View.OnClickListener{
        public com.sollatia.word.module.mine.MineFragment value;
        public  VipClickListener setValue(com.sollatia.word.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClickVip(arg0); 
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.sollatia.word.module.mine.MineFragment mPage = this.mPage;
                // mPage != null
                boolean mPageJavaLangObjectNull = false;



                mPageJavaLangObjectNull = (mPage) != (null);
                // A tap that arrives before a page is set is ignored instead of throwing.
                if (mPageJavaLangObjectNull) {



                    mPage.onClickDocumentType("w");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.sollatia.word.module.mine.MineFragment mPage = this.mPage;
                // mPage != null
                boolean mPageJavaLangObjectNull = false;



                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {



                    mPage.onClickDocumentType("p");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.sollatia.word.module.mine.MineFragment mPage = this.mPage;
                // mPage != null
                boolean mPageJavaLangObjectNull = false;



                mPageJavaLangObjectNull = (mPage) != (null);
                if (mPageJavaLangObjectNull) {



                    mPage.onClickDocumentType("s");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oUser
        flag 1 (0x2L): page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.oUser.getValue() != null
        flag 5 (0x20L): viewModel.oUser.getValue() == null
        flag 6 (0x40L): user is not vip
        flag 7 (0x80L): user is vip
        flag 8 (0x100L): user is not vip
        flag 9 (0x200L): user is vip
    flag mapping end*/
}
