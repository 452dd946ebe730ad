/*
 * Opens the template preview page for two templates and checks three paths: the member path, the
 * non-member path of countdown then reward, and a template the server does not know. Each test
 * signs in or becomes a member, then opens PreviewFragment in a container with the template in its
 * args. It compares the server's document list, fetched through ApiClient with the test token,
 * before and after the action. Success means a new document whose name starts with the template's
 * name, plus an editor start that carries the file type and the document id.
 */
package com.sollatia.word.module.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import com.ahzy.base.util.ContainerActivity
import com.sollatia.word.AppTest
import com.sollatia.word.data.bean.Template
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.databinding.FragmentPreviewBinding
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.module.mine.member.MemberFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class PreviewTest : AppTest() {
    /**
     * The fields are passed by position; when a page opens, name and size are checked against the
     * title and file-size views.
     */
    private val templates = listOf(
        Template(3, "w", "合同", "房屋租赁合同", "31KB", "template/picture?id=3"),
        Template(9, "p", "工作汇报", "年终工作总结", "1.2MB", "template/picture?id=9"),
    )

    private fun open(t: Template): Pair<Activity, FragmentPreviewBinding> {
        // The key must match what PreviewFragment reads; the template travels as a Serializable.
        val args = Bundle().apply { putSerializable("INTENT_TEMPLATE_TYPE", t) }
        val intent = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_ARGS, args)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, PreviewFragment::class.java.name)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val b = activity.supportFragmentManager.fragments.filterIsInstance<PreviewFragment>().single().getBinding()
        assertEquals(t.name, b.tvTitle.text.toString())
        // contains rather than equals, so extra text around the size still passes.
        assertTrue(b.tvFileSize.text.contains(t.size!!))
        return activity to b
    }


    /**
     * runBlocking holds the test thread until the call returns; !! fails the test when the
     * response carries no data.
     */
    private fun docs() = runBlocking { ApiClient.create(app).documentList(token()).data!! }

    /** The editor page opens on a document of the server that is new and made from [t]. */
    private fun assertEditorOpened(activity: Activity, t: Template, before: List<Int?>) {
        // Document creation and the start happen asynchronously, so the test waits until a start
        // is queued. peek leaves that start in place for the next line to pop.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CheckFileFragment::class.java.name, started.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        val args = started.getBundleExtra(ContainerActivity.EXTRA_ARGS)!!
        assertEquals(t.type, args.getString("fileType"))
        // docId is passed as a string. An id already present in before means no new document was
        // made.
        val id = args.getString("docId")!!.toInt()
        assertFalse(id in before)
        // The new document's name must begin with the template name; for template 3 it starts with
        // 房屋租赁合同.
        assertTrue(docs().single { it.id == id }.name!!.startsWith(t.name!!))
    }

    @Test
    fun memberUseMakesDocumentAndOpensEditor() {
        makeMember()
        for (t in templates) {
            val (activity, b) = open(t)
            // Members see only vipTv2; the two non-member buttons are gone.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(b.vipTv, b.lookTv, b.vipTv2).map { it.visibility })
            val before = docs().map { it.id }
            b.vipTv2.performClick()
            assertEditorOpened(activity, t, before)
        }
    }

    @Test
    fun nonMemberCountdownThenRewardOpensEditor() {
        signIn()
        for (t in templates) {
            val (activity, b) = open(t)
            assertEquals(View.GONE, b.vipTv2.visibility)
            // Non-members see a five-second countdown in the title of the watch button.
            assertEquals("观看视频免费使用 (5s)", b.tvLookTitle.text.toString())
            val before = docs().map { it.id }
            // Moving five seconds of virtual time ends the countdown; the reward ad and document
            // creation then follow with no tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            assertEditorOpened(activity, t, before)
            // Exactly one document is added for each template.
            assertEquals(before.size + 1, docs().size)
        }
        // 开通会员免费使用 stops the countdown for good: only the member page opens.
        val (activity, b) = open(templates[0])
        b.vipTv.performClick()
        // Six seconds covers the whole countdown, so a timer still running would have started the
        // editor as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Real-time sleeps between idles give background work time to finish before the start
        // queue is read.
        repeat(20) { idle(); Thread.sleep(50) }
        assertEquals(MemberFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        // The member page is the only start; nothing follows it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun unknownTemplateOpensNothing() {
        makeMember()
        // A copy of template 3 with id 999 stands for a template the server does not know.
        val (activity, b) = open(templates[0].copy(id = 999))
        b.vipTv2.performClick()
        // Virtual and real time alternate for about a second, so both timers and background calls
        // get to run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertNull(shadowOf(activity).nextStartedActivity)
        // The member's document list stays empty, so no document was made.
        assertEquals(emptyList<Any>(), docs())
    }
}
