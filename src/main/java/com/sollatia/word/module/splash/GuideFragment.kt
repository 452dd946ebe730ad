/*
 * Runs a three-page onboarding pager in which every page is inflated from one shared layout and
 * given its own background image. A page-change listener keeps the page field and the three
 * indicator images in step with the selected page. Each page's button reads page: on pages 0 and 1
 * it moves the pager forward, and on the last page it opens MemberFragment, stores first_guide as
 * true and finishes the host activity. The pager is wired up only from onActivityCreated, after
 * the binding has its view model, page and lifecycle owner.
 */
package com.sollatia.word.module.splash

import android.os.Bundle
import android.widget.TextView
import com.ahzy.base.util.IntentStarter
import com.sollatia.word.R
import com.sollatia.word.databinding.FragmentGuideBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil
import prefs.PrefsHelper

class GuideFragment : MYBaseFragment<FragmentGuideBinding, GuideViewModel>() {
    override fun isPaidCheckEnabled(): Boolean = false
    /**
     * Index of the selected page, 0 to 2. It is written only through setPage from onPageSelected,
     * and it starts at 0 to match the pager's first item.
     */
    private var page = 0

    companion object {
        fun start(context: Any) {
            IntentStarter.from(context).startFragment(GuideFragment::class.java)
        }
    }

    override val viewModel: GuideViewModel by viewModel()

    private fun initVp() {
        // With three pages, a limit of 3 keeps every page alive, so swiping does not
        // re-instantiate them.
        binding.guideVp.offscreenPageLimit = 3
        binding.guideVp.adapter = object : androidx.viewpager.widget.PagerAdapter() {
            override fun getCount(): Int = 3
            // instantiateItem returns the inflated view itself as the key, so an identity check is
            // enough.
            override fun isViewFromObject(view: android.view.View, item: Any): Boolean = view == item
            override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
                val view = layoutInflater.inflate(R.layout.guide_page1, container, false)
                val tv = view.findViewById<TextView>(R.id.guide_tv1)
                val bg = view.findViewById<android.widget.ImageView>(R.id.guide_page_iv)
                when (position) {
                    0 -> { bg.setImageResource(R.mipmap.guide_page1_bg)
                        // This runs when page 0 is instantiated during adapter setup, not each
                        // time the user swipes back to it.
                        showInterstitialAd(
                            "guide_switch_first_inter",
                        ) {}
                    }
                    1 -> bg.setImageResource(R.mipmap.guide_page2_bg)
                    2 -> {
                        bg.setImageResource(R.mipmap.guide_page3_bg)
                        // Only the last page's button gets a different label.
                        tv.text = "开始"
                    }
                }
                // The handler reads the field page at click time, not position, so each page's
                // button acts on the currently selected page.
                tv.setOnClickListener {
                    if (page == 2) {
                        MemberFragment.discountDialogShown = true
                        MemberFragment.start(this@GuideFragment)
                        // commit writes synchronously, so the flag is stored before the activity
                        // finishes; SplashActivity reads it to skip the guide on later launches.
                        PrefsHelper.getPrefs(requireContext()).edit().putBoolean("first_guide", true).commit()
                        activity?.finish()
                    } else if (page == 0 || page == 1) {
                        // For example, on page 1 this selects item 2, which fires
                        // onPageSelected(2) to update page and the dots.
                        binding.guideVp.setCurrentItem(page + 1)
                    }
                }
                container.addView(view)
                return view
            }
        }
        binding.guideVp.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The page is updated before the dots so that button clicks see the new index.
                setPage(position)
                // Exactly one indicator gets shape_guide_index_1, the one matching the selected
                // position.
                when (position) {
                    0 -> {
                        binding.indexIv1.setImageResource(R.drawable.shape_guide_index_1)
                        binding.indexIv2.setImageResource(R.drawable.shape_guide_index_0)
                        binding.indexIv3.setImageResource(R.drawable.shape_guide_index_0)
                    }
                    1 -> {
                        binding.indexIv1.setImageResource(R.drawable.shape_guide_index_0)
                        binding.indexIv2.setImageResource(R.drawable.shape_guide_index_1)
                        binding.indexIv3.setImageResource(R.drawable.shape_guide_index_0)
                    }
                    2 -> {
                        binding.indexIv1.setImageResource(R.drawable.shape_guide_index_0)
                        binding.indexIv2.setImageResource(R.drawable.shape_guide_index_0)
                        binding.indexIv3.setImageResource(R.drawable.shape_guide_index_1)

                    }
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    fun setPage(position: Int) {
        page = position
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //绑定数据
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        StatusBarUtil.setLightMode(activity)
        StatusBarUtil.setTranslucent(activity)
        // Called last because the pager relies on the binding set up above.
        initVp()
    }
}
