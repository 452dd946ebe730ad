/*
 * Configures a bottom dialog for sharing a link: it sets the share layout, outside cancelling,
 * alpha and a 0.7 width scale, and attaches the button setup.
 */
package com.sollatia.word.module.document

import com.rainy.dialog.buttom.CommonBottomDialog
import com.sollatia.word.R
import com.sollatia.word.databinding.ShareDialogLayoutBinding

class ShareDialogBuilder(
    private val url: String
) : (CommonBottomDialog<ShareDialogLayoutBinding>) -> Unit {

    override fun invoke(p1: CommonBottomDialog<ShareDialogLayoutBinding>) {
        configure(p1)
    }

    private fun configure(bottomDialog: CommonBottomDialog<ShareDialogLayoutBinding>) {
        bottomDialog.layoutId(R.layout.share_dialog_layout)
        bottomDialog.outCancel(true)
        bottomDialog.alpha(1.0f)
        bottomDialog.widthScale(0.7f)
        // The setup also receives this dialog, because the share calls need its activity.
        bottomDialog.action(ShareDialogSetup(bottomDialog, url))
    }
}
