/*
 * Converts dp to pixels, rounding to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, which
 * is 5.
 */
package com.sollatia.word.util

import android.content.Context

object DpUtils {
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
