/*
 * Shows the template classes of one document type as tabs over a view pager, one template list
 * page per class. The view model gets the type that newInstance puts in the arguments and loads
 * the class names from the server. Each time the classes LiveData changes, the fragment replaces
 * the pager's adapter. Classes are loaded only while none are held, so a recreated view reuses the
 * view model's list. A header click offers membership and goes through sign-in first when needed.
 */
package com.sollatia.word.module.templatetype

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.sollatia.word.databinding.FragmentTemplateClassBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** One page of the templates tab: the template classes of a type, each a TemplateTypeListFragment. */
class TemplateClassFragment : MYBaseFragment<FragmentTemplateClassBinding, TemplateClassViewModel>() {

    companion object {
        const val INTENT_TYPE = "INTENT_TYPE"

        /**
         * The type goes into the arguments so it is still there when the fragment is recreated;
         * the view model reads it under INTENT_TYPE and falls back to the Word code when it is
         * missing.
         */
        fun newInstance(type: String) = TemplateClassFragment().apply {
            arguments = Bundle().apply { putString(INTENT_TYPE, type) }
        }
    }

    /**
     * The arguments bundle becomes the Bundle? constructor parameter of TemplateClassViewModel.
     */
    override val viewModel by viewModel<TemplateClassViewModel> { parametersOf(arguments) }

    /** Lazy because requireActivity() needs the fragment to be attached first. */
    private val loginLauncher by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().page = this
        getBinding().viewModel = viewModel
        getBinding().lifecycleOwner = this
        // The launcher observer is added once the fragment is attached, which is when the lazy
        // launcher can reach the activity's result registry, and before any login can start.
        lifecycle.addObserver(loginLauncher)

        // The tab titles come from the adapter's getPageTitle, so the tabs follow each adapter set
        // below.
        getBinding().temTablayout.setupWithViewPager(getBinding().temViewpager)
        // Observing with the view lifecycle drops the observer along with a destroyed view. Each
        // emission builds a new adapter: three class names give three tabs titled with those
        // names, and an empty list gives no pages.
        viewModel.classes.observe(viewLifecycleOwner) { classes ->
            getBinding().temViewpager.adapter = object :
                FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = classes.size
                // This is called only when the pager needs a page; with
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed.
                override fun getItem(position: Int): Fragment =
                    TemplateTypeListFragment.newInstance(viewModel.type, classes[position])
                override fun getPageTitle(position: Int) = classes[position]
            }
        }
        // A failed call leaves classes unset, so the next view creation tries again.
        if (viewModel.classes.value.isNullOrEmpty()) viewModel.loadClasses()
    }

    /** The header row: a non-member (signed in first if needed) is shown the member page. */
    fun onLayoutClick() {
        // The lambda runs right away for a signed-in user and otherwise as the login callback; a
        // member is shown nothing.
        val offerMembership = { if (!AhzyLib.isVip(requireContext())) MemberFragment.start(this) }
        if (AhzyLib.isLoggedIn(requireContext())) offerMembership()
        else AhzyLoginActivity.startLogin(loginLauncher, requireContext(), offerMembership)
    }
}
