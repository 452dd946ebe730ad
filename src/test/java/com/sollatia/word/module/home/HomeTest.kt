/*
 * Tests the main screen's home page against the server. openMain starts the home tab the way the
 * app does, builds its ContainerActivity from the started intent, and waits until the home list
 * holds four templates. The tests cover tab switching by click and by EventBus event, type tabs
 * and the grid layout, and opening templates and new documents while signed out, signed in and as
 * a member. They also cover the reward countdown and its switch, the course and member entries,
 * and file import with its name, type and size checks. Helpers take the next started intent and
 * read its page, arguments and template.
 */
package com.sollatia.word.module.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.ahzy.common.util.SwitchUtil
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.AppTest
import com.sollatia.word.R
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.event.ChangeTabEvent
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.databinding.DialogUnclockReadCardBinding
import com.sollatia.word.module.home_page.HomePageFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.module.home_page.qq_course.QQCourseFragment
import com.sollatia.word.module.home_page.wechat_course.WechatCourseFragment
import com.sollatia.word.module.mine.member.MemberFragment
import com.sollatia.word.module.preview.PreviewFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.time.Duration

class HomeTest : AppTest() {
    private lateinit var main: ActivityController<ContainerActivity>
    /**
     * tabs and page are getters, so every use looks the fragments up again.
     */
    private val tabs get() = main.get().supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
    private val page get() = tabs.childFragmentManager.findFragmentByTag("home") as HomePageFragment

    /** Opens the main screen as the splash does; the home page shows the Word templates. */
    private fun openMain() {
        HomeTabFragment.start(app)
        main = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idleUntil { page.getListAdapter().itemCount == 4 }
    }

    @After
    fun closeMain() {
        // Skipped when main was never built.
        if (::main.isInitialized) main.pause().stop().destroy()
    }

    private fun started(): Intent {
        // peek waits without consuming the intent; nextStartedActivity then takes it.
        idleUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        return shadowOf(main.get()).nextStartedActivity
    }

    private fun Intent.page() = getStringExtra(ContainerActivity.EXTRA_FRAGMENT)
    private fun Intent.args() = getBundleExtra(ContainerActivity.EXTRA_ARGS)!!
    /**
     * The template is read as a Serializable under this key; if it is missing, the null cannot be
     * cast to Template and the test fails.
     */
    private fun Intent.template() = args().getSerializable("INTENT_TEMPLATE_TYPE") as Template
    private fun serverDocs() = runBlocking { ApiClient.create(app).documentList(token()).data!! }
    private fun grantStorage() = shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun eventsSwitchTabs() {
        openMain()
        val host = tabs.binding.tabhost
        assertEquals(0, host.currentTab)
        // The mine button moves to tab 3. An event with index 1 shows the document tab, and one
        // with index 0 goes back home.
        page.binding.homeMine.performClick(); idle()
        assertEquals(3, host.currentTab)
        EventBus.getDefault().post(ChangeTabEvent(1)); idle()
        assertEquals("document", host.currentTabTag)
        EventBus.getDefault().post(ChangeTabEvent(0)); idle()
        // The more-templates button moves to the template tab.
        page.binding.homeMoreTemplate.performClick(); idle()
        assertEquals("template", host.currentTabTag)
    }

    @Test
    fun typeTabsAndLayoutsShowTheServersTemplates() {
        openMain()
        val b = page.binding
        fun text(row: Int, id: Int) = b.recyclerView.getChildAt(row).findViewById<TextView>(id).text.toString()
        fun shown() = (0 until b.recyclerView.childCount).map { text(it, R.id.tv_template_name) }
        // The home list opens on the Word templates; the first row shows its size as 23KB.
        assertEquals(listOf("简约求职简历", "应届毕业生简历", "房屋租赁合同", "劳动合同"), shown())
        assertEquals("23KB", text(0, R.id.tv_template_size))
        b.tvTabExcel.performClick(); idle()
        val excel = listOf("月度收支表", "费用报销单", "员工考勤表", "课程表")
        assertEquals(excel, shown())
        // Switching to the grid changes the layout manager but keeps the Excel rows.
        b.typeGrid.performClick(); idle()
        assertTrue(b.recyclerView.layoutManager is StaggeredGridLayoutManager)
        assertEquals(excel, shown())
        b.tvTabPpt.performClick(); idle()
        assertEquals(listOf("年终工作总结", "季度述职报告", "语文公开课课件", "主题班会课件"), shown())
    }

    @Test
    fun templateClickSignsInAndOpensThePreview() {
        openMain()
        // The click on row 1 happens while signed out: it signs in first, then opens the preview
        // of template id 2.
        page.binding.recyclerView.getChildAt(1).performClick()
        assertTrue(AhzyLib.isLoggedIn(app))
        val intent = started()
        assertEquals(PreviewFragment::class.java.name, intent.page())
        assertEquals(2, intent.template().id)
        // As a member with storage granted, row 3 opens template id 4.
        makeMember(); grantStorage()
        page.binding.recyclerView.getChildAt(3).performClick()
        assertEquals(4, started().template().id)
    }

    @Test
    fun newDocumentAsMemberOpensTheEditor() {
        makeMember(); grantStorage(); openMain()
        page.binding.homeNewExcel.performClick()
        val intent = started()
        assertEquals(CheckFileFragment::class.java.name, intent.page())
        // The server must hold a new sheet under the editor's docId, and the editor's web view
        // must load ApiClient.editorUrl built from the token, type and id.
        val id = intent.args().getString("docId")!!
        assertEquals("s", serverDocs().single { it.id.toString() == id }.type)
        val editor = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val web = editor.findViewById<WebView>(R.id.webView)
        assertEquals(ApiClient.editorUrl(app, token(), "s", id), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun newDocumentAsNonMemberUnlocksWithTheRewardAd() {
        signIn(); grantStorage(); openMain()
        // Gives null while no unlock dialog is among the page's child fragments.
        fun dialog() = page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<DialogUnclockReadCardBinding>>().singleOrNull()
        page.binding.homeNewWord.performClick(); idle()
        assertEquals("观看视频免费解锁1次", dialog()!!.binding.tvTitle.text.toString())
        dialog()!!.binding.imgCancel.performClick()
        idleUntil { dialog() == null }
        // Six simulated seconds is longer than the 5 s countdown shown on the next tap, yet no
        // page starts, so cancelling stopped the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(shadowOf(main.get()).nextStartedActivity)
        page.binding.homeNewWord.performClick(); idle()
        assertEquals("免费新建1次 (5s)", dialog()!!.binding.dialogTvLook.text.toString())
        val intent = started() // the countdown taps the button, the reward ad creates the document
        assertEquals("w", intent.args().getString("fileType"))
        assertEquals("w", serverDocs().single { it.id.toString() == intent.args().getString("docId") }.type)
        // With ad_reward_dialog off, a non-member's new-document tap opens the member page; the
        // finally block turns the switch back on for later tests.
        SwitchUtil.set("ad_reward_dialog", false)
        try {
            page.binding.homeNewPpt.performClick()
            assertEquals(MemberFragment::class.java.name, started().page())
        } finally {
            SwitchUtil.set("ad_reward_dialog", true)
        }
    }

    @Test
    fun coursesAndMemberEntries() {
        openMain()
        page.binding.homeQqCourse.performClick()
        val qq = started()
        assertEquals(QQCourseFragment::class.java.name, qq.page())
        // Builds the QQ course page to check that it starts.
        Robolectric.buildActivity(ContainerActivity::class.java, qq).setup()
        page.binding.homeWechatCourse.performClick()
        assertEquals(WechatCourseFragment::class.java.name, started().page())
        page.binding.homeVip.performClick()
        assertEquals(MemberFragment::class.java.name, started().page())
        makeMember()
        // A member's tap on the VIP entry starts nothing.
        page.binding.homeVip.performClick(); idle()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    /** Picks [name] in the system picker (as the home page's import entry starts it). */
    private fun pick(name: String, content: InputStream = ByteArrayInputStream(name.toByteArray())) {
        EventBus.getDefault().post(ChangeTabEvent(0)); idle()
        val uri = Uri.parse("content://picker/" + Uri.encode(name))
        shadowOf(app.contentResolver).registerInputStream(uri, content)
        page.binding.homeImport.performClick()
        val request = shadowOf(main.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun toasts() = shadowOf(app).shownToasts.size

    @Test
    fun importCopiesUploadsAndShowsTheDocuments() {
        openMain()
        pick("draft.docx") // signed out: the import signs in first
        idleUntil { tabs.binding.tabhost.currentTab == 1 }
        assertEquals("w", serverDocs().single().type)
        val before = toasts()
        // A name pointing outside the files directory creates nothing in its parent, shows no
        // toast and leaves the home tab current.
        pick("../x")
        assertFalse(File(app.filesDir.parentFile, "x").exists())
        assertEquals(before, toasts())
        assertEquals(0, tabs.binding.tabhost.currentTab)
        // An unknown extension gets the open-failure toast.
        pick("notes.xyz")
        assertEquals("文件打开失败!", ShadowToast.getTextOfLatestToast())
        // The stream yields 100 × 1024 × 1024 + 1 = 104,857,601 zero bytes, one byte over the
        // limit, and the size toast must follow. Each read returns at most len bytes, and -1 once
        // the bytes run out.
        pick("big.pdf", object : InputStream() {
            var left = 100L * 1024 * 1024 + 1
            override fun read() = if (left-- > 0) 0 else -1
            override fun read(b: ByteArray, off: Int, len: Int): Int =
                if (left <= 0) -1 else minOf(len.toLong(), left).toInt().also { left -= it }
        })
        assertEquals("文件不可大于100M!", ShadowToast.getTextOfLatestToast())
        // Each accepted extension maps to a server type: docx to w, xls to s, pptx to p and pdf to
        // f. The copy in filesDir must hold the name as its text, because pick's default content
        // is the name's bytes.
        for ((name, type) in listOf("report.docx" to "w", "sheet.xls" to "s", "slides.pptx" to "p", "paper.pdf" to "f")) {
            pick(name)
            idleUntil { tabs.binding.tabhost.currentTab == 1 }
            assertEquals(name, File(app.filesDir, name).readText())
            assertEquals(type, serverDocs().single { it.name == name }.type)
        }
    }
}
