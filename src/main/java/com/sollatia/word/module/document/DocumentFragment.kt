/*
 * Shows the signed-in user's server documents as the documents tab. DocumentViewModel's LiveData
 * feeds the adapter, the empty text and the pull-to-refresh spinner. Item clicks are routed by the
 * clicked view's id. Download and open go through ensureLoginAndVip, and a false result leads to
 * the unlock dialog. Each dialog setup receives this fragment, so it can call back into
 * startDocument, openDocument, downloadDocument, deleteDocument or editDocument. A new document
 * takes this order: permission, then server create, then list refresh, then the editor.
 */
package com.sollatia.word.module.document

import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import auth.AuthTokenStore
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createCommonAdapter
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.rainy.dialog.bindDialog
import com.rainy.dialog.buttom.bottomDialog
import com.sollatia.word.BR
import com.sollatia.word.R
import com.sollatia.word.data.bean.DocumentInfoWrap
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.databinding.DeleteDialogLayoutBinding
import com.sollatia.word.databinding.DialogUnclockReadCardBinding
import com.sollatia.word.databinding.DocumentDialogAddBinding
import com.sollatia.word.databinding.DocumentDialogClickMoreBinding
import com.sollatia.word.databinding.FragmentDocumentBinding
import com.sollatia.word.databinding.RenameDialogLayoutBinding
import com.sollatia.word.databinding.ShareDialogLayoutBinding
import com.sollatia.word.module.base.MYBaseListFragment
import com.sollatia.word.module.home_page.HomePageFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.util.PermissionHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastUtils
import java.io.File

/** The documents tab: the signed-in user's documents on the server. */
class DocumentFragment : MYBaseListFragment<FragmentDocumentBinding, DocumentViewModel, DocumentInfoWrap>() {

    /**
     * The JVM getter is renamed because a plain property named viewModel would compile to
     * getViewModel(), clashing with the override of the base class's abstract getViewModel()
     * below.
     */
    @get:JvmName("documentViewModel")
    val viewModel: DocumentViewModel by viewModel(owner = DocumentFragmentViewModelOwner(this))

    override fun getViewModel() = viewModel

    /**
     * The fragment itself implements OnItemClickListener, so row clicks arrive in onItemClick.
     */
    private val listAdapter: CommonAdapter<DocumentInfoWrap> = createCommonAdapter(BR.viewModel, R.layout.item_document, BR.onItemClickListener)

    override fun getListAdapter() = listAdapter

    /**
     * This scope is separate from the view model's and is cancelled in onDestroy, so work launched
     * from onResume stops with the fragment.
     */
    private val scope = MainScope()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The launcher is observed on the lifecycle before the startLogin below or any
        // ensureLoginAndVip call uses it.
        lifecycle.addObserver(getLoginLauncher())
        getBinding().apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = listAdapter
            refreshLayout.setOnRefreshListener { viewModel.refresh() }
            documentAdd.setOnClickListener { showAddDialog() }
        }
        // Each emission replaces the whole list; the empty list a signed-out refresh posts shows
        // the empty text.
        viewModel.documents.observe(viewLifecycleOwner) {
            listAdapter.submitList(it)
            getBinding().emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only reload sets this to true, and refresh always sets it back to false, so the spinner
        // also stops when the request fails.
        viewModel.refreshing.observe(viewLifecycleOwner) { getBinding().refreshLayout.isRefreshing = it }
        if (!AhzyLib.isLoggedIn(requireContext())) {
            // After sign-in, reload fetches the list with the spinner showing.
            AhzyLoginActivity.startLogin(getLoginLauncher(), requireContext()) { viewModel.reload() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The work runs on each resume, in the fragment's own scope.
        scope.launch { refreshDocumentAfterDelay(this@DocumentFragment) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onItemClick(itemView: View, view: View, item: DocumentInfoWrap, position: Int) {
        // Any view of the row other than more, share or download falls to the else branch and
        // opens the document.
        when (view.id) {
            R.id.item_more -> showMoreDialog(view, item)
            // The share sheet gets the document's URL built from its path; a null path is passed
            // as an empty string.
            R.id.item_share -> bottomDialog<ShareDialogLayoutBinding>(
                ShareDialogBuilder(ApiClient.url(requireContext(), item.document.path.orEmpty()))
            ).show(this)
            // A member, or any user while free-to-use holds, downloads directly. Anyone else gets
            // the unlock dialog with openFile false. The else branch below does the same with
            // openFile true.
            R.id.item_download -> ensureLoginAndVip(this) { if (it) downloadDocument(item) else openDocument(item, false) }
            else -> ensureLoginAndVip(this) { if (it) openDocument(item) else openDocument(item, true) }
        }
    }

    private fun showAddDialog() {
        bindDialog<DocumentDialogAddBinding> {
            layoutId(R.layout.document_dialog_add)
            outCancel(true)
            widthScale(1.0f)
            action(AddDocumentDialogBinder(this, this@DocumentFragment))
        }.show(this)
    }

    private fun showMoreDialog(view: View, wrap: DocumentInfoWrap) {
        // The row is marked selected before its sheet is shown.
        wrap.select.set(true)
        bindDialog<DocumentDialogClickMoreBinding> {
            layoutId(R.layout.document_dialog_click_more)
            outCancel(true)
            action(MoreDialogSetup(view, this@DocumentFragment, wrap))
        }.show(this)
    }

    /** A new document of the wrap's type: created on the server, then opened in the editor. */
    fun startDocument(wrap: DocumentInfoWrap) = DocumentTypeAction(wrap, this).invoke()

    /**
     * These letters are the type codes passed both to the server's create call and to the editor
     * page as its file type.
     */
    fun openWord() = createAndOpen("w")

    fun openPpt() = createAndOpen("p")

    fun openSheet() = createAndOpen("s")

    /**
     * The permission request wraps the whole step, so nothing is created on the server until it is
     * granted.
     */
    private fun createAndOpen(type: String) {
        PermissionHelper.getInstance().request(this) {
            viewModel.createDocument(type) { id ->
                if (id == -1) return@createDocument
                viewModel.refresh()
                // For example, id 57 opens the editor with docId "57" and the current token.
                CheckFileFragment.start(this, AuthTokenStore.getTokenInfo(requireContext())!!.finalToken(), type, id.toString())
            }
        }
    }

    /** For a non-member: the reward unlock dialog, which then opens ([openFile]) or downloads the document. */
    fun openDocument(wrap: DocumentInfoWrap, openFile: Boolean) {
        bindDialog<DialogUnclockReadCardBinding> {
            layoutId(R.layout.dialog_unclock_read_card)
            outCancel(true)
            widthScale(0.7f)
            action(UnlockReadCardDialogSetup(this, this@DocumentFragment, openFile, wrap))
        }.show(this)
    }

    /** Opens the document in the editor. */
    fun openDocument(wrap: DocumentInfoWrap) = CheckFileAction(wrap, this).invoke()

    /** Saves the document's file under its name in the app's Downloads folder. */
    fun downloadDocument(wrap: DocumentInfoWrap) {
        val doc = wrap.document
        // The add sheet's new document (id 0) is not on the server yet: its unlock creates it.
        if (doc.id == 0) return startDocument(wrap)
        // The application context is taken up front because the download callback may run after
        // the fragment has been detached.
        val context = requireContext().applicationContext
        // getExternalFilesDir returns null when shared storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: return ToastUtils.show(context, "下载失败")
        // For example, "a/b:c.docx" becomes "abc.docx", and an empty name with id 12 becomes
        // "document12".
        val target = File(dir, sanitizeName(doc.name.orEmpty()).ifEmpty { "document${doc.id}" })
        // The callback gets true only when the body was not JSON and was fully copied into the
        // file.
        viewModel.download(doc, target) {
            ToastUtils.show(context, if (it) "已下载到 ${target.path}" else "下载失败")
        }
    }

    fun deleteDocument(wrap: DocumentInfoWrap) {
        bindDialog<DeleteDialogLayoutBinding> {
            layoutId(R.layout.delete_dialog_layout)
            outCancel(true)
            widthScale(0.7f)
            action(DeleteDialogBinder(wrap, this@DocumentFragment, this))
        }.show(this)
    }

    fun editDocument(wrap: DocumentInfoWrap) {
        bindDialog<RenameDialogLayoutBinding> {
            layoutId(R.layout.rename_dialog_layout)
            outCancel(true)
            widthScale(0.7f)
            action(RenameDialogSetup(wrap, this@DocumentFragment, this))
        }.show(this)
    }

    /** The name without the characters a file name may not hold. */
    fun sanitizeName(name: String) = name.replace(Regex("[\\\\/:*?\"<>|\\p{Cntrl}]"), "")

    /** Imports a file from the device through the home page's import. */
    fun openLocalFile() {
        (parentFragmentManager.findFragmentByTag("home") as? HomePageFragment)?.importLocalFile()
    }
}
