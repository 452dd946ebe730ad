/*
 * Declares the binding type for the template layout. It exposes the banner, tab layout and view
 * pager as public fields and holds the page and view-model variables, whose setters a subclass
 * must supply. Every static inflate and bind entry point ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.fragment_template. The default component is used when none is given, and
 * the result is returned typed as this class.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollatia.word.R;
import com.sollatia.word.module.template.TemplateFragment;
import com.sollatia.word.module.template.TemplateViewModel;
import com.youth.banner.Banner;

public abstract class FragmentTemplateBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final TabLayout tabTopLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected TemplateFragment mPage;

  @Bindable
  protected TemplateViewModel mViewModel;

  /**
   * Subclasses pass in views they have already located in the inflated layout. _localFieldCount is
   * the number of observable fields the subclass watches; it is 0 for this layout's subclass.
   */
  public FragmentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeBanner, TabLayout tabTopLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.tabTopLayout = tabTopLayout;
    this.viewPager = viewPager;
  }

  /**
   * The subclass decides whether assigning the page also schedules a rebind.
   */
  public abstract void setPage(@Nullable TemplateFragment page);

  @Nullable
  public TemplateFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. The only difference from the one-argument overload is that a
    // parent and attach choice are given here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned binding always matches
    // fragment_template.
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentTemplateBinding>inflateInternal(inflater, R.layout.fragment_template, null, false, component);
  }

  public static FragmentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_template layout, because the cast assumes the
    // binding created for that layout id is of this type.
    return (FragmentTemplateBinding)bind(component, view, R.layout.fragment_template);
  }
}
