/*
 * Shows the QQ import tutorial page; callers open it through start, and the page only sets its top
 * bar title, leaving the content to the layout.
 */
package com.sollatia.word.module.home_page.qq_course

import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentStarter
import com.sollatia.word.databinding.FragmentQqCourseBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.base.MYBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** How to bring a file from QQ into the app (the steps are in the layout). */
class QQCourseFragment : MYBaseFragment<FragmentQqCourseBinding, MYBaseViewModel>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.from(any).startFragment(QQCourseFragment::class.java)
        }
    }

    override val viewModel: MYBaseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set in onViewCreated, after the top bar exists.
        getTopBar()?.setTitle("QQ导入教程")
    }
}
