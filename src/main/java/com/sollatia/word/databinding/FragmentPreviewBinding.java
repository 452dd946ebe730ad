/*
 * Declares the typed view fields and the page and view-model variables for the preview fragment
 * layout, plus static factories that inflate the layout or attach to an existing view. A concrete
 * subclass supplies the setters and the binding logic. The factories that take no component use
 * DataBindingUtil's default component.
 */
package com.sollatia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.R;
import com.sollatia.word.module.preview.PreviewFragment;
import com.sollatia.word.module.preview.PreviewViewModel;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView documentBack;

  @NonNull
  public final ImageView imFile;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final ConstraintLayout lookTv;

  @NonNull
  public final TextView mathTv;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvLookTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vipTv;

  @NonNull
  public final TextView vipTv2;

  @Bindable
  protected PreviewFragment mPage;

  @Bindable
  protected PreviewViewModel mViewModel;

  public FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentBack, ImageView imFile, LinearLayout llPic, ConstraintLayout lookTv,
      TextView mathTv, TextView tvFileSize, TextView tvLookTitle, TextView tvTitle,
      LinearLayout vipTv, TextView vipTv2) {
    // _localFieldCount tells the base class how many observable fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.documentBack = documentBack;
    this.imFile = imFile;
    this.llPic = llPic;
    this.lookTv = lookTv;
    this.mathTv = mathTv;
    this.tvFileSize = tvFileSize;
    this.tvLookTitle = tvLookTitle;
    this.tvTitle = tvTitle;
    this.vipTv = vipTv;
    this.vipTv2 = vipTv2;
  }

  public abstract void setPage(@Nullable PreviewFragment Page);

  @Nullable
  public PreviewFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PreviewViewModel ViewModel);

  @Nullable
  public PreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
  }

  public static FragmentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated fragment_preview view; the cast holds only when
    // the view came from that layout.
    return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
  }
}
