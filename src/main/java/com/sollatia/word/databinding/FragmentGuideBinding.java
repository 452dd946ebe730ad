/*
 * Binds the guide layout: the pager and three index images are found by id once, and the page and
 * view model can be set but are only stored. Dirty flags still run the usual cycle, where
 * invalidateAll marks one bit and asks for a rebind and executeBindings clears it. Because of
 * that, hasPendingBindings is true from construction until the first binding pass.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.sollatia.word.BR;
import com.sollatia.word.R;
import com.sollatia.word.module.splash.GuideFragment;
import com.sollatia.word.module.splash.GuideViewModel;

/** Binding of fragment_guide: the pager and its three dots; page and view model are only held. */
public class FragmentGuideBinding extends ViewDataBinding {

  /**
   * Pager to slot 1, index images to slots 2 to 4; slot 0 is the root, so 5 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guide_vp, 1);
    sViewsWithIds.put(R.id.index_iv1, 2);
    sViewsWithIds.put(R.id.index_iv2, 3);
    sViewsWithIds.put(R.id.index_iv3, 4);
  }

  @NonNull
  public final ViewPager guideVp;
  @NonNull
  public final ImageView indexIv1;
  @NonNull
  public final ImageView indexIv2;
  @NonNull
  public final ImageView indexIv3;
  @Nullable
  private GuideViewModel mViewModel;
  @Nullable
  private GuideFragment mPage;

  public FragmentGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.guideVp = (ViewPager) bindings[1];
    this.indexIv1 = (ImageView) bindings[2];
    this.indexIv2 = (ImageView) bindings[3];
    this.indexIv3 = (ImageView) bindings[4];
    setRootTag(root);
    // Sets the flags to a single pending bit and schedules a pass, so a new binding reports
    // pending work until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Page is checked before view model. Both return true and any other id returns false; a value
    // of the wrong type throws ClassCastException.
    if (BR.page == variableId) {
      setPage((GuideFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((GuideViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Neither setter marks a flag or requests a rebind, since no view reads these values.
   */
  public void setViewModel(@Nullable GuideViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public GuideViewModel getViewModel() {
    return mViewModel;
  }

  public void setPage(@Nullable GuideFragment page) {
    this.mPage = page;
  }

  @Nullable
  public GuideFragment getPage() {
    return mPage;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, as there are no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All ones until the constructor's invalidateAll replaces it with 0x1; Java runs this
   * initialiser before the constructor body despite its place at the end.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
