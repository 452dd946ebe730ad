// Stand-in for the dialog library (stubs/): a DialogFragment that inflates a data-bound layout and
// hands the binding and the dialog to the caller's action.
package com.rainy.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

open class CommonBindDialog<VB : ViewDataBinding> : DialogFragment() {
    private var layout = 0
    private var cancelOutside = true
    private var width = 0f
    private var windowAlpha = 1f
    private var onBind: ((VB, android.app.Dialog?) -> Unit)? = null
    lateinit var binding: VB
    private var appContext: Context? = null

    fun layoutId(id: Int) { layout = id }
    fun outCancel(cancel: Boolean) { cancelOutside = cancel }
    fun widthScale(scale: Float) { width = scale }
    fun alpha(alpha: Float) { windowAlpha = alpha }
    fun action(block: (VB, android.app.Dialog?) -> Unit) { onBind = block }

    fun show(fragment: Fragment): CommonBindDialog<VB> {
        show(fragment.childFragmentManager, javaClass.simpleName)
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context.applicationContext
    }

    /** After dismissal the application context, so a result that arrives late can still toast through the dialog. */
    override fun getContext(): Context? = super.getContext() ?: appContext

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        onBind?.invoke(binding, dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val w = if (width > 0) (resources.displayMetrics.widthPixels * width).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
            window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT)
            window.attributes = window.attributes.apply { alpha = windowAlpha }
        }
    }
}

fun <VB : ViewDataBinding> bindDialog(block: CommonBindDialog<VB>.() -> Unit): CommonBindDialog<VB> =
    CommonBindDialog<VB>().apply(block)
