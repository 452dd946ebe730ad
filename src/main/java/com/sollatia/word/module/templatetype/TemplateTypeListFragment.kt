/*
 * Lists the templates of one document type and class in a pull-to-refresh recycler view.
 * newInstance stores the type and class in the arguments, and the view model reads them back to
 * fetch the list from the server. The result comes back through loadData's callback, which submits
 * it to the adapter and stops the spinner. The adapter is a field of the fragment, not of the
 * view, so its items outlive a recreated view. Item clicks reach onItemClick and open the preview
 * for that template.
 */
package com.sollatia.word.module.templatetype

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createCommonAdapter
import com.sollatia.word.BR
import com.sollatia.word.R
import com.sollatia.word.data.bean.Template
import com.sollatia.word.databinding.FragmentTemplateTypeListBinding
import com.sollatia.word.module.base.MYBaseListFragment
import com.sollatia.word.module.preview.PreviewFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The refreshable list of the templates of one type and class; a click opens the preview. */
class TemplateTypeListFragment :
    MYBaseListFragment<FragmentTemplateTypeListBinding, TemplateTypeListViewModel, Template>() {

    companion object {
        const val INTENT_CLS = "INTENT_CLS"

        /**
         * The type is stored under TemplateClassFragment's key, which is the key
         * TemplateTypeListViewModel reads.
         */
        fun newInstance(type: String, cls: String) = TemplateTypeListFragment().apply {
            arguments = Bundle().apply {
                putString(TemplateClassFragment.INTENT_TYPE, type)
                putString(INTENT_CLS, cls)
            }
        }
    }

    /**
     * The arguments become the view model's Bundle? parameter; when no class is given, cls stays
     * null and is passed to the template list call as null.
     */
    private val typeListViewModel: TemplateTypeListViewModel by viewModel { parametersOf(arguments) }

    override fun getViewModel() = typeListViewModel

    /**
     * The BR ids name the binding variables of the item_template_list row layout.
     */
    private val listAdapter: CommonAdapter<Template> = createCommonAdapter(BR.viewModel, R.layout.item_template_list, BR.onItemClickListener)

    override fun getListAdapter() = listAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().page = this
        getBinding().viewModel = getViewModel()
        getBinding().lifecycleOwner = this

        getBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.adapter = listAdapter
        // A pull on the refresh layout runs the same load as the first view.
        getBinding().refreshLayoutView.setOnRefreshListener { loadData() }
        // The list outlives a detached view, so only the first view loads it.
        if (listAdapter.itemCount == 0) loadData()
    }

    /** Reloads the list; on failure the shown list stays as it was. */
    fun loadData() {
        // The spinner is turned on before the request so that the first load shows it too; the
        // callback turns it off whether the call succeeded or failed.
        getBinding().refreshLayoutView.isRefreshing = true
        getViewModel().loadData { templates ->
            templates?.let { listAdapter.submitList(it) }
            getBinding().refreshLayoutView.isRefreshing = false
        }
    }

    override fun onItemClick(itemView: View, view: View, item: Template, position: Int) {
        PreviewFragment.start(this, item)
    }
}
