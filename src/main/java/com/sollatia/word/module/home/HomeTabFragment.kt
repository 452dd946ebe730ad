package com.sollatia.word.module.home

import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentStarter
import com.sollatia.word.R
import com.sollatia.word.data.event.ChangeTabEvent
import com.sollatia.word.data.event.GotoTemplateEvent
import com.sollatia.word.databinding.FragmentTabHomeBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.module.document.DocumentFragment
import com.sollatia.word.module.home_page.HomePageFragment
import com.sollatia.word.module.mine.MineFragment
import com.sollatia.word.module.template.TemplateFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The main screen: the home page, documents, templates and mine tabs. */
class HomeTabFragment : MYBaseFragment<FragmentTabHomeBinding, MYBaseViewModel>() {

    companion object {
        fun start(any: Any) {
            IntentStarter.from(any).startFragment(HomeTabFragment::class.java)
        }
    }

    override val viewModel: MYBaseViewModel by viewModel()

    /** Tag (the documents tab finds the home page by "home"), label and page of each tab. */
    private val tabs = listOf(
        Triple("home", "首页", HomePageFragment::class.java),
        Triple("document", "文档", DocumentFragment::class.java),
        Triple("template", "模板", TemplateFragment::class.java),
        Triple("mine", "我的", MineFragment::class.java),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life: the tabs post events while a page opened
        // from them covers this one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTopBar()?.setTitle("")
        val host = getBinding().tabhost
        host.setup(requireContext(), childFragmentManager, R.id.tab_content)
        tabs.forEach { (tag, label, page) ->
            // Every page gets a non-null (empty) Bundle: the home page's view model is made
            // with parametersOf(arguments).
            host.addTab(host.newTabSpec(tag).setIndicator(label), page, Bundle())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTab(event: ChangeTabEvent) {
        // An import posts 1. From the documents tab itself the tab stays (no resume, no refresh),
        // so its list reloads here; from another tab the switch refreshes it.
        if (event.index == 1 && view != null && getBinding().tabhost.currentTab == 1) {
            (childFragmentManager.findFragmentByTag("document") as? DocumentFragment)?.viewModel?.refresh()
        }
        selectTab(event.index)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotoTemplate(event: GotoTemplateEvent) {
        selectTab(2)
    }

    private fun selectTab(index: Int) {
        if (view == null || index !in tabs.indices) return
        getBinding().tabhost.currentTab = index
    }

    override fun isPaidCheckEnabled(): Boolean {
        return false
    }
}
