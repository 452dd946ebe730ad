/*
 * Wires the share sheet's buttons. Close dismisses the sheet, while the QQ and WeChat buttons pass
 * the URL, a fixed title and a description to AhzyLib.share for their platform, then cancel the
 * sheet.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import com.ahzy.common.AhzyLib
import com.ahzy.common.plugin.ISharePlugin
import com.rainy.dialog.buttom.CommonBottomDialog
import com.sollatia.word.databinding.ShareDialogLayoutBinding

class ShareDialogSetup(
    private val bottomDialog: CommonBottomDialog<ShareDialogLayoutBinding>,
    private val url: String
) : (ShareDialogLayoutBinding, Dialog?) -> Unit {

    override fun invoke(p1: ShareDialogLayoutBinding, p2: Dialog?) {
        setupShareDialog(p1, p2)
    }

    private fun setupShareDialog(shareDialogLayoutBinding: ShareDialogLayoutBinding, dialog: Dialog?) {
        shareDialogLayoutBinding.imDownClose.setOnClickListener {
            // Close uses dismiss while the share buttons use cancel, so a cancel listener on the
            // dialog fires only on the share paths.
            dialog?.dismiss()
        }
        shareDialogLayoutBinding.documentDialogQqShare.setOnClickListener {
            // requireActivity throws if the sheet is no longer attached to an activity when the
            // button is tapped.
            AhzyLib.share(
                bottomDialog.requireActivity(),
                url,
                "文件分享",
                "分享你的文件",
                null,
                ISharePlugin.SharePlatform.Qq
            )
            dialog?.cancel()
        }
        shareDialogLayoutBinding.documentDialogWxShare.setOnClickListener {
            AhzyLib.share(
                bottomDialog.requireActivity(),
                url,
                "文件分享",
                "分享你的文件",
                null,
                ISharePlugin.SharePlatform.WeChat
            )
            dialog?.cancel()
        }
    }
}
