/*
 * Waits 200 milliseconds, then refreshes the fragment's view model, and must be called from a
 * coroutine.
 */
package com.sollatia.word.module.document

import kotlinx.coroutines.delay

suspend fun refreshDocumentAfterDelay(fragment: DocumentFragment) {
    delay(200L)
    fragment.viewModel.refresh()
}
