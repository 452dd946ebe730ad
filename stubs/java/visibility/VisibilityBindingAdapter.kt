// Stand-in for the visibility binding adapter (stubs/): shows or hides (GONE) a view.
package visibility

import android.view.View

object VisibilityBindingAdapter {
    @JvmStatic
    fun bindVisible(view: View, visible: Boolean, invisible: Boolean?, animIn: Any?, animOut: Any?) {
        view.visibility = if (visible) View.VISIBLE else if (invisible == true) View.INVISIBLE else View.GONE
    }
}
