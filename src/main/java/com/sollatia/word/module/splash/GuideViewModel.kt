/*
 * Holds a MainApi for the guide screen's view model, with no state or logic of its own.
 */
package com.sollatia.word.module.splash

import android.app.Application
import com.sollatia.word.data.net.MainApi
import com.sollatia.word.module.base.MYBaseViewModel

class GuideViewModel(app: Application, val mainApi: MainApi) : MYBaseViewModel(app) {

}
