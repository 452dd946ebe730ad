// Stand-in for the ad service's splash screen (stubs/): shows the layout, shows no ad, and calls
// next() once the splash time is over.
package com.ahzy.common.module

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.ahzy.topon.TopOnGlobalCallBack

abstract class AhzySplashActivity : AppCompatActivity() {
    data class PreloadAd(val id: String, val type: TopOnGlobalCallBack.AdType, val scenes: Array<String>)

    companion object {
        const val EXTRA_HOT_START = "hot_start"
        const val SPLASH_MILLIS = 1200L
    }

    abstract fun getSplashAdId(): String
    abstract fun getLayoutId(): Int
    abstract fun next()
    open fun getPreloadAds(): List<PreloadAd> = emptyList()

    /** A hot start comes back from the background: the pages underneath are still there. */
    fun isHotStart(): Boolean = intent.getBooleanExtra(EXTRA_HOT_START, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        Handler(Looper.getMainLooper()).postDelayed({ if (!isFinishing) next() }, SPLASH_MILLIS)
    }
}
