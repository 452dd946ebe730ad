/*
 * Places the "more" pop-up relative to the tapped list item and wires its delete and edit buttons
 * to the fragment. Each button dismisses the dialog after its action runs.
 */
package com.sollatia.word.module.document

import android.app.Dialog
import android.view.View
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.databinding.DocumentDialogClickMoreBinding
import com.sollatia.word.util.DpUtils
import me.jessyan.autosize.utils.ScreenUtils

class MoreDialogSetup(
    private val view: View,
    private val fragment: DocumentFragment,
    private val wrap: DocumentInfoWrap
) : (DocumentDialogClickMoreBinding, Dialog?) -> Unit {

    override fun invoke(binding: DocumentDialogClickMoreBinding, dialog: Dialog?) {
        setupMoreDialog(binding, dialog)
    }

    private fun setupMoreDialog(binding: DocumentDialogClickMoreBinding, dialog: Dialog?) {
        val location = intArrayOf(1, 1) //两个成员 是布局在屏幕中的位置
        // The array's starting values are overwritten here with the view's x and y on screen.
        view.getLocationOnScreen(location)
        val screenSize = ScreenUtils.getScreenSize(fragment.requireContext())
        val w = screenSize[0]
        // The horizontal offset is half of the screen width left after 84 dp, minus 32 dp. On a
        // 1080 px screen at density 3 this gives (1080 - 252) / 2 - 96 = 318.
        dialog!!.window!!.attributes.x = (w - DpUtils.dp(fragment.requireContext(), 84)) / 2 - DpUtils.dp(
            fragment.requireContext(),
            32
        )

        // The vertical offset is the item's screen y minus half of the height left after 79 dp.
        // The dialog's window must already exist, or the !! above throws.
        dialog.window!!.attributes.y =
            location[1] - (screenSize[1] - DpUtils.dp(
                fragment.requireContext(),
                79
            )) / 2

        binding.documentIdDelete.setOnClickListener {
            fragment.deleteDocument(wrap)
            dialog.dismiss()
        }

        binding.documentIdEdit.setOnClickListener {
            fragment.editDocument(wrap)
            dialog.dismiss()
        }
    }
}
