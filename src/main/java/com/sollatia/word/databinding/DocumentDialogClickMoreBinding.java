/*
 * Looks up the delete and edit views of the document_dialog_click_more layout once, by id, and
 * keeps them as typed fields.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/** The binding of document_dialog_click_more.xml: its views by id, no variables. */
public class DocumentDialogClickMoreBinding extends NoVariableBinding {
  /**
   * Delete maps to slot 1 and edit to slot 2; slot 0 is the root, so mapBindings is asked for 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.document_id_delete, 1);
    sViewsWithIds.put(R.id.document_id_edit, 2);
  }

  @NonNull
  public final TextView documentIdDelete;
  @NonNull
  public final TextView documentIdEdit;

  public DocumentDialogClickMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DocumentDialogClickMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.documentIdDelete = (TextView) bindings[1];
    this.documentIdEdit = (TextView) bindings[2];
    // Registers the binding on the root view.
    setRootTag(root);
  }
}
