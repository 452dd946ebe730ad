/*
 * Opens the template page in a container and checks four things: its type tabs, class tabs and
 * lists match a catalogue file; a tap opens the preview; the home page's more-templates button
 * lands on the Word page; and the header sends non-members to the member page. The page holds a
 * TemplateClassFragment for each type and a TemplateTypeListFragment for each class, each kept in
 * its parent's child fragment manager. shown() waits for the resumed child, and showList selects
 * tabs from the top down and then waits for rows. controller keeps the activity so the After hook
 * can take it down.
 */
package com.sollatia.word.module.template

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.sollatia.word.AppTest
import com.sollatia.word.data.bean.Template
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.home_page.HomePageFragment
import com.sollatia.word.module.mine.member.MemberFragment
import com.sollatia.word.module.preview.PreviewFragment
import com.sollatia.word.module.templatetype.TemplateClassFragment
import com.sollatia.word.module.templatetype.TemplateTypeListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

class TemplateTest : AppTest() {
    /** The server's catalogue rows: id, type, cls, name, ... */
    private val catalogue = File("stubs/server/templates.tsv").readLines().drop(1).map { it.split("\t") }
    /**
     * Set by open or by the home-page test; close checks isInitialized because a test may fail
     * before either runs.
     */
    private lateinit var controller: ActivityController<ContainerActivity>

    private fun open(): TemplateFragment {
        val intent = Intent(app, ContainerActivity::class.java)
            .putExtra(ContainerActivity.EXTRA_FRAGMENT, TemplateFragment::class.java.name)
        controller = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<TemplateFragment>().single()
    }

    @After
    fun close() {
        // Takes the activity through pause, stop and destroy, so its fragments and timers end with
        // the test.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** The page of [parent]'s pager that is shown (the only resumed one). */
    private inline fun <reified T : Fragment> shown(parent: Fragment): T {
        // Pager siblings of the same type may exist, but only the shown one is resumed. The code
        // waits for it, and single() fails if more than one is resumed.
        idleUntil { parent.childFragmentManager.fragments.any { it is T && it.isResumed } }
        return parent.childFragmentManager.fragments.filterIsInstance<T>().single { it.isResumed }
    }

    /** Selects type page [t] and its class tab [c] as the user would, and waits for the list. */
    private fun showList(page: TemplateFragment, t: Int, c: Int): TemplateTypeListFragment {
        page.getBinding().tabTopLayout.getTabAt(t)!!.select()
        val classPage = shown<TemplateClassFragment>(page)
        // Class tabs appear once the type's classes are loaded, so selection waits for at least
        // one tab.
        idleUntil { classPage.getBinding().temTablayout.tabCount > 0 }
        classPage.getBinding().temTablayout.getTabAt(c)!!.select()
        val list = shown<TemplateTypeListFragment>(classPage)
        // Waits for the first row to appear, not for the whole list.
        idleUntil { list.getBinding().recyclerView.childCount > 0 }
        return list
    }

    /**
     * Collects the text of every TextView under v, depth first, so a template's name can be found
     * in a row whatever its layout.
     */
    private fun texts(v: View): List<CharSequence> = when (v) {
        is TextView -> listOf(v.text)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTypeAndClassShowsItsOwnTemplates() {
        val page = open()
        // Tab indices 0, 1 and 2 must be Word, Excel and PPT, with types w, s and p.
        listOf("w" to "Word", "s" to "Excel", "p" to "PPT").forEachIndexed { t, (type, title) ->
            assertEquals(title, page.getBinding().tabTopLayout.getTabAt(t)!!.text)
            // Classes are taken in catalogue order with duplicates dropped, and this list must
            // equal the order of the class tabs.
            val classes = catalogue.filter { it[1] == type }.map { it[2] }.distinct()
            classes.forEachIndexed { c, cls ->
                val list = showList(page, t, c)
                val tabs = (list.parentFragment as TemplateClassFragment).getBinding().temTablayout
                assertEquals(classes, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
                val expected = catalogue.filter { it[1] == type && it[2] == cls }
                // The adapter's ids must equal the ids of the catalogue rows of that type and
                // class, in file order.
                assertEquals(expected.map { it[0].toInt() }, list.getListAdapter().items.map { it.id })
                val rows = list.getBinding().recyclerView
                // childCount counts laid-out rows, so every row of the class must be laid out at
                // once.
                assertEquals(expected.size, rows.childCount)
                expected.forEachIndexed { i, row -> assertTrue(row[3] in texts(rows.getChildAt(i))) }
            }
        }
    }

    @Test
    fun clickOpensPreviewOfThatTemplate() {
        // Type index 2, the PPT page, and class index 1; the second item is tapped.
        val list = showList(open(), 2, 1)
        val template = list.getListAdapter().items[1]
        list.getBinding().recyclerView.getChildAt(1).performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PreviewFragment::class.java.name, started.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        val args = started.getBundleExtra(ContainerActivity.EXTRA_ARGS)!!
        // The preview receives the same template, matched by id, under INTENT_TEMPLATE_TYPE.
        assertEquals(template.id, (args.getSerializable("INTENT_TEMPLATE_TYPE") as Template).id)
    }

    @Test
    fun moreTemplatesOnTheHomePageShowsTheWordPage() {
        HomeTabFragment.start(app)
        controller = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val main = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().single()
        val home = shown<HomePageFragment>(main)
        home.getBinding().homeMoreTemplate.performClick()
        val page = shown<TemplateFragment>(main)
        // Page 0 of the type pager is the Word page.
        assertEquals(0, page.getBinding().viewPager.currentItem)
        // Again after leaving the tab on the PPT page: SwitchTemplateEvent(0) reaches it while detached.
        page.getBinding().viewPager.currentItem = 2
        main.getBinding().tabhost.currentTab = 0
        shown<HomePageFragment>(main).getBinding().homeMoreTemplate.performClick()
        // The same TemplateFragment instance is shown again, and the event has moved it back to
        // page 0.
        assertEquals(page, shown<TemplateFragment>(main))
        assertEquals(0, page.getBinding().viewPager.currentItem)
    }

    @Test
    fun headerOpensMemberPageForNonMember() {
        // The clickable header is the parent of templateTv; its listener is set asynchronously, so
        // the test waits for it.
        val header = shown<TemplateClassFragment>(open()).getBinding().templateTv.parent as View
        idleUntil { header.hasOnClickListeners() }
        header.performClick()
        // The test starts signed out, and after the tap the user is logged in and the member page
        // is started.
        assertTrue(AhzyLib.isLoggedIn(app))
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MemberFragment::class.java.name, started.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        makeMember()
        header.performClick()
        // Once the user is a member, the header starts nothing.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
