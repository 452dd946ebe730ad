// What the data binding compiler generates for a lambda click expression: forwards the click with
// its source id to the binding.
package callback

import android.view.View

class CallbackClickListener(private val callback: ClickCallback, private val sourceId: Int) : View.OnClickListener {
    interface ClickCallback {
        fun _internalCallbackOnClick(sourceId: Int, view: View)
    }

    override fun onClick(view: View) {
        callback._internalCallbackOnClick(sourceId, view)
    }
}
