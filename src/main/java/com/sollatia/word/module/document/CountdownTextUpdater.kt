/*
 * Tick callback for a countdown that rewrites the watch button's label with the seconds left, so a
 * value of 3 shows (3s).
 */
package com.sollatia.word.module.document

import com.sollatia.word.databinding.DialogUnclockReadCardBinding

class CountdownTextUpdater(
    private val dialogUnclockReadCardBinding: DialogUnclockReadCardBinding
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        updateCountdownText(p1)
    }

    private fun updateCountdownText(leftSeconds: Int) {
        dialogUnclockReadCardBinding.dialogTvLook.text =
            "免费新建1次 (${leftSeconds}s)"
    }
}
