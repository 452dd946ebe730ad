/*
 * Shows the 微信 import tutorial page; callers open it through start, and the page only sets its top
 * bar title, leaving the content to the layout.
 */
package com.sollatia.word.module.home_page.wechat_course

import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentStarter
import com.sollatia.word.databinding.FragmentWechatCourseBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.base.MYBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** How to bring a file from 微信 into the app (the steps are in the layout). */
class WechatCourseFragment : MYBaseFragment<FragmentWechatCourseBinding, MYBaseViewModel>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.from(any).startFragment(WechatCourseFragment::class.java)
        }
    }

    override val viewModel: MYBaseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set after super.onViewCreated, once the top bar can be found.
        getTopBar()?.setTitle("微信导入教程")
    }
}
