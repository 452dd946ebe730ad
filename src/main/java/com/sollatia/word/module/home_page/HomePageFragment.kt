/*
 * Runs the home screen: a banner, Word, Excel and PPT template tabs shown as a list or a grid,
 * course entries, and the flows that create a document from a template or import a local file. The
 * view model loads templates and calls back through onDataLoaded. refreshList then fills whichever
 * adapter the layout toggle picks with the selected tab's templates. Creating a document goes
 * through ensureLoginAndVip, then either a permission request and CheckFileFragment, a reward-ad
 * unlock dialog, or the member page. Importing opens the system picker, and onActivityResult
 * copies the chosen file into filesDir, checks it and passes it to the view model.
 */
package com.sollatia.word.module.home_page

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import auth.AuthTokenStore
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createCommonAdapter
import com.ahzy.base.util.IntentStarter
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.common.util.ConfigUtil
import com.bumptech.glide.Glide
import com.rainy.dialog.bindDialog
import com.sollatia.word.BR
import com.sollatia.word.R
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.event.ChangeTabEvent
import com.sollatia.word.data.event.GotoTemplateEvent
import com.sollatia.word.data.event.SwitchTemplateEvent
import com.sollatia.word.databinding.DialogUnclockReadCardBinding
import com.sollatia.word.databinding.FragmentHomePageBinding
import com.sollatia.word.module.base.MYBaseListFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.module.home_page.qq_course.QQCourseFragment
import com.sollatia.word.module.home_page.wechat_course.WechatCourseFragment
import com.sollatia.word.module.mine.member.MemberFragment
import com.sollatia.word.module.preview.PreviewFragment
import com.sollatia.word.util.RewardAdManager
import com.sollatia.word.util.PermissionHelper
import com.sollatia.word.util.SpanUtils
import com.sollatia.word.util.UriPathUtil
import com.sollatia.word.wordEnum.DocumentType
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import statusbar.StatusBarUtil
import toast.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection

class HomePageFragment :
    MYBaseListFragment<FragmentHomePageBinding, HomePageViewModel, Template>(),
    HomePageViewModel.ViewListener {

    companion object {
        /**
         * Builds the fragment through the manager's FragmentFactory and gives it an empty Bundle,
         * so the arguments passed to the view model below are non-null for instances made here.
         */
        fun newInstance(fragmentManager: FragmentManager): Fragment {
            val fragment = fragmentManager.fragmentFactory.instantiate(
                HomePageFragment::class.java.classLoader, HomePageFragment::class.java.name
            )
            fragment.arguments = Bundle()
            return fragment
        }

        fun start(any: Any) {
            IntentStarter.from(any).startFragment(HomePageFragment::class.java)
        }
    }

    /**
     * Koin hands the fragment's arguments Bundle to the view model's constructor through
     * parametersOf.
     */
    private val homePageViewModel: HomePageViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel(): HomePageViewModel {
        return homePageViewModel
    }

    /**
     * Both adapters bind the same variables and differ only in item layout. refreshList swaps
     * between them instead of creating a new adapter on each toggle.
     */
    private val listAdapter: CommonAdapter<Template> =
        createCommonAdapter(BR.viewModel, R.layout.item_template_list, BR.onItemClickListener)
    private val gridAdapter: CommonAdapter<Template> =
        createCommonAdapter(BR.viewModel, R.layout.item_template, BR.onItemClickListener)

    /**
     * Lazy because requireActivity() throws before the fragment is attached. The first read is in
     * onActivityCreated, where it is also added as a lifecycle observer.
     */
    private val vipLauncher = lazy {
        AhzyVipFragment.VipResultLauncherLifecycleObserver(requireActivity().activityResultRegistry)
    }

    override fun getListAdapter(): CommonAdapter<Template> {
        return listAdapter
    }

    fun getVipLauncher() = vipLauncher.value
    fun getGridAdapter() = gridAdapter

    private fun openTemplatePreview(template: Template) {
        PreviewFragment.start(this, template)
    }

    fun gotoTemplateList(view: View) {
        // Posts two events in order, a GotoTemplateEvent and then SwitchTemplateEvent(0), so
        // subscribers see the navigation before the switch.
        EventBus.getDefault().post(GotoTemplateEvent())
        EventBus.getDefault().post(SwitchTemplateEvent(0))
    }

    fun openQQCourse() {
        // When the user is logged out, the lambda is the post-login callback, so the course page
        // opens after a successful login. Logged-in users go straight there.
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(
            getLoginLauncher(), requireContext()
        ) {
            QQCourseFragment.start(this)
        } else QQCourseFragment.start(this)
    }

    fun openWechatCourse() {
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(
            getLoginLauncher(), requireContext()
        ) {
            WechatCourseFragment.start(this)
        }
        else WechatCourseFragment.start(this)
    }

    /**
     * The banner pages over three local mipmap resource ids. Glide loads each id into the holder's
     * ImageView, and a null holder or ImageView is skipped.
     */
    fun initBanner() {
        val imgBanners = arrayListOf(
            R.mipmap.banner1,
            R.mipmap.banner2,
            R.mipmap.banner3,
        )
        getBinding().homeBanner.setIndicatorSelectedColor(resources.getColor(R.color.white))
        getBinding().homeBanner.setAdapter(object :
            BannerImageAdapter<Int>(imgBanners) {
            override fun onBindView(
                holder: BannerImageHolder?, data: Int?, position: Int, total: Int
            ) {
                holder?.imageView?.let {
                    Glide.with(requireContext()).load(data).into(it)
                }
            }
        })
    }

    /**
     * Pairs startActivityForResult in importLocalFile with the check in onActivityResult. Results
     * carrying any other code are ignored.
     */
    private val REQUEST_CODE_PICK_FILE = 42

    // 需要申请的动态权限
    val PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Looks up the MIME type from the file name's extension only, using the JDK's file-name map.
     * The map gives null for an unknown extension.
     */
    fun getMimeType(file: File): String? {
        val fileNameMap = URLConnection.getFileNameMap()
        return fileNameMap.getContentTypeFor(file.name)
    }

    /**
     * Several MIME types share one code. For example, "application/msword" and the .docx type both
     * give "w", and the three Excel types all give "s".
     */
    fun getType(mimeType: String): String {
        return when (mimeType) {
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> "w"
            "application/pdf" -> "f"
            "application/msword" -> "w"
            "application/vnd.ms-excel" -> "s"
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> "s"
            "application/x-excel" -> "s"
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> "p"
            "application/vnd.ms-powerpoint" -> "p"
            "application/vnd.openxmlformats-officedocument.presentationml.slideshow" -> "p"
            else -> "e"
        }
    }

    /**
     * Checks Excel before PPT and falls back to Word when neither tab is selected. Word is
     * therefore the answer both initially and after the Word tab is tapped.
     */
    fun getCurrentDocumentType(): DocumentType {
        return if (getBinding().tvTabExcel.isSelected) {
            DocumentType.DOCUMENT_TYPE_EXCEL
        } else if (getBinding().tvTabPpt.isSelected) {
            DocumentType.DOCUMENT_TYPE_PPT
        } else {
            DocumentType.DOCUMENT_TYPE_WORD
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The binding variables and the view listener are set before loadData, so onDataLoaded can
        // reach the binding and the callback reaches this fragment.
        getBinding().page = this
        getBinding().viewModel = getViewModel()
        getBinding().lifecycleOwner = this
        getViewModel().setViewListener(this)
        getViewModel().loadData()

        getTopBar()?.setTitle("")

        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        lifecycle.addObserver(loginLauncher.value)
        lifecycle.addObserver(vipLauncher.value)

        initBanner()
        initTabsAndToggles()
        // 首页插屏
        showInterstitialAd("ad_home_screen_insert") {

        }
    }

    /**
     * The lambda's flag selects the branch: true creates the document at once, and false leads to
     * the unlock dialog or the member page.
     */
    fun requestTemplateUnlock(type: String) {
        // 会员直接新建；否则开启了激励广告则弹解锁弹窗，没开启则跳转会员页面
        ensureLoginAndVip(this) {
            if (it) {
                startFileCheck(type)
            } else {
                if (ConfigUtil.isAdEnabled("ad_reward_dialog")) {
                    showRewardUnlockDialog(type)
                } else {
                    MemberFragment.start(this)
                }
            }
        }
    }

    private fun showRewardUnlockDialog(type: String) {
        bindDialog<DialogUnclockReadCardBinding> {
            layoutId(R.layout.dialog_unclock_read_card)
            outCancel(true)
            widthScale(0.7f)
            // A 5-second countdown starts as soon as the dialog is built. The tick lambda rewrites
            // the watch button with the seconds left. Every exit path below cancels adJob, so the
            // timer cannot click a closed dialog later.
            action { dialogUnclockReadCardBinding: DialogUnclockReadCardBinding, dialog: Dialog? ->
                // 倒计时结束后自动观看广告
                val adJob: Job = RewardAdManager.instance.startCountdown(
                    5,
                    {
                        // callOnClick runs the same handler as a real tap on the watch button, so
                        // the countdown's end shows the reward ad, closes the dialog and cancels
                        // the job.
                        dialogUnclockReadCardBinding.dialogTvLook.callOnClick()
                    },
                    { leftSeconds: Int ->
                        dialogUnclockReadCardBinding.dialogTvLook.text = "免费新建1次 (${leftSeconds}s)"
                    })
                dialogUnclockReadCardBinding.tvTitle.text = SpanUtils.highlight(
                    "观看视频免费解锁1次",
                    this@bindDialog.resources.getColor(R.color.black),
                    this@bindDialog.resources.getColor(R.color.color_3939FC),
                    8,
                    9
                )
                dialogUnclockReadCardBinding.tvSubTitle.text = SpanUtils.highlight(
                    "观看15~30s视频，即可免费新建文档",
                    this@bindDialog.resources.getColor(R.color.black),
                    this@bindDialog.resources.getColor(R.color.color_3939FC),
                    2,
                    8
                )
                // Opens the member page from inside the dialog, then closes it and stops the
                // countdown.
                dialogUnclockReadCardBinding.tvUnclock.setOnClickListener {
                    MemberFragment.start(this@bindDialog)
                    dialog?.cancel()
                    adJob.cancel()
                }
                dialogUnclockReadCardBinding.imgCancel.setOnClickListener {
                    dialog?.cancel()
                    adJob.cancel()
                }
                // Document creation runs only from the reward-ad callback, while the dialog is
                // closed right away.
                dialogUnclockReadCardBinding.dialogTvLook.setOnClickListener {
                    this@HomePageFragment.showRewardAd("ad_reward_dialog") {
                        startFileCheck(type)
                    }
                    dialog?.cancel()
                    adJob.cancel()
                }

            }
        }.show(this)
    }

    /**
     * Asks for permissions first, then asks the view model to create a record of this type. An id
     * of -1 ends the flow. Any other id opens CheckFileFragment with the stored token, which must
     * exist here because of the !!.
     */
    private fun startFileCheck(type: String) {
        PermissionHelper.getInstance().request(this@HomePageFragment) {
            getViewModel().createDocument(type) { id ->
                if (id == -1) {
                    return@createDocument
                }
                CheckFileFragment.start(
                    this,
                    AuthTokenStore.getTokenInfo(requireContext())!!.finalToken(),
                    type,
                    id.toString()
                )
            }
        }
    }

    /**
     * Replaces both the layout manager and the adapter on every call. With isGrid true this gives
     * a 3-column vertical staggered grid, otherwise a single-column list, and in both cases the
     * list is read again from the view model for the given type.
     */
    fun refreshList(type: DocumentType, isGrid: Boolean) {
        if (isGrid) {
            getBinding().recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            getBinding().recyclerView.adapter = gridAdapter.apply {
                submitList(getViewModel().getTemplateList(type))
            }
        } else {
            getBinding().recyclerView.layoutManager = LinearLayoutManager(context)
            getBinding().recyclerView.adapter = getListAdapter().apply {
                submitList(getViewModel().getTemplateList(type))
            }
        }
    }

    /**
     * Uses the current tab and the grid toggle's state, so data that loads late still matches what
     * the user has selected.
     */
    override fun onDataLoaded() {
        refreshList(getCurrentDocumentType(), getBinding().typeGrid.isSelected)
    }

    /**
     * Both branches open the preview. Only a true flag asks for permissions before it.
     */
    override fun onItemClick(itemView: View, view: View, template: Template, position: Int) {
        ensureLoginAndVip(this) {
            if (it) {
                PermissionHelper.getInstance().request(this@HomePageFragment) {
                    openTemplatePreview(template)
                }
            } else {
                openTemplatePreview(template)
            }
        }
    }

    /**
     * Starts on the Word tab in list mode. Each tab click passes its own type to refreshList, so
     * it does not matter that the selection flags are updated after the call.
     */
    fun initTabsAndToggles() {
        getBinding().apply {
            tvTabWord.isSelected = true
            tvTabExcel.isSelected = false
            tvTabPpt.isSelected = false
            typeList.isSelected = true
            typeGrid.isSelected = false

            tvTabWord.setOnClickListener {
                refreshList(DocumentType.DOCUMENT_TYPE_WORD, typeGrid.isSelected)
                tvTabWord.isSelected = true
                tvTabExcel.isSelected = false
                tvTabPpt.isSelected = false
            }

            tvTabExcel.setOnClickListener {
                refreshList(DocumentType.DOCUMENT_TYPE_EXCEL, typeGrid.isSelected)
                tvTabWord.isSelected = false
                tvTabExcel.isSelected = true
                tvTabPpt.isSelected = false
            }

            tvTabPpt.setOnClickListener {
                refreshList(DocumentType.DOCUMENT_TYPE_PPT, typeGrid.isSelected)
                tvTabWord.isSelected = false
                tvTabExcel.isSelected = false
                tvTabPpt.isSelected = true
            }

            // Keeps the two toggles exclusive. For example, with the list selected, tapping the
            // list flips it to false and the grid to true, so the view switches to the grid.
            // Tapping the selected toggle switches modes.
            typeList.setOnClickListener {
                typeList.isSelected = !typeList.isSelected
                typeGrid.isSelected = !typeList.isSelected
                refreshList(getCurrentDocumentType(), typeGrid.isSelected)
            }

            typeGrid.setOnClickListener {
                typeGrid.isSelected = !typeGrid.isSelected
                typeList.isSelected = !typeGrid.isSelected
                refreshList(getCurrentDocumentType(), typeGrid.isSelected)
            }
        }
    }

    /**
     * Accepts only a successful result for the pick request. Any other request code or result code
     * does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            // 处理选择的文件
            val name: String = UriPathUtil.getPath(requireContext(), uri)
            // The stream is opened before runCatching and closed in also, so it is closed whether
            // the copy succeeds or fails.
            val inputStream = requireContext().contentResolver.openInputStream(uri!!)
            val baseDir = requireContext().filesDir
            val outputFile = File(baseDir, name)
            runCatching {
                // The file name comes from the picked URI, so the canonical path must stay
                // strictly inside filesDir (note the trailing separator); a name like "../x" fails
                // require, and runCatching routes that to onFailure, which stays silent for it, so
                // nothing is imported.
                require(outputFile.canonicalPath.startsWith(baseDir.canonicalPath + File.separator))
                FileOutputStream(outputFile).use { outputStream ->
                    val buffer = ByteArray(4 * 1024)
                    // The copy moves 4 KiB chunks until read returns -1 at end of stream.
                    while (true) {
                        val byteCount = inputStream!!.read(buffer)
                        if (byteCount <= 0) break
                        outputStream.write(buffer, 0, byteCount)
                    }
                }
            }.also { inputStream?.close() }.onSuccess {
                // Type detection uses only the file name's extension. "e" is the fallback for any
                // unlisted MIME type, and it is rejected before the size check.
                // An extension the platform does not know gives no MIME type: unsupported too.
                val type = getType(getMimeType(outputFile) ?: "")
                if (type == "e") {
                    ToastUtils.show(this, "文件打开失败!")
                    return
                }
                // The limit is 100 MiB, which is 104,857,600 bytes, checked on the copied file
                // after the type check.
                if (outputFile.length() > 1024 * 1024 * 100) {
                    ToastUtils.show(this, "文件不可大于100M!")
                    return
                }
                getViewModel().importFile(
                    outputFile,
                    type
                ) {
                    // The view model reports -1 for a failed import. Any other value moves to tab
                    // index 1 through ChangeTabEvent.
                    if (it != -1) {
                        EventBus.getDefault().post(ChangeTabEvent(1))
                    } else {
                        ToastUtils.show(this, "文件导入失败!")
                    }
                }
            }.onFailure {
                // A failed copy is reported and leaves no partial file behind.
                if (it is IOException) {
                    // Only IOException failures reach this branch.
                    outputFile.delete()
                    ToastUtils.show(this, "文件导入失败!")
                }
            }
        }
    }

    /** The local-file import: signs in if needed, then the system picker, whose result onActivityResult handles. */
    fun importLocalFile() {
        // The picker accepts any openable type. Filtering happens after the copy, through
        // getMimeType and getType.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        if (!AhzyLib.isLoggedIn(requireContext())) AhzyLoginActivity.startLogin(
            getLoginLauncher(), requireContext()
        ) {
            startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
        } else startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
    }

    /**
     * Only a false flag acts here, opening the member page. A true flag does nothing.
     */
    fun openMemberPageIfNotVip() {
        ensureLoginAndVip(this) {
            if (!it) {
                MemberFragment.start(this)
            }
        }
    }

    fun switchToMineTab() {
        // Tab changes are not made here: the event is posted, and a subscriber handles index 3.
        EventBus.getDefault().post(ChangeTabEvent(3))
    }

    override fun isPaidCheckEnabled(): Boolean {
        return false
    }
}
