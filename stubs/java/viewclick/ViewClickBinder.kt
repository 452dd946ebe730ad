// Stand-in for the click binding adapters (stubs/).
package viewclick

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

object ViewClickBinder {
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?, throttleMillis: Long?) {
        view.setOnClickListener(listener)
    }

    /** Puts [gapDp] of space between the children of a row. */
    @JvmStatic
    fun setGapAdapter(view: LinearLayout, gapDp: Float) {
        val gap = (gapDp * view.resources.displayMetrics.density).toInt()
        for (i in 1 until view.childCount) {
            (view.getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = gap
        }
    }
}
