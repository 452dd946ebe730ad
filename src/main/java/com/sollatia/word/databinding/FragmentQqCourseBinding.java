/*
 * Wraps the fragment_qq_course layout for a page that binds no data. inflate creates the view
 * tree. The constructor only clears the root's binding tag and records the root, and every binding
 * hook comes from NoVariableBinding's no-op versions.
 */
package com.sollatia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.R;

/** Binding of fragment_qq_course, a how-to page whose text is all in the layout. */
public class FragmentQqCourseBinding extends NoVariableBinding {

  public FragmentQqCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root, with no includes and no id map, because no child view is exposed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentQqCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentQqCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.fragment_qq_course with DataBindingUtil's default component and returns
    // the binding created for it.
    return ViewDataBinding.<FragmentQqCourseBinding>inflateInternal(inflater, R.layout.fragment_qq_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
