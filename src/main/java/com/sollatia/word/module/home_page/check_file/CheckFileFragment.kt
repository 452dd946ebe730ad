/*
 * Shows the server's editor for one document in a WebView. Callers use start, which puts the
 * token, file type and document id into the arguments. onViewCreated reads them back to build the
 * editor URL and load it with JavaScript and DOM storage turned on. The WebView is destroyed
 * together with the view.
 */
package com.sollatia.word.module.home_page.check_file

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ahzy.base.util.IntentStarter
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.databinding.FragmentCheckFileBinding
import com.sollatia.word.module.base.MYBaseFragment
import com.sollatia.word.module.base.MYBaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The editor page: the server's editor for one document in a WebView. */
class CheckFileFragment : MYBaseFragment<FragmentCheckFileBinding, MYBaseViewModel>() {

    /**
     * start writes these keys and onViewCreated reads them, so both sides must keep using the same
     * names.
     */
    companion object {
        const val EXTRA_AUTH_TOKEN = "authToken"
        const val EXTRA_FILE_TYPE = "fileType"
        const val EXTRA_DOC_ID = "docId"

        fun start(fragment: Fragment, authToken: String, fileType: String, docId: String) {
            IntentStarter.from(fragment)
                .putExtra(EXTRA_AUTH_TOKEN, authToken)
                .putExtra(EXTRA_FILE_TYPE, fileType)
                .putExtra(EXTRA_DOC_ID, docId)
                .startFragment(CheckFileFragment::class.java)
        }
    }

    override val viewModel: MYBaseViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getTopBar()?.setTitle("")
        // requireArguments throws if the page was opened without arguments, and any missing value
        // becomes an empty string in the URL.
        val args = requireArguments()
        getBinding().webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links of the editor stay in this page instead of opening a browser.
            webViewClient = WebViewClient()
            loadUrl(
                ApiClient.editorUrl(
                    requireContext(),
                    args.getString(EXTRA_AUTH_TOKEN).orEmpty(),
                    args.getString(EXTRA_FILE_TYPE).orEmpty(),
                    args.getString(EXTRA_DOC_ID).orEmpty()
                )
            )
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, while the binding still holds the view.
        getBinding().webView.destroy()
        super.onDestroyView()
    }
}
