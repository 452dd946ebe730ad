/*
 * Tests the documents page against the server. Setup signs in, grants storage, and creates three
 * documents through the API: a Word document, a sheet, and an imported Word file with known bytes.
 * It then opens DocumentFragment on its own in a ContainerActivity and waits for three rows.
 * Helpers read rows through their data bindings, find shown dialogs among the page's child
 * fragments, catch the next toast, and read the editor intent's arguments. The tests cover
 * listing, renaming and deleting through the more dialog, refusals and failures, opening,
 * downloading, creating from the add sheet, and importing a picked file.
 */
package com.sollatia.word.module.document

import android.Manifest
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.util.ContainerActivity
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.AppTest
import com.sollatia.word.R
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.databinding.*
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

class DocumentFragmentTest : AppTest() {
    private val api by lazy { ApiClient.create(app) }
    /**
     * The content mixes non-ASCII and ASCII text, so the download check compares the encoded bytes
     * exactly.
     */
    private val content = "第一段\nsecond line".toByteArray()
    private lateinit var controller: ActivityController<ContainerActivity>
    private lateinit var page: DocumentFragment

    /** Three documents of a new user on the server (one imported with [content]), then the tab. */
    @Before
    fun openTab() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        runBlocking {
            api.createDocument(token(), "w")
            api.createDocument(token(), "s")
            // The import sends the bytes with no media type, under the name notes.docx.
            api.importFile(token(), "w", MultipartBody.Part.createFormData("file", "notes.docx", RequestBody.create(null, content)))
        }
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, DocumentFragment::class.java.name)
        controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        // single() fails if the container holds any other fragment.
        page = controller.get().supportFragmentManager.fragments.single() as DocumentFragment
        // rows() counts laid-out child views, so three rows means all three are on screen.
        idleUntil { rows().size == 3 }
    }

    @After
    fun close() = controller.pause().stop().destroy().let { }

    private fun serverDocs() = runBlocking { api.documentList(token()).data!! }

    /**
     * This reads the recycler's child views, not adapter items, so rows scrolled off screen are
     * left out.
     */
    private fun rows() = page.binding.recyclerView.let { rv ->
        (0 until rv.childCount).map { DataBindingUtil.getBinding<ItemDocumentBinding>(rv.getChildAt(it))!! }
    }

    private fun names() = rows().map { it.itemName.text.toString() }

    /**
     * A row counts as selected only when its background is a ColorDrawable of exactly this color;
     * any other background counts as not selected.
     */
    private fun selected(row: Int) = (rows()[row].root.background as? ColorDrawable)?.color == app.getColor(R.color.color_E8E8FF)

    /** The binding of the page's dialog showing a [B]. */
    private inline fun <reified B : ViewDataBinding> dialog(): B {
        // A dialog counts only while its view exists, so a dismissed dialog is skipped. The
        // reified cast keeps only bindings of class B, and single() fails if two such dialogs are
        // shown.
        val shown = { page.childFragmentManager.fragments.mapNotNull { (it as? CommonBindDialog<*>)?.takeIf { d -> d.view != null }?.binding as? B } }
        idleUntil { shown().isNotEmpty() }
        return shown().single()
    }

    private fun toastAfter(action: () -> Unit): String {
        // The reset comes first so that a toast from earlier cannot satisfy the wait.
        ShadowToast.reset()
        action()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * nextStartedActivity consumes the intent, so each call checks the next one. The result is the
     * token, file type and document id, in that order.
     */
    private fun editorArgs() = shadowOf(controller.get()).nextStartedActivity!!.let {
        assertEquals(CheckFileFragment::class.java.name, it.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        it.getBundleExtra(ContainerActivity.EXTRA_ARGS)!!.run {
            listOf(CheckFileFragment.EXTRA_AUTH_TOKEN, CheckFileFragment.EXTRA_FILE_TYPE, CheckFileFragment.EXTRA_DOC_ID).map { k -> getString(k) }
        }
    }

    private fun rename(row: Int, name: String): String {
        rows()[row].itemMore.performClick()
        // Choosing edit marks the row selected, which is checked before the rename dialog is used.
        dialog<DocumentDialogClickMoreBinding>().documentIdEdit.performClick()
        assertTrue(selected(row))
        val rename = dialog<RenameDialogLayoutBinding>()
        rename.simulatorNameEt.setText(name)
        return toastAfter { rename.dialogNotarize.performClick() }
    }

    private fun delete(row: Int): String {
        rows()[row].itemMore.performClick()
        dialog<DocumentDialogClickMoreBinding>().documentIdDelete.performClick()
        return toastAfter { dialog<DeleteDialogLayoutBinding>().dialogNotarize.performClick() }
    }

    @Test
    fun listShowsMyDocuments() {
        val docs = serverDocs()
        assertEquals(docs.map { it.name }, names())
        assertEquals(listOf("Word", "Excel", "Word"), rows().map { it.itemType.text.toString() })
        assertEquals(
            docs.map { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(it.updatedAt)) },
            rows().map { it.itemDate.text.toString() })
        // Scrolled to its end, the last row lies clear of the "+" button.
        runBlocking { repeat(12) { api.createDocument(token(), "p") } }
        page.viewModel.refresh()
        val rv = page.binding.recyclerView
        idleUntil { rv.adapter!!.itemCount == 15 }
        rv.scrollToPosition(14); idle()
        val last = rv.findViewHolderForAdapterPosition(14)!!.itemView
        // Both tops are window coordinates, so the last row's bottom must be at or above the top
        // of the add button.
        assertTrue(last.top() + last.height <= page.binding.documentAdd.top())
    }

    private fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]

    @Test
    fun deleteAndRenameShowInTheListAndToasts() {
        val docs = serverDocs()
        // Deletes the first row; the list must then equal the server's first list without its
        // first document.
        assertEquals("删除成功", delete(0))
        idleUntil { names() == docs.drop(1).map { it.name } }
        // After the delete, row 1 is docs[2]. Once renamed, it is listed by the server ahead of
        // docs[1].
        assertEquals("重命名成功", rename(1, "季度报告.docx"))
        idleUntil { names().contains("季度报告.docx") }
        assertEquals(listOf("季度报告.docx", docs[1].name), serverDocs().map { it.name })
    }

    @Test
    fun renameWithAnIllegalCharacterIsRefused() {
        val before = serverDocs().map { it.name }
        // The slash is refused: the row's selection clears, and neither the server nor the list
        // changes.
        assertEquals("不能输入非法字符！", rename(0, "a/b"))
        idleUntil { !selected(0) }
        assertEquals(before, serverDocs().map { it.name })
        assertEquals(before, names())
    }

    @Test
    fun deletingAnUnknownDocumentFails() {
        // The first document is deleted directly through the API, so the page's own delete asks
        // for an id the server no longer knows, and the list keeps its three rows.
        runBlocking { api.deleteDocument(token(), serverDocs()[0].id!!) }
        assertEquals("删除失败", delete(0))
        assertEquals(3, rows().size)
    }

    @Test
    fun openReachesTheEditorThroughTheUnlockDialog() {
        val doc = serverDocs()[0]
        // A row click shows the unlock dialog. Tapping its look button opens the editor with the
        // token and the first document's type and id.
        rows()[0].root.performClick()
        dialog<DialogUnclockReadCardBinding>().dialogTvLook.performClick()
        idleUntil { shadowOf(controller.get()).peekNextStartedActivity() != null }
        assertEquals(listOf(token(), doc.type, doc.id.toString()), editorArgs())
    }

    @Test
    fun downloadWritesTheDocumentsBytes() {
        // Runs as a member.
        makeMember()
        val doc = serverDocs()[0]
        val toast = toastAfter { rows()[0].itemDownload.performClick() }
        // The file is expected in the app's external Downloads directory under the document's
        // name, holding exactly the imported bytes.
        val file = File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), doc.name!!)
        assertEquals("已下载到 ${file.path}", toast)
        assertArrayEquals(content, file.readBytes())
    }

    @Test
    fun newWordDocumentFromTheAddSheetAppears() {
        makeMember()
        page.binding.documentAdd.performClick()
        // The new Word document becomes both the first row and the first server document, and the
        // editor opens with type w.
        dialog<DocumentDialogAddBinding>().documentDialogWAdd.performClick()
        idleUntil { rows().size == 4 }
        val doc = serverDocs()[0]
        assertEquals(listOf(doc.name, "w"), listOf(names()[0], doc.type))
        assertEquals(listOf(token(), "w", doc.id.toString()), editorArgs())
    }

    @Test
    fun aNonMembersNewSheetIsCreatedAfterTheUnlockDialog() {
        // Without membership, choosing a sheet shows the unlock dialog, and the document is
        // created only after its look button is tapped.
        page.binding.documentAdd.performClick()
        dialog<DocumentDialogAddBinding>().documentDialogXAdd.performClick()
        dialog<DialogUnclockReadCardBinding>().dialogTvLook.performClick()
        idleUntil { rows().size == 4 }
        assertEquals(listOf(token(), "s", serverDocs()[0].id.toString()), editorArgs())
    }

    @Test
    fun localFileImportIsTheHomePagesPicker() {
        // Replaces the setup's activity with the home tab host and switches to tab 1 to reach the
        // documents page.
        close()
        val intent = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_FRAGMENT, HomeTabFragment::class.java.name)
        controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        val host = controller.get().findViewById<StableFragmentTabHost>(R.id.tabhost)
        host.currentTab = 1
        idleUntil { (host.currentTabFragment() as? DocumentFragment)?.isResumed == true }
        page = host.currentTabFragment() as DocumentFragment
        idleUntil { rows().size == 3 } // the refresh after resume is done before the import
        page.binding.documentAdd.performClick()
        dialog<DocumentDialogAddBinding>().documentDialogFileAdd.performClick()
        // The picker must be asked for with GET_CONTENT. The answer is a content uri whose stream
        // the shadow resolver serves.
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The tab already shows the documents: the imported one appears in it.
        val uri = Uri.parse("content://picker/plan.docx")
        shadowOf(app.contentResolver).registerInputStream(uri, content.inputStream())
        shadowOf(controller.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idleUntil { names().contains("plan.docx") }
    }

    /**
     * Looks up the current tab's fragment by tag in the child fragment manager of the single
     * HomeTabFragment.
     */
    private fun StableFragmentTabHost.currentTabFragment() =
        controller.get().supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single().childFragmentManager.findFragmentByTag(currentTabTag)
}
