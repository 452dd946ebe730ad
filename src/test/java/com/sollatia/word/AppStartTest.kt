/*
 * Launches the splash activity and waits for it to finish. It then picks, from the activities the
 * splash started, the ContainerActivity intent that hosts the home tab fragment, and builds that
 * activity. Once the main screen's list has items, the test checks that the first tab is current
 * and prints every visible, non-blank text in the window.
 */
package com.sollatia.word

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.ContainerActivity
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The qualifier gives the test a screen 400dp wide and 1400dp tall.
 */
@Config(qualifiers = "w400dp-h1400dp")
/** The host's part: launch the app's launcher, follow the pages it opens and print the main screen. */
class AppStartTest : AppTest() {

    /**
     * Walks the view tree depth first and skips invisible or gone views together with their
     * children. A TextView adds its text unless that text is blank; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun splashEndsOnTheMainScreenWithTheHomeTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
        // A first launch opens the main screen and the guide on top of it.
        val pages = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        val main = pages.first { it.getStringExtra(ContainerActivity.EXTRA_FRAGMENT) == HomeTabFragment::class.java.name }
        val screen: Activity = Robolectric.buildActivity(ContainerActivity::class.java, main).setup().get()
        // A missing recycler view or adapter counts as zero items, so the wait goes on until a
        // list is filled, or until idleUntil times out.
        idleUntil { (screen.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // This runs the tasks still posted after the list has filled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, screen.findViewById<StableFragmentTabHost>(R.id.tabhost).currentTab)
        println("Main screen: " + texts(screen.window.decorView).joinToString(" | "))
    }
}
