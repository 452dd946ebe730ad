/*
 * Declares the binding type for the fragment_mine layout. It exposes eleven views as public final
 * fields and holds the page and view model variables, while a concrete subclass supplies setPage
 * and setViewModel. Callers get an instance through the static inflate or bind methods. Each of
 * these routes to the data binding library with the fragment_mine layout id and, unless one is
 * given, DataBindingUtil's default component.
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
 * Extends ViewDataBinding, which owns the rebind scheduling and observer registration that a
 * concrete subclass drives.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imAddDocument;
    @NonNull
    public final android.widget.ImageView imLogo;
    @NonNull
    public final android.widget.ImageView imMineVipContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutUser;
    @NonNull
    public final android.widget.LinearLayout llExcel;
    @NonNull
    public final android.widget.LinearLayout llPpt;
    @NonNull
    public final android.widget.LinearLayout llWord;
    @NonNull
    public final android.widget.LinearLayout llWordTab;
    @NonNull
    public final android.widget.TextView tvAppVersion;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.widget.TextView tvVip;
    @Bindable
    protected com.sollatia.word.module.mine.MineFragment mPage;
    @Bindable
    protected com.sollatia.word.module.mine.MineViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register;
     * the view arguments arrive already cast from the mapped bindings array.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imAddDocument
        , android.widget.ImageView imLogo
        , android.widget.ImageView imMineVipContent
        , androidx.constraintlayout.widget.ConstraintLayout layoutUser
        , android.widget.LinearLayout llExcel
        , android.widget.LinearLayout llPpt
        , android.widget.LinearLayout llWord
        , android.widget.LinearLayout llWordTab
        , android.widget.TextView tvAppVersion
        , android.widget.TextView tvUserName
        , android.widget.TextView tvVip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imAddDocument = imAddDocument;
        this.imLogo = imLogo;
        this.imMineVipContent = imMineVipContent;
        this.layoutUser = layoutUser;
        this.llExcel = llExcel;
        this.llPpt = llPpt;
        this.llWord = llWord;
        this.llWordTab = llWordTab;
        this.tvAppVersion = tvAppVersion;
        this.tvUserName = tvUserName;
        this.tvVip = tvVip;
    }

    public abstract void setPage(@Nullable com.sollatia.word.module.mine.MineFragment page);

    @Nullable
    public com.sollatia.word.module.mine.MineFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable com.sollatia.word.module.mine.MineViewModel viewModel);

    @Nullable
    public com.sollatia.word.module.mine.MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view that was inflated from fragment_mine.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_mine and creates the binding for it with the given
        // component.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.sollatia.word.R.layout.fragment_mine, root, attachToRoot, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, com.sollatia.word.R.layout.fragment_mine, null, false, component);
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast to this type.
        return (FragmentMineBinding)bind(component, view, com.sollatia.word.R.layout.fragment_mine);
    }
}
