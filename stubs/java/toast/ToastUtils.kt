// Stand-in for the toast helper (stubs/): shows a short toast from a fragment, dialog or context.
package toast

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    fun show(owner: Any, text: String) {
        val context = when (owner) {
            is Fragment -> owner.requireContext()
            is Context -> owner
            else -> return
        }
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
