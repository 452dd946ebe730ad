/*
 * Acts on the rename request's status code. A code of 200 toasts success and asks the view model
 * to refresh; any other code clears the selection and toasts failure.
 */
package com.sollatia.word.module.document

import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.RenameDialogLayoutBinding
import toast.ToastUtils

class RenameResultCallback(
    private val bindDialog: CommonBindDialog<RenameDialogLayoutBinding>,
    private val fragment: DocumentFragment,
    private val wrap: DocumentInfoWrap
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        onRenameResult(p1)
    }

    private fun onRenameResult(result: Int) {
        // Only exactly 200 counts as success, so a code such as 201 takes the failure path.
        if (result == 200) {
            ToastUtils.show(bindDialog, "重命名成功")
            fragment.viewModel.refresh()
        } else {
            wrap.select.set(false)
            ToastUtils.show(bindDialog, "重命名失败")
        }
    }
}
