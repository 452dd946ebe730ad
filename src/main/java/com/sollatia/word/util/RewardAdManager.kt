package com.sollatia.word.util

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The countdown before a reward ad starts by itself. */
class RewardAdManager private constructor() {
    companion object {
        val instance by lazy { RewardAdManager() }
    }

    /** Ticks once a second with the seconds left, from [durationInSeconds] down to 1, then finishes. */
    fun startCountdown(durationInSeconds: Int, onFinished: () -> Unit, onTick: (Int) -> Unit): Job =
        MainScope().launch {
            for (left in durationInSeconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinished()
        }
}
