package com.sollatia.word.module.base

import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.adapter.OnItemClickListener
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.util.ConfigUtil

/** A page with a list of [T]; it shares the login launcher and the login-and-member check. */
abstract class MYBaseListFragment<VB : ViewDataBinding, VM : MYBaseViewModel, T> : BaseFragment<VB>(), OnItemClickListener<T> {

    abstract fun getViewModel(): VM

    abstract fun getListAdapter(): CommonAdapter<T>

    open fun isPaidCheckEnabled(): Boolean = true

    override fun onResume() {
        super.onResume()
        refreshPaidState(isPaidCheckEnabled())
    }

    /**
     * Lazy because requireActivity() fails before the fragment is attached. A page that signs in
     * adds it to its lifecycle in onActivityCreated.
     */
    protected val loginLauncher = lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    fun getLoginLauncher() = loginLauncher.value

    /**
     * 判断登录和会员状态，执行对应回调
     */
    fun ensureLoginAndVip(any: Any, callBack: (Boolean) -> Unit) {
        // If the user is not logged in, the check runs only in the login callback, after login. If
        // logged in, free-to-use is checked before VIP. The callback gets true when either holds,
        // and false otherwise.
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(
            getLoginLauncher(), requireContext()
        ) {
            if (AhzyLib.isVip(requireContext()) || ConfigUtil.isFreeToUse()) {
                callBack(true)
            } else {
                callBack(false)
            }
        } else {
            if (ConfigUtil.isFreeToUse()) {
                callBack(true)
            } else {
                if (AhzyLib.isVip(requireContext())) {
                    callBack(true)
                } else {
                    callBack(false)
                }
            }
        }
    }
}
