/*
 * Shows one document row and routes its three action clicks to a list listener. setViewModel
 * stores the DocumentInfoWrap and invalidates. executeBindings then registers the wrap's select
 * flag as local field 0 and rewrites the background, name, type label and date. A change of that
 * flag arrives in onFieldChange, which marks the row dirty again, so the background follows
 * selection without a new view model. A single boolean mDirty, guarded by the object's lock,
 * replaces per-variable flags, so every rebind rewrites all views.
 */
package com.sollatia.word.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.ahzy.base.arch.list.adapter.OnItemClickListener;
import com.sollatia.word.R;
import com.sollatia.word.data.bean.Document;
import com.sollatia.word.data.bean.DocumentInfoWrap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The binding of item_document.xml, a row of the documents tab: the document's name, type and
 * date, on a coloured background while it is selected; a click on more, share or download
 * reaches the listener with that view.
 */
public class ItemDocumentBinding extends ViewDataBinding implements com.sollatia.word.generated.callback.OnClickListener.Listener {
  /**
   * Only slots 4 to 6 are listed here. The views cast from slots 1 to 3 are not in this map and
   * have their tags cleared in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_share, 4);
    sViewsWithIds.put(R.id.item_download, 5);
    sViewsWithIds.put(R.id.item_more, 6);
  }

  @NonNull
  public final TextView itemName;
  @NonNull
  public final TextView itemType;
  @NonNull
  public final TextView itemDate;
  @NonNull
  public final TextView itemShare;
  @NonNull
  public final TextView itemDownload;
  @NonNull
  public final TextView itemMore;

  @Nullable
  protected DocumentInfoWrap mViewModel;
  @Nullable
  protected OnItemClickListener<DocumentInfoWrap> mOnItemClickListener;

  /**
   * Starts true, so the first executeBindings writes every view.
   */
  private boolean mDirty = true;

  public ItemDocumentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, matching indices 0 to 6 of the bindings array read in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the select flag that executeBindings registers as id 0.
    super(bindingComponent, root, 1);
    this.itemName = (TextView) bindings[1];
    this.itemType = (TextView) bindings[2];
    this.itemDate = (TextView) bindings[3];
    this.itemShare = (TextView) bindings[4];
    this.itemDownload = (TextView) bindings[5];
    this.itemMore = (TextView) bindings[6];
    itemName.setTag(null);
    itemType.setTag(null);
    itemDate.setTag(null);
    // One callback object with source id 1 serves all three actions; _internalCallbackOnClick
    // tells them apart only by the view it is given.
    com.sollatia.word.generated.callback.OnClickListener click = new com.sollatia.word.generated.callback.OnClickListener(this, 1);
    itemShare.setOnClickListener(click);
    itemDownload.setOnClickListener(click);
    itemMore.setOnClickListener(click);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public DocumentInfoWrap getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable DocumentInfoWrap viewModel) {
    mViewModel = viewModel;
    // Any view model change rebinds every view, because mDirty has no per-variable bits.
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  public void setOnItemClickListener(@Nullable OnItemClickListener<?> listener) {
    // Stored without a rebind, because only the click callback reads it, and only at click time.
    mOnItemClickListener = (OnItemClickListener<DocumentInfoWrap>) listener;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of the wrong type for either id throws ClassCastException; an unknown id returns
    // false and stores nothing.
    if (com.sollatia.word.BR.viewModel == variableId) {
      setViewModel((DocumentInfoWrap) variable);
    } else if (com.sollatia.word.BR.onItemClickListener == variableId) {
      setOnItemClickListener((OnItemClickListener<?>) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The only observed field is the wrap's select.
    synchronized (this) {
      // Ignores localFieldId and fieldId: any notification from the registered flag marks the row
      // dirty, and returning true leads to a full rebind.
      mDirty = true;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before the fields are read, so a select change during this pass sets it again and
      // is bound next time.
      mDirty = false;
    }
    Document document = mViewModel == null ? null : mViewModel.getDocument();
    ObservableBoolean select = mViewModel == null ? null : mViewModel.getSelect();
    // Registering select on each pass moves the listener to the current wrap's flag; with a null
    // view model, field 0 is unregistered.
    updateRegistration(0, select);
    // Selected rows get color_E8E8FF; unselected rows, and rows without a flag, get a transparent
    // background.
    getRoot().setBackgroundColor(select != null && select.get()
        ? getRoot().getContext().getColor(R.color.color_E8E8FF) : Color.TRANSPARENT);
    itemName.setText(document == null ? null : document.getName());
    itemType.setText(document == null ? null : typeName(document.getType()));
    // updatedAt is read as milliseconds since the epoch and formatted in the default locale and
    // time zone; for example, 0 shows as 1970-01-01 00:00 when the zone is UTC.
    itemDate.setText(document == null ? null
        : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(document.getUpdatedAt())));
  }

  /**
   * Maps the one-letter type codes to labels: "w" gives Word, "s" Excel, "p" PPT and "f" PDF. Any
   * other value, including null, is returned unchanged.
   */
  private static String typeName(@Nullable String type) {
    if ("w".equals(type)) return "Word";
    if ("s".equals(type)) return "Excel";
    if ("p".equals(type)) return "PPT";
    if ("f".equals(type)) return "PDF";
    return type;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Reads both fields once, so the null check and the call use the same values.
    OnItemClickListener<DocumentInfoWrap> listener = mOnItemClickListener;
    DocumentInfoWrap item = mViewModel;
    if (listener != null && item != null) {
      // The position passed is always -1, and the item is the row's current wrap; the clicked view
      // lets the listener tell more, share and download apart.
      listener.onItemClick(getRoot(), view, item, -1);
    }
  }
}
