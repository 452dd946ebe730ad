package com.sollatia.word.module.document

import androidx.fragment.app.Fragment
import p7.b

class DocumentFragmentViewModelOwner(
    private val thisViewModel: Fragment
) : () -> b {

    override fun invoke(): b {
        // Holds no result; every invocation passes the same stored fragment.
        return b.b.b(thisViewModel)
    }
}
