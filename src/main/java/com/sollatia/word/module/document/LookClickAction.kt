/*
 * Countdown-finished callback that fires the watch button's click listener as though the user had
 * tapped it.
 */
package com.sollatia.word.module.document

import com.sollatia.word.databinding.DialogUnclockReadCardBinding

class LookClickAction(
    private val dialogUnclockReadCardBinding: DialogUnclockReadCardBinding
) : () -> Unit {

    override fun invoke() {
        dialogUnclockReadCardBinding.dialogTvLook.callOnClick()
    }
}
