package com.sollatia.word.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object SpanUtils {
    /** The text in [normalColor], with the characters from [startPosition] up to [endPosition] in [highlightColor]. */
    fun highlight(originalText: String, normalColor: Int, highlightColor: Int, startPosition: Int, endPosition: Int): SpannableString {
        val span = SpannableString(originalText)
        span.setSpan(ForegroundColorSpan(normalColor), 0, originalText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(highlightColor), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
