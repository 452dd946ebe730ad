package com.sollatia.word.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_template_list (a row of the home page's and the templates tab's lists): the
 * same three views as item_template, bound the same way.
 */
public class ItemTemplateListBinding extends ItemTemplateBinding {
  public ItemTemplateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
