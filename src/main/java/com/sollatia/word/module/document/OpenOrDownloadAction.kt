/*
 * Reward callback that, based on the flag fixed at construction, either opens the document or
 * downloads it through the fragment.
 */
package com.sollatia.word.module.document

import com.sollatia.word.data.bean.DocumentInfoWrap

class OpenOrDownloadAction(
    private val openFile: Boolean,
    private val fragment: DocumentFragment,
    private val wrap: DocumentInfoWrap
) : () -> Unit {

    override fun invoke() {
        if (openFile) {
            fragment.openDocument(wrap)
        } else {
            fragment.downloadDocument(wrap)
        }
    }
}
