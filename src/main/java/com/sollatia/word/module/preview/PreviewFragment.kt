/*
 * Shows a template preview and decides how the user may open its final document. After the binding
 * is set up, checkPaid works out VIP status, logging in first when needed, and its callback wires
 * the buttons. VIP users get a direct button that asks the view model for a form-file id and opens
 * CheckFileFragment. Other users see a five-second countdown that clicks the reward-ad button by
 * itself, with the member page as another choice. The shared job field holds the running
 * countdown: it is cancelled before leaving or showing the ad, and onResume restarts it until an
 * ad is watched or the user is VIP.
 */
package com.sollatia.word.module.preview

import android.os.Bundle
import android.view.View
import auth.AuthTokenStore
import com.ahzy.base.util.IntentStarter
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.util.ConfigUtil
import com.sollatia.word.data.bean.Template
import com.sollatia.word.databinding.FragmentPreviewBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.module.mine.member.MemberFragment
import com.sollatia.word.util.RewardAdManager
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil

class PreviewFragment :
    MYBaseFragment<FragmentPreviewBinding, PreviewViewModel>(),
    PreviewViewModel.ViewModelAction {

    /**
     * Koin passes this fragment's arguments bundle to the view model's constructor.
     */
    override val viewModel by viewModel<PreviewViewModel> { parametersOf(arguments) }

    private var isLoaded = false
    var isAdWatched = false
    /**
     * Starts as true so onResume cannot start a countdown before checkPaid has reported a non-VIP
     * result.
     */
    var isVipUser = true
    /**
     * Holds the current countdown. The non-VIP branch calls startLookCountdown before any handler
     * that cancels this can run.
     */
    lateinit var job: Job

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setViewModelAction(this)
        getBinding().viewModel = viewModel
        getBinding().page = this
        getBinding().lifecycleOwner = this
        getTopBar()?.setTitle("")
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        checkPaid(this) { isVip ->
            isVipUser = isVip
            if (isVip) {
                // VIP 用户逻辑
                getBinding().vipTv.visibility = View.GONE
                getBinding().lookTv.visibility = View.GONE
                getBinding().vipTv2.setOnClickListener {
                    val templateId = viewModel.template?.id!!
                    viewModel.getFinalHTMLWordFormFile(templateId.toString()) { wordFormFileId ->
                        if (wordFormFileId != -1) {
                            CheckFileFragment.start(
                                this,
                                AuthTokenStore.getTokenInfo(requireContext())!!.finalToken(),
                                viewModel.template?.type!!,
                                wordFormFileId.toString(),
                            )
                        }
                    }
                }
                getBinding().documentBack.setOnClickListener {
                    activity?.finish()
                }
            } else {
                // 非 VIP 用户逻辑
                // 开始倒计时
                startLookCountdown()
                getBinding().vipTv2.visibility = View.GONE
                getBinding().vipTv.setOnClickListener {
                    // Stops the countdown so it cannot click the ad button while the member page
                    // is open. onResume starts it again on return.
                    job.cancel()
                    MemberFragment.start(this)
                }
                getBinding().lookTv.setOnClickListener {
                    job.cancel()
                    // The lambda is the success callback for the watched video. Setting
                    // isAdWatched there stops onResume from restarting the countdown.
                    showRewardAd("ad_reward_dialog") {
                        // 看视频成功了
                        readTitle()
                        isAdWatched = true
                        val id = viewModel.template?.id!!
                        viewModel.getFinalHTMLWordFormFile(id.toString()) { wordFormFileId ->
                            if (wordFormFileId != -1) {
                                CheckFileFragment.start(
                                    this,
                                    AuthTokenStore.getTokenInfo(requireContext())!!.finalToken(),
                                    viewModel.template?.type!!,
                                    wordFormFileId.toString(),
                                )
                            }
                        }
                    }
                }

                getBinding().documentBack.setOnClickListener {
                    job.cancel()
                    activity?.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAdWatched || isVipUser) return
        startLookCountdown()
    }

    /**
     * Lazy, so the activity's result registry is only read when a login is actually needed.
     */
    val loginObserver by lazy {
        AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    /**
     * Both paths treat ConfigUtil.isFreeToUse() as VIP. When logged out, the status is computed
     * only inside the login callback, so the result arrives after login finishes.
     */
    fun checkPaid(any: Any, callBack: (Boolean) -> Unit) {
        // 登录和重新查询vip状态
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(
            loginObserver,
            requireContext(),
        ) {
            // ConfigUtil.isFreeToUse() returning true also counts as VIP here.
            val isVip = AhzyLib.isVip(requireContext()) || ConfigUtil.isFreeToUse()
            callBack(isVip)
        } else {
            // 已经登录，校验会员
            val isVip = if (ConfigUtil.isFreeToUse()) {
                true
            } else {
                AhzyLib.isVip(requireContext())
            }
            callBack(isVip)
        }
    }

    fun onClickBack() {
        pageBack()
    }

    /**
     * Turns off the base class's default back handling. The bound page exposes onClickBack
     * instead.
     */
    override fun enableDefaultBack(): Boolean = false

    companion object {
        fun start(any: Any, template: Template) {
            IntentStarter.from(any)
                .putExtra("INTENT_TEMPLATE_TYPE", template)
                .startFragment(PreviewFragment::class.java)
        }
    }

    fun startLookCountdown() {
        // One countdown at a time: a running one is stopped before another starts.
        if (::job.isInitialized) job.cancel()
        // Counts down from 5, and each tick puts the remaining value into the label, for example
        // "(3s)". On finish it clicks lookTv, which shows the reward ad, and then resets the
        // label.
        job = RewardAdManager.instance.startCountdown(5, onFinished = {
            getBinding().lookTv.callOnClick()
            getBinding().tvLookTitle.text = "观看视频免费使用"
        }, onTick = {
            getBinding().tvLookTitle.text = "观看视频免费使用 (${it}s)"
        })
    }

}
