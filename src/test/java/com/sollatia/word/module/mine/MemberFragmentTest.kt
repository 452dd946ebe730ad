/*
 * Drives the member page inside a Robolectric container activity and checks its payment-method
 * rows, the pay button, the discount dialog and that dialog's countdown. Each test opens the page
 * through MemberFragment.start, replays the intent recorded on the application shadow, and finds
 * views by the text they show. The discount dialog is read as the newest CommonBindDialog in the
 * page's child fragment manager. MemberFragment.discountDialogShown is static state shared by all
 * tests, so some tests set it before opening the page and the After hook clears it.
 */
package com.sollatia.word.module.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ahzy.base.util.ContainerActivity
import com.ahzy.common.AhzyLib
import com.rainy.dialog.CommonBindDialog
import com.sollatia.word.AppTest
import com.sollatia.word.R
import com.sollatia.word.databinding.DialogVipDiscountBinding
import com.sollatia.word.module.home.HomeTabFragment
import com.sollatia.word.module.mine.member.MemberFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

class MemberFragmentTest : AppTest() {
    private lateinit var page: MemberFragment

    @After
    fun clearGuideFlag() {
        // The flag lives on the companion and outlives a single test; resetting it after each test
        // keeps one test's setting from deciding whether the next test sees the dialog on open.
        MemberFragment.discountDialogShown = false
    }

    private fun openMemberPage() {
        MemberFragment.start(app)
        // nextStartedActivity removes the intent it returns, so openMemberPage can be called a
        // second time in one test, as the discount test does, and pick up the newer start.
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single() fails the test if the container holds no member page or more than one.
        page = activity.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().single()
        idle()
    }


    /**
     * Returns the parent of the one view whose text matches, which is the clickable row; single()
     * fails on zero matches or on several.
     */
    private fun row(text: String): ViewGroup {
        val found = ArrayList<View>()
        page.requireView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single().parent as ViewGroup
    }

    /**
     * Index 1 is the row's second child, read as its selection ImageView. The check compares the
     * resource the drawable was created from, so it is true only while that row shows
     * member_ic_select.
     */
    private fun selectedIcon(row: String) = shadowOf((row(row).getChildAt(1) as ImageView).drawable).createdFromResId == R.drawable.member_ic_select

    /**
     * last() takes the newest dialog when more than one has been added, for example after
     * onDiscountClick opens another one.
     */
    private fun dialog() = page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<DialogVipDiscountBinding>>().last().binding

    @Test
    fun choosingAlipayThenWechatMovesTheSelectedIcon() {
        openMemberPage()
        row("支付宝支付").performClick(); idle()
        // Each list is ordered as WeChat, then Alipay: after tapping Alipay, only Alipay's icon is
        // selected.
        assertEquals(listOf(false, true), listOf(selectedIcon("微信支付"), selectedIcon("支付宝支付")))
        row("微信支付").performClick(); idle()
        assertEquals(listOf(true, false), listOf(selectedIcon("微信支付"), selectedIcon("支付宝支付")))
    }

    @Test
    fun payLeavesTheUserANonMember() {
        signIn()
        openMemberPage()
        val pay = ArrayList<View>().also { page.requireView().findViewsWithText(it, "立即开通", View.FIND_VIEWS_WITH_TEXT) }.single()
        pay.performClick(); idle()
        assertFalse(AhzyLib.isVip(app))
    }

    @Test
    fun discountPriceIsRealPriceLessReduction() {
        MemberFragment.discountDialogShown = true
        openMemberPage()
        val good = page.viewModel.oSelectGood.value!!.goodInfo
        // For a good with a reduction, the dialog price is realPrice minus reducedPrice; a real
        // price of 30 with a reduction of 10 shows "20". The !! fails the test if the selected
        // good has no reduction.
        assertEquals((good.realPrice - good.reducedPrice!!).toString(), dialog().tvPrice.text)
        assertEquals("原价${good.originalPrice}元", dialog().tvOriginalPrice.text)
        // A good without reduction, chosen in the list: its real price.
        page.binding.priceRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val plain = page.viewModel.oSelectGood.value!!.goodInfo
        assertEquals(null, plain.reducedPrice)
        // The dialog is opened by hand here, because the page does not show it again on its own.
        page.onDiscountClick(page.requireView()); idle()
        assertEquals(plain.realPrice.toString(), dialog().tvPrice.text)
        // Closing it goes home; later member pages do not show it by themselves.
        dialog().imClose.performClick(); idle()
        // Closing the dialog starts the container with the home tab fragment named in
        // EXTRA_FRAGMENT.
        assertEquals(HomeTabFragment::class.java.name, shadowOf(page.requireActivity()).nextStartedActivity.getStringExtra(ContainerActivity.EXTRA_FRAGMENT))
        openMemberPage()
        // discountDialogShown is now true, so a freshly opened member page adds no dialog.
        assertEquals(emptyList<Any>(), page.childFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>())
    }

    @Test
    fun countdownReads235958AfterTwoSeconds() {
        MemberFragment.discountDialogShown = true
        openMemberPage()
        // Robolectric moves the clock on by a frame for each redraw; a device's timer does not wait for frames.
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds after opening, the hour, minute and second fields read 23:59:58, which
        // matches a count down from 24:00:00 that ticks once per second.
        assertEquals(listOf("23", "59", "58"), dialog().run { listOf(tvHour, tvMin, tvSec) }.map { it.text.toString() })
    }
}
