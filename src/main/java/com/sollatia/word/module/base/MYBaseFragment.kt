package com.sollatia.word.module.base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseFragment
import com.ahzy.common.AhzyLib

abstract class MYBaseFragment<VB : ViewDataBinding, VM : MYBaseViewModel> : BaseFragment<VB>() {
    abstract val viewModel: VM

    /** A page that returns false is not re-checked for membership when it comes back. */
    open fun isPaidCheckEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        refreshPaidState(isPaidCheckEnabled())
    }
}

/** Asks the billing stand-in for a signed-in user's current membership; it blocks nothing. */
fun Fragment.refreshPaidState(enabled: Boolean) {
    if (enabled && AhzyLib.isLoggedIn(requireContext())) AhzyLib.refreshUser(requireContext())
}
