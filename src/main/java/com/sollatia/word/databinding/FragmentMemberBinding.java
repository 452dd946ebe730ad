/*
 * Holds the views and two bindable variables of the member page's layout for code that inflates
 * it. inflate builds the view tree and returns the concrete binding that the data binding runtime
 * makes for this layout. The constructor receives views that are already located and keeps them in
 * final fields. The page and view model live in protected fields that the subclass's setters fill
 * and the getters read back.
 */
package com.sollatia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_member layout: each view with an id as a field, and the page and
 * view model variables. FragmentMemberBindingImpl implements the setters and the binding logic.
 */
public abstract class FragmentMemberBinding extends ViewDataBinding {

    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.widget.LinearLayout llPayType;
    @NonNull
    public final android.widget.LinearLayout llPrivilege;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceRecyclerView;
    @NonNull
    public final android.widget.TextView protocol;
    @NonNull
    public final android.widget.TextView reCheckVip;
    @NonNull
    public final android.widget.TextView tvPriceTitle;
    @NonNull
    public final android.widget.TextView tvPrivilegeTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.view.View viewBottomPay;
    /**
     * getPage returns this field as it is, so it stays null until a setter stores a page.
     */
    @Bindable
    protected com.sollatia.word.module.mine.member.MemberFragment mPage;
    @Bindable
    protected com.sollatia.word.module.mine.member.MemberViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable fields the concrete
     * binding may register. The ten views are stored unchanged.
     */
    public FragmentMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youth.banner.Banner banner
        , android.widget.LinearLayout llPayType
        , android.widget.LinearLayout llPrivilege
        , androidx.recyclerview.widget.RecyclerView priceRecyclerView
        , android.widget.TextView protocol
        , android.widget.TextView reCheckVip
        , android.widget.TextView tvPriceTitle
        , android.widget.TextView tvPrivilegeTitle
        , android.widget.TextView tvTitle
        , android.view.View viewBottomPay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.llPayType = llPayType;
        this.llPrivilege = llPrivilege;
        this.priceRecyclerView = priceRecyclerView;
        this.protocol = protocol;
        this.reCheckVip = reCheckVip;
        this.tvPriceTitle = tvPriceTitle;
        this.tvPrivilegeTitle = tvPrivilegeTitle;
        this.tvTitle = tvTitle;
        this.viewBottomPay = viewBottomPay;
    }

    /**
     * Abstract, so the concrete binding decides whether storing a page marks any view for
     * rebinding.
     */
    public abstract void setPage(@Nullable com.sollatia.word.module.mine.member.MemberFragment page);

    @Nullable
    public com.sollatia.word.module.mine.member.MemberFragment getPage() {
        return mPage;
    }

    /**
     * Abstract like setPage, so whether a new view model triggers a rebind is decided by the
     * concrete binding.
     */
    public abstract void setViewModel(@Nullable com.sollatia.word.module.mine.member.MemberViewModel viewModel);

    @Nullable
    public com.sollatia.word.module.mine.member.MemberViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.fragment_member into root, attaching it only when
        // attachToRoot is true, and returns the binding made for it cast to this type. It uses
        // DataBindingUtil's default component.
        return ViewDataBinding.<FragmentMemberBinding>inflateInternal(inflater, com.sollatia.word.R.layout.fragment_member, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
