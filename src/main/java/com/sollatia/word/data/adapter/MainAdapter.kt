/*
 * Gives a view a press animation: it shrinks to the given scale over 100 ms on touch-down and
 * returns to full size on release or cancel.
 */
package com.sollatia.word.data.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shrinks the view to [scale] while it is pressed. */
@SuppressLint("ClickableViewAccessibility")
fun bindClickScale(view: View, scale: Float) {
    view.setOnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }
        // Not consuming the touch lets the view's own click handling still run.
        false
    }
}
