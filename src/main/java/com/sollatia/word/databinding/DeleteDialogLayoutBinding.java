/*
 * Holds the delete dialog's close and confirm views, looked up once by id when the binding is
 * built from an inflated root.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/** The binding of delete_dialog_layout.xml: its views by id, no variables. */
public class DeleteDialogLayoutBinding extends NoVariableBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so the
   * array size passed below is 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_close, 1);
    sViewsWithIds.put(R.id.dialog_notarize, 2);
  }

  @NonNull
  public final TextView dialogClose;
  @NonNull
  public final TextView dialogNotarize;

  public DeleteDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DeleteDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.dialogClose = (TextView) bindings[1];
    this.dialogNotarize = (TextView) bindings[2];
    // Stores this binding on the root view so it can be found from the view later.
    setRootTag(root);
  }
}
