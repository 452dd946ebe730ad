/*
 * Declares the binding type for the template-class layout. It exposes a tab layout, a view pager
 * and a text view, and holds page and view-model variables whose setters a subclass implements.
 * The static inflate and bind overloads all end in inflateInternal or bind with
 * R.layout.fragment_template_class. The default component is filled in when the caller gives none.
 */
package com.sollatia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sollatia.word.R;
import com.sollatia.word.module.templatetype.TemplateClassFragment;
import com.sollatia.word.module.templatetype.TemplateClassViewModel;

public abstract class FragmentTemplateClassBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout temTablayout;

  @NonNull
  public final ViewPager temViewpager;

  @NonNull
  public final TextView templateTv;

  @Bindable
  protected TemplateClassFragment mPage;

  @Bindable
  protected TemplateClassViewModel mViewModel;

  /**
   * Views arrive in the order tab layout, view pager, text view; the subclass takes each one from
   * its own array slot.
   */
  public FragmentTemplateClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout temTablayout, ViewPager temViewpager, TextView templateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.temTablayout = temTablayout;
    this.temViewpager = temViewpager;
    this.templateTv = templateTv;
  }

  /**
   * The implementing setter also sets a dirty bit and notifies BR.page listeners. The page is read
   * again on each click, so changing it takes effect at once.
   */
  public abstract void setPage(@Nullable TemplateClassFragment page);

  @Nullable
  public TemplateClassFragment getPage() {
    return mPage;
  }

  /**
   * Unlike setPage, the implementing setter only stores the value.
   */
  public abstract void setViewModel(@Nullable TemplateClassViewModel viewModel);

  @Nullable
  public TemplateClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTemplateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, so this overload and the one-argument form share the same
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTemplateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemplateClassBinding>inflateInternal(inflater, R.layout.fragment_template_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTemplateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root to a container.
    return ViewDataBinding.<FragmentTemplateClassBinding>inflateInternal(inflater, R.layout.fragment_template_class, null, false, component);
  }

  public static FragmentTemplateClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_template_class, because the cast relies on the binding made
    // for that layout id.
    return (FragmentTemplateClassBinding)bind(component, view, R.layout.fragment_template_class);
  }
}
