/*
 * Shows a splash screen with simulated loading progress while the AhzySplashActivity base handles
 * the splash ad and preloads the listed interstitial and reward placements. onCreate reads the
 * first_guide flag and then starts a Timer that moves the bar from 0 to 100. next() sends a
 * non-hot start to home, adding the guide when it has not been completed and the guide_switch is
 * open, and then always finishes.
 */
package com.sollatia.word.module.splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.common.util.SwitchUtil
import com.ahzy.topon.TopOnGlobalCallBack
import com.sollatia.word.R
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.util.SpanUtils
import prefs.PrefsHelper
import statusbar.StatusBarUtil
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {
    private var progress: Int = 0
    /**
     * Runs progressTask on its own background thread until onDestroy cancels it.
     */
    var timer = Timer()
    /**
     * Turns false at 100 so the count stops there, although the timer keeps firing.
     */
    var running = true

    var titleView: TextView? = null
    var progressBar: ProgressBar? = null

    fun initViews() {
        progressBar = findViewById(R.id.pb)
        titleView = findViewById(R.id.tv_title)
        // Ticks every 10 ms with no delay, so reaching 100 takes about 100 ticks, roughly one
        // second.
        timer.schedule(progressTask, 0, 10)
    }

    private var firstGuide = false

    override fun getSplashAdId(): String {
        return "your_splash_placement_id"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getPreloadAds(): List<AhzySplashActivity.PreloadAd> {
        return listOf(
            AhzySplashActivity.PreloadAd("your_interstitial_placement_id", TopOnGlobalCallBack.AdType.INTERSTITIAL, arrayOf("tab_inter", "tab_click_screen_insert")),
            AhzySplashActivity.PreloadAd("your_reward_placement_id", TopOnGlobalCallBack.AdType.REWARD, arrayOf<String>()),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setLightMode(this)
        // Stays false until GuideFragment stores true after its last page.
        firstGuide = PrefsHelper.getPrefs(this).getBoolean("first_guide", false)
        initViews()
    }

    var progressTask: TimerTask =
    object : TimerTask() {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // View updates must happen on the main thread, so the counter and the running check
            // are handled there too.
            runOnUiThread {
                if (running) {
                    //进度累加
                    progress++
                    if (progress == 100) {
                        running = false
                    }
                    progressBar?.progress = progress
                    val content = "全力加载中，$progress%"
                    // Colours the text from index 6 to the end, which is the number and percent
                    // sign; at progress 42 that is "42%".
                    titleView?.text = SpanUtils.highlight(
                        content,
                        resources.getColor(R.color.color_333333),
                        resources.getColor(R.color.color_3939FC),
                        6, content.length
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops future ticks before the base class tears down.
        timer.cancel()
        super.onDestroy()
    }

    override fun next() {
        if (!isHotStart()) {
            // 检查引导页开关
            if (!firstGuide && SwitchUtil.isOpen("guide_switch")) {
                // Home is started before the guide, so the guide opens over home.
                HomeTabFragment.start(this)
                GuideFragment.start(this)
            } else {
                HomeTabFragment.start(this)
            }
        }
        // Called on every path, including hot starts, where no screen is launched.
        finish()
    }
}
