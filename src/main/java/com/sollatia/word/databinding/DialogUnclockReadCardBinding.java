package com.sollatia.word.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sollatia.word.R;

/**
 * Binding of dialog_unclock_read_card, the reward-ad unlock dialog of the home page and the
 * documents tab. Nothing is bound by expression: the callers set texts and listeners themselves.
 */
public class DialogUnclockReadCardBinding extends NoVariableBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_sub_title, 2);
    sViewsWithIds.put(R.id.dialog_tv_look, 3);
    sViewsWithIds.put(R.id.tv_unclock, 4);
    sViewsWithIds.put(R.id.img_cancel, 5);
  }

  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubTitle;
  /** The watch button: shows the countdown and starts the reward ad. */
  @NonNull public final TextView dialogTvLook;
  /** "开通会员": opens the member page. */
  @NonNull public final TextView tvUnclock;
  @NonNull public final ImageView imgCancel;

  public DialogUnclockReadCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private DialogUnclockReadCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((View) bindings[0]).setTag(null);
    this.tvTitle = (TextView) bindings[1];
    this.tvSubTitle = (TextView) bindings[2];
    this.dialogTvLook = (TextView) bindings[3];
    this.tvUnclock = (TextView) bindings[4];
    this.imgCancel = (ImageView) bindings[5];
    setRootTag(root);
  }
}
