/*
 * Gives layouts with no bound data a ViewDataBinding that never has work to do. It has no local
 * fields and never reports pending bindings. It accepts no variable, and its executeBindings is
 * empty.
 */
package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the bindings whose layouts bind no variables: they only expose their views by id. */
public abstract class NoVariableBinding extends ViewDataBinding {

  protected NoVariableBinding(DataBindingComponent bindingComponent, View root) {
    // Zero local fields, because nothing is observed.
    super(bindingComponent, root, 0);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is refused, so a caller setting a variable on such a layout gets false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
