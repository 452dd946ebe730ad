/*
 * Wires the rename dialog. Close clears the item's selection, and confirm checks the typed name
 * and passes a valid one to the view model, with RenameResultCallback receiving the result.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.RenameDialogLayoutBinding
import toast.ToastUtils

class RenameDialogSetup(
    private val wrap: DocumentInfoWrap,
    private val fragment: DocumentFragment,
    private val bindDialog: CommonBindDialog<RenameDialogLayoutBinding>
) : (RenameDialogLayoutBinding, Dialog?) -> Unit {

    override fun invoke(p1: RenameDialogLayoutBinding, p2: Dialog?) {
        setupRenameDialog(p1, p2)
    }

    private fun setupRenameDialog(renameDialogLayoutBinding: RenameDialogLayoutBinding, dialog: Dialog?) {
        renameDialogLayoutBinding.dialogClose.setOnClickListener {
            wrap.select.set(false)
            dialog?.cancel()
        }

        renameDialogLayoutBinding.dialogNotarize.setOnClickListener {
            val newName = renameDialogLayoutBinding.simulatorNameEt.text.toString()
            // A name passes only if it is non-empty and sanitizeName leaves it unchanged.
            // Otherwise the selection is cleared and a toast warns about illegal characters.
            if (newName == fragment.sanitizeName(newName) && newName.isNotEmpty()) {
                fragment.viewModel.rename(
                    id = wrap.document.id!!,
                    newName = newName,
                    callback = RenameResultCallback(bindDialog, fragment, wrap)
                )
            } else {
                wrap.select.set(false)
                ToastUtils.show(bindDialog, "不能输入非法字符！")
            }
            // The dialog is cancelled on both branches, without waiting for the rename result.
            dialog?.cancel()
        }
    }
}
