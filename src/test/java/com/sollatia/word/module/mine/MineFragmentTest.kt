/*
 * Opens the app's main tab screen in Robolectric, switches to the mine tab, and checks what the
 * mine page shows for signed-out, signed-in and member accounts and where each of its entries
 * leads. Entries are found by their text or content description and tapped through their nearest
 * clickable ancestor. Results are read back from AhzyLib state, from the page binding, or from the
 * intents recorded by the activity's shadow. openMineTab empties that start queue before
 * returning, so started() returns only what a test's own taps launched.
 */
package com.sollatia.word.module.mine

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTabHost
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.sollatia.word.AppTest
import com.sollatia.word.R
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.home_page.check_file.CheckFileFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MineFragmentTest : AppTest() {
    private lateinit var activity: FragmentActivity
    private lateinit var mine: MineFragment

    /** Opens the main screen as the app does and taps the mine tab. */
    private fun openMineTab() {
        // Uses the app's own start path, then builds the container from the recorded intent, so it
        // gets the same extras the app passes.
        HomeTabFragment.start(app)
        activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        tapMineTab()
        // The mine page is a child of the tab fragment, not of the activity, hence the flatMap
        // over each fragment's child manager; single() fails if there are none or several.
        mine = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MineFragment>().single()
        // Pops every start made while the screen loaded, so a later started() call sees only
        // starts caused by the test's taps.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    private fun tapMineTab() {
        // Index 3 of the tab host is the mine tab; setting currentTab switches to it the way a tap
        // would.
        activity.findViewById<FragmentTabHost>(R.id.tabhost).currentTab = 3
        idle()
    }


    /** Taps the entry showing [text] (its own view or the nearest clickable parent). */
    private fun click(text: String) {
        val found = ArrayList<View>()
        // Content descriptions are searched as well, so an entry that is labelled only by its
        // description is still found.
        mine.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        var v = found.first()
        // A matched label inside a row may have no listener of its own, so the loop walks up the
        // parents until one has a listener; that parent receives the click.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * Each call pops the next recorded start. When none is left the shadow returns null, which
     * fails at the non-null Intent return type.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun signedOutShowsLoginAndTapSignsIn() {
        openMineTab()
        assertEquals("立即登录", mine.binding.tvUserName.text)
        assertEquals("开通会员立享专属特权", mine.binding.tvVip.text)
        assertEquals("V1.0.0", mine.binding.tvAppVersion.text)
        click("立即登录")
        // After the tap the account is logged in, the name shows the account's nickName, and the
        // member line stays on its non-member text.
        assertTrue(AhzyLib.isLoggedIn(app))
        assertEquals(AhzyLib.oUser.value!!.nickName, mine.binding.tvUserName.text)
        assertEquals("开通会员立享专属特权", mine.binding.tvVip.text)
    }

    @Test
    fun memberSeesExpiryDate() {
        makeMember()
        openMineTab()
        // The expected date is formatted from AhzyLib's expiry time with the same pattern and the
        // default locale, so the test does not depend on a fixed date.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(AhzyLib.vipExpireTime(app)))
        assertEquals("会员特权于：${date}到期", mine.binding.tvVip.text)
    }

    @Test
    fun accountSettingSignsOut() {
        signIn()
        openMineTab()
        click("退出登录")
        assertFalse(AhzyLib.isLoggedIn(app))
        assertEquals("立即登录", mine.binding.tvUserName.text)
    }

    @Test
    fun contactAndFeedbackWriteMail() {
        openMineTab()
        // Both rows send a SENDTO intent to the same contact address; only the subject differs,
        // and it equals the row's own label.
        for (row in listOf("联系我们", "意见反馈")) {
            click(row)
            val mail = started()
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto:" + app.getString(R.string.mine_contact_email), mail.dataString)
            assertEquals(row, mail.getStringExtra(Intent.EXTRA_SUBJECT))
        }
    }

    @Test
    fun agreementAndPolicyOpenTheirUrls() {
        openMineTab()
        // Each row is paired with the string resource that holds its URL, and the VIEW intent's
        // data must equal that string exactly.
        for ((row, url) in listOf("用户协议" to R.string.mine_agreement_url, "隐私政策" to R.string.mine_policy_url)) {
            click(row)
            val view = started()
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(app.getString(url), view.dataString)
        }
    }

    @Test
    fun vipRowOpensMemberPage() {
        openMineTab()
        click("会员中心")
        assertEquals(MemberFragment::class.java.name, started().getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun documentTilesCreateThroughHomePage() {
        makeMember()
        // Storage permissions are granted first so the tile taps do not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        openMineTab()
        // Each tile is paired with the file type the editor must receive: w for Word, p for PPT
        // and s for Excel.
        for ((tile, type) in listOf("Word" to "w", "PPT" to "p", "Excel" to "s")) {
            // Selects the mine tab again on each round, because a tile tap goes through the home
            // page.
            tapMineTab()
            click(tile)
            var editor: Intent? = null
            // Creating the document finishes asynchronously, so the test idles until the activity
            // records a start; the lambda keeps the intent it popped.
            idleUntil { editor = shadowOf(activity).nextStartedActivity; editor != null }
            assertEquals(CheckFileFragment::class.java.name, editor!!.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
            val args = editor!!.getBundleExtra(ContainerActivity.EXTRA_ARGS)!!
            // The type is looked for under every key of the args bundle, so the test does not
            // depend on the key's name.
            assertTrue(args.keySet().any { args.get(it) == type })
        }
    }

    @Test
    fun documentTileOfNonMemberShowsTheHomeUnlockDialog() {
        signIn()
        openMineTab()
        click("Word")
        // For a non-member the tap switches to the fragment tagged "home" in the same manager.
        // That fragment must be visible and show exactly one dialog.
        val home = mine.parentFragmentManager.findFragmentByTag("home")!!
        assertTrue(home.isVisible)
        assertTrue(home.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.isShowing)
    }
}
