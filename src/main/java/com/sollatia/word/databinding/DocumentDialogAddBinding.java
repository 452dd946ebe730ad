/*
 * Gives the add-document dialog typed references to its close button and its six add entries. The
 * entries are qq, wx, file, w, p and x, all looked up once by id from the inflated root when the
 * binding is built. There are no variables, so nothing is ever rebound; the binding only keeps the
 * views.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/** The binding of document_dialog_add.xml: its views by id, no variables. */
public class DocumentDialogAddBinding extends NoVariableBinding {
  /**
   * Slots 1 to 7 follow this order; slot 0 is the root, so 8 slots are mapped below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.im_down_close, 1);
    sViewsWithIds.put(R.id.document_dialog_qq_add, 2);
    sViewsWithIds.put(R.id.document_dialog_wx_add, 3);
    sViewsWithIds.put(R.id.document_dialog_file_add, 4);
    sViewsWithIds.put(R.id.document_dialog_w_add, 5);
    sViewsWithIds.put(R.id.document_dialog_p_add, 6);
    sViewsWithIds.put(R.id.document_dialog_x_add, 7);
  }

  @NonNull
  public final TextView imDownClose;
  @NonNull
  public final TextView documentDialogQqAdd;
  @NonNull
  public final TextView documentDialogWxAdd;
  @NonNull
  public final TextView documentDialogFileAdd;
  @NonNull
  public final TextView documentDialogWAdd;
  @NonNull
  public final TextView documentDialogPAdd;
  @NonNull
  public final TextView documentDialogXAdd;

  public DocumentDialogAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  /**
   * Each cast relies on the layout's view with that id being a TextView, or construction throws
   * ClassCastException.
   */
  private DocumentDialogAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.imDownClose = (TextView) bindings[1];
    this.documentDialogQqAdd = (TextView) bindings[2];
    this.documentDialogWxAdd = (TextView) bindings[3];
    this.documentDialogFileAdd = (TextView) bindings[4];
    this.documentDialogWAdd = (TextView) bindings[5];
    this.documentDialogPAdd = (TextView) bindings[6];
    this.documentDialogXAdd = (TextView) bindings[7];
    // Stores the binding on the root so it can be recovered from the view.
    setRootTag(root);
  }
}
