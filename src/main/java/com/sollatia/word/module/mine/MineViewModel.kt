package com.sollatia.word.module.mine

import android.app.Application
import androidx.lifecycle.LiveData
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.User
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineViewModel(app: Application, private val mainApi: MainApi) : MYBaseViewModel(app) {

    /** The signed-in user (null when signed out), as the sign-in and billing stand-ins publish it. */
    fun getOUser(): LiveData<User?> = AhzyLib.oUser

    /** The member's expiry date, yyyy-MM-dd. */
    fun getVipDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(AhzyLib.vipExpireTime(getApplication())))
}
