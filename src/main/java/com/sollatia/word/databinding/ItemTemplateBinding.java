/*
 * Shows one template's picture, name and size in a cell, and is the base of the list-row binding
 * that reuses the same views. setViewModel and invalidateAll set the single dirty bit 0x1 under
 * the object's lock and request a rebind. executeBindings clears the flags and, when the bit was
 * set, hands all three views to bindTemplate. Nothing observable is registered, so edits inside a
 * Template appear only after it is set again.
 */
package com.sollatia.word.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sollatia.word.BR;
import com.sollatia.word.data.bean.Template;
import com.sollatia.word.data.net.ApiClient;

/**
 * Binding of item_template (a grid cell of the home page): the template's picture, name and size.
 * ItemTemplateListBinding (the list row) extends it for item_template_list's same three views.
 */
public class ItemTemplateBinding extends ViewDataBinding {

  @NonNull public final ImageView ivTemplatePicture;
  @NonNull public final TextView tvTemplateName;
  @NonNull public final TextView tvTemplateSize;

  @Bindable
  protected Template mViewModel;
  @Bindable
  protected Object mOnItemClickListener;

  public ItemTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three views, found by their binding tags, since no id map is
    // given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no observable is ever registered, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.ivTemplatePicture = (ImageView) bindings[1];
    this.tvTemplateName = (TextView) bindings[2];
    this.tvTemplateSize = (TextView) bindings[3];
    this.ivTemplatePicture.setTag(null);
    this.tvTemplateName.setTag(null);
    this.tvTemplateSize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** Shows [template] in the three views; the picture is loaded from its full URL. */
  private static void bindTemplate(ImageView picture, TextView name, TextView size, @Nullable Template template) {
    TextViewBindingAdapter.setText(name, template == null ? null : template.getName());
    TextViewBindingAdapter.setText(size, template == null ? null : template.getSize());
    String path = template == null ? null : template.getPicture();
    // A null or empty path gives a null URL, so ApiClient is asked only for non-empty paths; the
    // image adapter still runs and receives null.
    String url = path == null || path.isEmpty() ? null : ApiClient.INSTANCE.url(picture.getContext(), path);
    imageloader.ImageBindingAdapter.bindImageUrl(picture, url, null, null);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x1, the only bit this binding uses.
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
    if (BR.viewModel == variableId) {
      setViewModel((Template) variable);
    } else if (BR.onItemClickListener == variableId) {
      // Stored as is, with no rebind, because no view shows it.
      mOnItemClickListener = variable;
    } else {
      return false;
    }
    return true;
  }

  public void setViewModel(@Nullable Template viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // OR-ed in under the lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public Template getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taken and cleared in one locked step, so a set during the bind keeps its bit for the next
      // pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      bindTemplate(ivTemplatePicture, tvTemplateName, tvTemplateSize, mViewModel);
    }
  }

  /**
   * All ones at first; the constructor's invalidateAll replaces this with 0x1 before any bind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
