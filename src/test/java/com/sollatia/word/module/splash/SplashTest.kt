/*
 * Launches the splash activity and the guide in Robolectric and checks which pages they start. The
 * splash waits 1.2 s of main-looper time and shows a loading percentage that counts in real time.
 * It then finishes after starting the home tab and, on a first cold launch with the guide switch
 * on, the guide. The guide's last button starts the member page, sets
 * MemberFragment.discountDialogShown and saves first_guide; after that, a launch starts only home.
 */
package com.sollatia.word.module.splash

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.util.SwitchUtil
import com.sollatia.word.AppTest
import com.sollatia.word.R
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import java.time.Duration

class SplashTest : AppTest() {
    private val home = HomeTabFragment::class.java.name
    private val guide = GuideFragment::class.java.name

    /** The pages [activity] started, in order (the shadow gives the latest first). */
    private fun started(activity: android.app.Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.getStringExtra(ContainerActivity.EXTRA_FRAGMENT) }.toList().reversed()

    /** Launches the splash, lets its 1.2 s pass and gives the pages it opened; it always finishes. */
    private fun launch(intent: Intent? = null): List<String?> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // 1200 ms is the splash delay the tests rely on; finishing is asserted right after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertTrue(splash.isFinishing)
        return started(splash)
    }

    @Test
    fun firstLaunchCountsTo100ThenOpensHomeAndGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val title = splash.findViewById<TextView>(R.id.tv_title)
        // Lets the 1.2 s splash delay pass on the virtual clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        // The progress timer runs in real time.
        idleUntil { title.text.toString() == "全力加载中，100%" }
        assertEquals(100, splash.findViewById<ProgressBar>(R.id.pb).progress)
        // Characters 6 to 10 are read as the number part of the title; the last
        // ForegroundColorSpan over that range must use color_3939FC.
        val number = (title.text as Spanned).getSpans(6, 10, ForegroundColorSpan::class.java).last()
        assertEquals(app.getColor(R.color.color_3939FC), number.foregroundColor)
        assertTrue(splash.isFinishing)
        assertEquals(listOf(home, guide), started(splash))
    }

    @Test
    fun destroyedSplashStopsCounting() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val title = controller.get().findViewById<TextView>(R.id.tv_title)
        // Destroying the activity before the count ends must stop further updates; the text is
        // sampled, then compared again after 100 ms of real time.
        controller.destroy(); idle()
        val shown = title.text.toString()
        Thread.sleep(100); idle()
        assertEquals(shown, title.text.toString())
    }

    @Test
    fun switchOffOrHotStartShowsNoGuide() {
        // With guide_switch off, the launch starts only home; the finally block turns the switch
        // back on so later launches see it on.
        SwitchUtil.set("guide_switch", false)
        try {
            assertEquals(listOf(home), launch())
        } finally {
            SwitchUtil.set("guide_switch", true)
        }
        // A hot start finishes without starting any page.
        assertEquals(emptyList<String>(), launch(Intent(app, SplashActivity::class.java).putExtra("hot_start", true)))
    }

    @Test
    fun guideLeadsToMemberPageOnce() {
        // Cleared first, so the later assertion shows that the guide itself set the flag.
        MemberFragment.discountDialogShown = false
        val intent = Intent(app, ContainerActivity::class.java).putExtra(ContainerActivity.EXTRA_FRAGMENT, guide)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val b = (activity.supportFragmentManager.fragments.single() as GuideFragment).getBinding()
        val blue = app.getColor(R.color.color_3939FC)
        // The pager adds the pages in order 0, 1, 2.
        val buttons = (0..2).map { b.guideVp.getChildAt(it).findViewById<TextView>(R.id.guide_tv1) }
        assertEquals(listOf("下一步", "下一步", "开始"), buttons.map { it.text.toString() })
        for (p in 0..2) {
            assertEquals(p, b.guideVp.currentItem)
            // A dot counts as active when its GradientDrawable colour is color_3939FC, and only
            // the dot of the current page may be active.
            val dots = listOf(b.indexIv1, b.indexIv2, b.indexIv3).map { (it.drawable as GradientDrawable).color!!.defaultColor == blue }
            assertEquals((0..2).map { it == p }, dots)
            // No page starts before the last button is tapped.
            assertEquals(emptyList<String>(), started(activity))
            buttons[p].performClick()
        }
        // The third button starts the member page and nothing else.
        assertEquals(listOf(MemberFragment::class.java.name), started(activity))
        assertTrue(MemberFragment.discountDialogShown && activity.isFinishing)
        // The default is false, so only a stored true passes.
        assertTrue(PrefsHelper.getPrefs(app).getBoolean("first_guide", false))
        // The next launch goes straight home.
        assertEquals(listOf(home), launch())
    }
}
