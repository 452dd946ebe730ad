/*
 * A no-argument callback that clears the document's selection and opens the check-file screen for
 * that document.
 */
package com.sollatia.word.module.document

import auth.AuthTokenStore
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.module.home_page.check_file.CheckFileFragment

class CheckFileAction(
    private val wrap: DocumentInfoWrap,
    private val fragment: DocumentFragment
) : () -> Unit {

    override fun invoke() {
        wrap.select.set(false)
        CheckFileFragment.start(
            fragment = fragment,
            authToken = AuthTokenStore.getTokenInfo(fragment.requireContext())!!
                .finalToken(),
            fileType = wrap.document.type!!,
            docId = wrap.document.id!!.toString()
        )
    }
}
