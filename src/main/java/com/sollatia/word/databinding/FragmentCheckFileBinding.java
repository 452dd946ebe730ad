/*
 * Inflates the editor page's layout through inflate and exposes its WebView, found once by id;
 * nothing else is bound.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollatia.word.R;

/** Binding of fragment_check_file, the editor page: one WebView showing the server's editor. */
public class FragmentCheckFileBinding extends NoVariableBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
  }

  @NonNull public final android.webkit.WebView webView;

  public FragmentCheckFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the WebView at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentCheckFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    this.webView = (android.webkit.WebView) bindings[1];
    // The root's layout tag was cleared above, and the binding now stores itself on the root in
    // its place.
    setRootTag(root);
  }

  @NonNull
  public static FragmentCheckFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_check_file with the default binding component; when attachToRoot is true,
    // the inflated view is added to root.
    return ViewDataBinding.<FragmentCheckFileBinding>inflateInternal(inflater, R.layout.fragment_check_file, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
