/*
 * A callback that builds a Koin ViewModelOwner from the held fragment each time it is invoked.
 */
package com.sollatia.word.module.document

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class DocumentFragmentViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
