/*
 * Exposes the share dialog's close control and its two share buttons as fields of a binding with
 * no data. mapBindings fills four slots, three of them from the id map below. The constructor
 * casts those three and records the root tag; NoVariableBinding supplies the rest.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/** The binding of share_dialog_layout.xml: its views by id, no variables. */
public class ShareDialogLayoutBinding extends NoVariableBinding {
  /**
   * The values are slot indices that the constructor reads back as bindings[1] to bindings[3], so
   * ids and casts must change together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.im_down_close, 1);
    sViewsWithIds.put(R.id.document_dialog_qq_share, 2);
    sViewsWithIds.put(R.id.document_dialog_wx_share, 3);
  }

  @NonNull
  public final TextView imDownClose;
  @NonNull
  public final TextView documentDialogQqShare;
  @NonNull
  public final TextView documentDialogWxShare;

  public ShareDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 for the root and 1 to 3 for the close and share views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ShareDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imDownClose = (TextView) bindings[1];
    this.documentDialogQqShare = (TextView) bindings[2];
    this.documentDialogWxShare = (TextView) bindings[3];
    setRootTag(root);
  }
}
