package com.sollatia.word.module.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.sollatia.word.R
import com.sollatia.word.data.event.ChangeTabEvent
import com.sollatia.word.databinding.FragmentMineBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.home_page.HomePageFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils
import update.UpdateChecker

class MineFragment : MYBaseFragment<FragmentMineBinding, MineViewModel>() {

    override val viewModel: MineViewModel by viewModel()

    private val loginLauncher by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    private val versionName: String
        get() = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        // The tab host destroys and recreates this page's view, so the binding follows the view.
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(loginLauncher)
        binding.tvAppVersion.text = "V$versionName"
    }

    fun onClickLogin(view: View) {
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(loginLauncher, requireContext()) { }
    }

    fun onClickVip(view: View) {
        MemberFragment.start(this)
    }

    fun onClickContact(view: View) = sendMail("联系我们")

    fun onClickFeedback(view: View) = sendMail("意见反馈")

    fun onClickAgreement(view: View) = open(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mine_agreement_url))))

    fun onClickPolicy(view: View) = open(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mine_policy_url))))

    fun onClickUpdate(view: View) {
        UpdateChecker.check(requireContext(), versionName) { newer ->
            ToastUtils.show(this, if (newer == null) "已是最新版本" else "发现新版本 $newer")
        }
    }

    /** Signs out; the user LiveData turns null and the page shows "立即登录" again. */
    fun onClickAccountSetting(view: View) {
        if (!AhzyLib.isLoggedIn(requireContext())) return
        AhzyLib.logout(requireContext())
        ToastUtils.show(this, "已退出登录")
    }

    /**
     * "w", "p" or "s": a new document of that type, by the home page's own path (tab tag "home").
     * The home tab is brought up first: its unlock dialog cannot be shown while the tab is detached.
     */
    fun onClickDocumentType(type: String) {
        val tabs = parentFragmentManager
        EventBus.getDefault().post(ChangeTabEvent(0))
        tabs.executePendingTransactions()
        (tabs.findFragmentByTag("home") as? HomePageFragment)?.requestTemplateUnlock(type)
    }

    private fun sendMail(subject: String) = open(
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.mine_contact_email)))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
    )

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.show(this, "没有可以打开的应用")
        }
    }
}
