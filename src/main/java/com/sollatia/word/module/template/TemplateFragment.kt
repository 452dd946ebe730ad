/*
 * Shows the templates tab: a banner of three bundled images above a view pager with one
 * TemplateClassFragment per entry of viewModel.types, with titled tabs. The fragment listens on
 * EventBus from onCreate to onDestroy. A SwitchTemplateEvent stores the requested page, which is
 * applied at once if the tab is resumed and otherwise on its next onResume.
 */
package com.sollatia.word.module.template

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.sollatia.word.R
import com.sollatia.word.data.event.SwitchTemplateEvent
import com.sollatia.word.databinding.FragmentTemplateBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.templatetype.TemplateClassFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The templates tab: banner, then Word / Excel / PPT pages of TemplateClassFragment. */
class TemplateFragment : MYBaseFragment<FragmentTemplateBinding, TemplateViewModel>() {

    override val viewModel: TemplateViewModel by viewModel()

    /**
     * The page a SwitchTemplateEvent asked for. It is applied on resume, after the pager has restored
     * its own state, because the event may come while this tab is detached (its view gone). A page
     * created after the event starts at page 0 anyway.
     */
    private var requestedPage: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().page = this
        getBinding().viewModel = viewModel
        getBinding().lifecycleOwner = this

        initBanner()
        getBinding().viewPager.adapter = object :
            FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = viewModel.types.size
            override fun getItem(position: Int): Fragment =
                TemplateClassFragment.newInstance(viewModel.types[position].first.type)
            override fun getPageTitle(position: Int) = viewModel.types[position].second
        }
        // The tab labels come from getPageTitle, taken from the second value of each entry.
        getBinding().tabTopLayout.setupWithViewPager(getBinding().viewPager)
    }

    fun initBanner() {
        val imgBanners = arrayListOf(R.mipmap.banner1, R.mipmap.banner2, R.mipmap.banner3)
        getBinding().homeBanner.setAdapter(object : BannerImageAdapter<Int>(imgBanners) {
            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, total: Int) {
                // Glide is tied to this fragment, and data is a drawable resource id from the list
                // above.
                holder?.imageView?.let { Glide.with(this@TemplateFragment).load(data).into(it) }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        showRequestedPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTemplateEvent(event: SwitchTemplateEvent) {
        requestedPage = event.index
        // When the tab is not resumed, the request waits in requestedPage until onResume.
        if (isResumed) showRequestedPage()
    }

    private fun showRequestedPage() {
        // The request is cleared once applied, so a later resume does not jump back. For example,
        // index 2 arriving while detached is kept until onResume, which then sets page 2.
        requestedPage?.let { getBinding().viewPager.currentItem = it }
        requestedPage = null
    }
}
