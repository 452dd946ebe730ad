/*
 * Binds the home page layout: nine entries get click listeners that call into the page.
 * Construction maps the views and creates one callback per entry, numbered 1 to 9. It then calls
 * invalidateAll, whose flag makes the first executeBindings attach the listeners. A click reaches
 * _internalCallbackOnClick with its number, which picks the page method. Of the three dirty flags,
 * only the invalidate-all bit leads to any work on the views.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollatia.word.BR;
import com.sollatia.word.R;
import com.sollatia.word.module.home_page.HomePageFragment;
import com.sollatia.word.module.home_page.HomePageViewModel;

import viewclick.ViewClickBinder;

/**
 * Binding of fragment_home_page. The entries tagged binding_1..9 call the page's public methods
 * through numbered callbacks (the slot is the callback's source id); the banner, the list and the
 * type tabs and toggles are found by id and driven by HomePageFragment itself.
 */
public class FragmentHomePageBinding extends ViewDataBinding implements com.sollatia.word.generated.callback.OnClickListener.Listener {

  /**
   * Ids map to slots 10 to 16 and slot 0 is the root, giving 17 slots. Slots 1 to 9 hold the
   * entries, which mapBindings places by their binding_1..9 tags rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.home_banner, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.tv_tab_word, 12);
    sViewsWithIds.put(R.id.tv_tab_excel, 13);
    sViewsWithIds.put(R.id.tv_tab_ppt, 14);
    sViewsWithIds.put(R.id.type_list, 15);
    sViewsWithIds.put(R.id.type_grid, 16);
  }

  @NonNull public final TextView homeMoreTemplate;
  @NonNull public final TextView homeQqCourse;
  @NonNull public final TextView homeWechatCourse;
  @NonNull public final TextView homeNewWord;
  @NonNull public final TextView homeNewExcel;
  @NonNull public final TextView homeNewPpt;
  @NonNull public final TextView homeVip;
  @NonNull public final TextView homeMine;
  @NonNull public final TextView homeImport;
  @NonNull public final com.youth.banner.Banner homeBanner;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvTabWord;
  @NonNull public final TextView tvTabExcel;
  @NonNull public final TextView tvTabPpt;
  @NonNull public final TextView typeList;
  @NonNull public final TextView typeGrid;
  @NonNull private final View mboundView0;
  /** The bound entries, index = slot - 1 = callback source id - 1. */
  private final View[] mEntries;
  /**
   * One listener per entry, in the same order as mEntries; the array length must equal the entry
   * count or the constructor's loop overruns it.
   */
  private final View.OnClickListener[] mCallbacks = new View.OnClickListener[9];

  @Bindable
  protected HomePageFragment mPage;
  @Bindable
  protected HomePageViewModel mViewModel;

  public FragmentHomePageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentHomePageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (View) bindings[0];
    this.homeMoreTemplate = (TextView) bindings[1];
    this.homeQqCourse = (TextView) bindings[2];
    this.homeWechatCourse = (TextView) bindings[3];
    this.homeNewWord = (TextView) bindings[4];
    this.homeNewExcel = (TextView) bindings[5];
    this.homeNewPpt = (TextView) bindings[6];
    this.homeVip = (TextView) bindings[7];
    this.homeMine = (TextView) bindings[8];
    this.homeImport = (TextView) bindings[9];
    this.homeBanner = (com.youth.banner.Banner) bindings[10];
    this.recyclerView = (RecyclerView) bindings[11];
    this.tvTabWord = (TextView) bindings[12];
    this.tvTabExcel = (TextView) bindings[13];
    this.tvTabPpt = (TextView) bindings[14];
    this.typeList = (TextView) bindings[15];
    this.typeGrid = (TextView) bindings[16];
    // This order fixes each entry's callback number: homeNewWord is at index 3, so its callback is
    // number 4 and calls requestTemplateUnlock with "w".
    this.mEntries = new View[] {homeMoreTemplate, homeQqCourse, homeWechatCourse, homeNewWord,
        homeNewExcel, homeNewPpt, homeVip, homeMine, homeImport};
    // Clears the tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    for (int i = 0; i < mEntries.length; i++) {
      mEntries[i].setTag(null);
      mCallbacks[i] = new com.sollatia.word.generated.callback.OnClickListener(this, i + 1);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any page or view-model bit set earlier is dropped; this
      // changes nothing, as executeBindings acts only on this bit.
      mDirtyFlags = 0x4L;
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
    if (BR.page == variableId) {
      setPage((HomePageFragment) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((HomePageViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Marks the page bit and schedules a pass; without the invalidate-all bit, that pass only clears
   * the flags and attaches nothing.
   */
  public void setPage(@Nullable HomePageFragment page) {
    this.mPage = page;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }

  @Nullable
  public HomePageFragment getPage() {
    return mPage;
  }

  /**
   * Marks its bit and notifies observers but schedules no pass, so the bit waits for the next pass
   * from any cause. The click handlers here never read the view model.
   */
  public void setViewModel(@Nullable HomePageViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
  }

  @Nullable
  public HomePageViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a setter racing with this pass leaves its bit
    // for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The entries' listeners read mPage when clicked, so they are attached once.
    if ((dirtyFlags & 0x4L) != 0) {
      for (int i = 0; i < mEntries.length; i++) {
        ViewClickBinder.bindClick(mEntries[i], mCallbacks[i], null);
      }
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Read once into a local so the check and the call use the same page; with no page set, clicks
    // are ignored.
    HomePageFragment page = mPage;
    if (page == null) {
      return;
    }
    // The new Word, Excel and PPT entries (ids 4 to 6) pass "w", "s" and "p"; an id outside 1 to 9
    // does nothing.
    switch (sourceId) {
      case 1: page.gotoTemplateList(callbackArg_0); break;
      case 2: page.openQQCourse(); break;
      case 3: page.openWechatCourse(); break;
      case 4: page.requestTemplateUnlock("w"); break;
      case 5: page.requestTemplateUnlock("s"); break;
      case 6: page.requestTemplateUnlock("p"); break;
      case 7: page.openMemberPageIfNotVip(); break;
      case 8: page.switchToMineTab(); break;
      case 9: page.importLocalFile(); break;
    }
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Starts as all ones; the constructor's invalidateAll sets it to 0x4 before any pass runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): page
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
