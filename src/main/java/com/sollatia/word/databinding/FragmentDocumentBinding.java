/*
 * Inflates the documents tab's layout and keeps typed references to its refresh container, list,
 * empty text and add button. Views are mapped once, by id, when the binding is built. There are no
 * variables and nothing to rebind.
 */
package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollatia.word.R;

/** The binding of fragment_document.xml, the documents tab: its views by id, no variables. */
public class FragmentDocumentBinding extends NoVariableBinding {
  /**
   * Ids map to slots 1 to 4 in this order; slot 0 is the root, so 5 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
    sViewsWithIds.put(R.id.document_add, 4);
  }

  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView documentAdd;

  public FragmentDocumentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // mapBindings finds each id anywhere under the root, so these casts depend only on the view
    // types in the layout.
    this.refreshLayout = (SwipeRefreshLayout) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    this.emptyText = (TextView) bindings[3];
    this.documentAdd = (TextView) bindings[4];
    setRootTag(root);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_document with the default component and returns its binding; passing a
    // parent with false gives layout params without attaching.
    return ViewDataBinding.<FragmentDocumentBinding>inflateInternal(inflater, R.layout.fragment_document, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
