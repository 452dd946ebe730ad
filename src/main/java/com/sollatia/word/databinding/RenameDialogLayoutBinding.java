/*
 * Exposes the rename dialog's name field and its two buttons as fields of a binding with no data.
 * The constructor asks mapBindings for four slots, gets slots 1 to 3 through the id map below and
 * records the root tag. All binding behaviour comes from NoVariableBinding.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/** The binding of rename_dialog_layout.xml: its views by id, no variables. */
public class RenameDialogLayoutBinding extends NoVariableBinding {
  /**
   * Each id's value is the slot index the constructor reads back, so changing one also means
   * changing the matching cast.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.simulator_name_et, 1);
    sViewsWithIds.put(R.id.dialog_close, 2);
    sViewsWithIds.put(R.id.dialog_notarize, 3);
  }

  @NonNull
  public final EditText simulatorNameEt;
  @NonNull
  public final TextView dialogClose;
  @NonNull
  public final TextView dialogNotarize;

  public RenameDialogLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: slot 0 for the root and 1 to 3 for the mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private RenameDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    this.simulatorNameEt = (EditText) bindings[1];
    this.dialogClose = (TextView) bindings[2];
    this.dialogNotarize = (TextView) bindings[3];
    setRootTag(root);
  }
}
