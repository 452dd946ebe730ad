/*
 * Extends AhzyVipViewModel with a MainApi dependency and an optional action receiver that the
 * fragment registers.
 */
package com.sollatia.word.module.mine.member

import android.app.Application
import com.ahzy.common.module.mine.vip.AhzyVipViewModel
import com.sollatia.word.data.net.MainApi

class MemberViewModel(app: Application, private val mainApi: MainApi) : AhzyVipViewModel(app) {

    interface ViewModelAction

    /**
     * This stays null until setViewModelAction runs.
     */
    private var viewModelAction: ViewModelAction? = null

    fun setViewModelAction(viewModelAction: ViewModelAction) {
        this.viewModelAction = viewModelAction
    }
}
