/*
 * Declares the binding type for the template-type list layout. It exposes a page-state container,
 * a recycler view and a swipe-refresh layout as public fields, and holds page and view-model
 * variables whose setters a subclass provides. Inflation and binding both go through
 * ViewDataBinding with R.layout.fragment_template_type_list. The default component is supplied
 * when the caller passes none, and the result is typed as this class.
 */
package com.sollatia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollatia.word.R;
import com.sollatia.word.module.templatetype.TemplateTypeListFragment;
import com.sollatia.word.module.templatetype.TemplateTypeListViewModel;

public abstract class FragmentTemplateTypeListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout appPageStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutView;

  @Bindable
  protected TemplateTypeListFragment mPage;

  @Bindable
  protected TemplateTypeListViewModel mViewModel;

  /**
   * Parameter order is container, recycler, refresh layout; the subclass takes these from slots 1,
   * 3 and 2, so the order must match when views change.
   */
  public FragmentTemplateTypeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout appPageStateContainer, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appPageStateContainer = appPageStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayoutView = refreshLayoutView;
  }

  /**
   * The subclass only stores the page; assigning it triggers no rebind.
   */
  public abstract void setPage(@Nullable TemplateTypeListFragment page);

  @Nullable
  public TemplateTypeListFragment getPage() {
    return mPage;
  }

  /**
   * Also only stored by the subclass; no view here reads it during binding.
   */
  public abstract void setViewModel(@Nullable TemplateTypeListViewModel viewModel);

  @Nullable
  public TemplateTypeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes the inflated XML, so the returned binding always matches
    // fragment_template_type_list.
    return ViewDataBinding.<FragmentTemplateTypeListBinding>inflateInternal(inflater, R.layout.fragment_template_type_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentTemplateTypeListBinding>inflateInternal(inflater, R.layout.fragment_template_type_list, null, false, component);
  }

  public static FragmentTemplateTypeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateTypeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_template_type_list layout, because the cast depends
    // on the binding made for that layout id.
    return (FragmentTemplateTypeListBinding)bind(component, view, R.layout.fragment_template_type_list);
  }
}
