/*
 * Wires the two buttons of a delete confirmation dialog for one document wrap. Cancel closes the
 * dialog and clears the wrap's select flag. Confirm asks the fragment's view model to delete by
 * document id and closes the dialog without waiting for the result. A status code of 200 then
 * shows a success toast and reloads the list, and any other code clears the selection and shows a
 * failure toast.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import android.view.View

import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.DeleteDialogLayoutBinding

import toast.ToastUtils

class DeleteDialogBinder(
    private val wrap: DocumentInfoWrap,
    private val fragment: DocumentFragment,
    private val bindDialog: CommonBindDialog<DeleteDialogLayoutBinding>,
) : (DeleteDialogLayoutBinding, Dialog?) -> Unit {

    companion object {
        /**
         * Clearing select keeps the item from staying marked once the user backs out.
         */
        private fun onDeleteCancelClick(dialog: Dialog?, wrap: DocumentInfoWrap, view: View) {
            dialog?.cancel()
            wrap.select.set(false)
        }

        private fun onDeleteConfirmClick(
            fragment: DocumentFragment,
            wrap: DocumentInfoWrap,
            dialog: Dialog?,
            bindDialog: CommonBindDialog<*>,
            view: View,
        ) {
            // The id is force-unwrapped, so a document with a null id throws here. Only a callback
            // code of exactly 200 counts as success.
            fragment.viewModel.deleteDocument(wrap.document.id!!) {
                if (it == 200) {
                    ToastUtils.show(bindDialog, "删除成功")
                    fragment.viewModel.reload()
                } else {
                    wrap.select.set(false)
                    ToastUtils.show(bindDialog, "删除失败")
                }
            }
            // Runs straight after the delete request, so the dialog is usually gone before the
            // callback reports.
            dialog?.cancel()
        }
    }

    override fun invoke(binding: DeleteDialogLayoutBinding, dialog: Dialog?) {
        binding.dialogClose.setOnClickListener {
            onDeleteCancelClick(dialog, wrap, it)
        }
        binding.dialogNotarize.setOnClickListener {
            onDeleteConfirmClick(fragment, wrap, dialog, bindDialog, it)
        }
    }
}
