/*
 * Drives the membership purchase screen on top of AhzyVipFragment, binding this fragment and
 * MemberViewModel into the layout, filling a three-image banner and letting the user choose or pay
 * by WeChat or Alipay. Once prices load, the shared discountDialogShown flag decides whether the
 * discount dialog opens by itself. The dialog reads the selected good from the view model, shows
 * its reduced price and runs a one-day countdown in a coroutine. Closing it finishes the activity
 * and clears the flag.
 */
package com.sollatia.word.module.mine.member

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.IntentStarter
import com.ahzy.common.data.bean.PayChannel
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.bumptech.glide.Glide
import com.rainy.dialog.bindDialog
import com.sollatia.word.R
import com.sollatia.word.databinding.DialogVipDiscountBinding
import com.sollatia.word.databinding.FragmentMemberBinding
import com.sollatia.word.module.home.HomeTabFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtil

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>(), MemberViewModel.ViewModelAction {

    companion object {

        /**
         * Shared by every instance; while true, loaded prices open the dialog automatically and
         * closing it starts HomeTabFragment.
         */
        var discountDialogShown = false

        fun start(any: Any) {
            IntentStarter.from(any).startFragment(MemberFragment::class.java)
        }
    }

    override val viewModel: MemberViewModel by viewModel<MemberViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment registers itself before the layout bindings are set.
        viewModel.setViewModelAction(this)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        mTopBar?.setTitle("")
        StatusBarUtil.setTranslucent(activity)
        StatusBarUtil.setLightMode(activity)

        //set banner
        initBanner()
    }

    override fun onPriceLoaded(success: Boolean) {
        super.onPriceLoaded(success)
        mViewBinding.priceRecyclerView.removeItemDecorationAt(0)
        // Waiting for prices matters because showDiscountDialog reads oSelectGood.value with !!.
        if (discountDialogShown) showDiscountDialog()
    }

    override val itemSpacing: Int
        get() = 22
    override val itemLayoutId: Int
        get() = R.layout.item_good
    override val topBarColor: Int
        get() = Color.parseColor("#FFFFFFFF")
    override val isPaidCheckEnabled: Boolean
        get() = false
    override val protocolView: TextView
        get() = mViewBinding.protocol
    override val reCheckVipView: TextView
        get() = mViewBinding.reCheckVip
    override val priceRecyclerView: RecyclerView
        get() = mViewBinding.priceRecyclerView

    /**
     * Selecting only updates the LiveData channel, while payWechat and payAlipay pay with a fixed
     * channel whatever is selected.
     */
    fun selectWechat() {
        viewModel.oPayChannel.value = PayChannel.WEPAY
    }

    fun payWechat() {
        viewModel.pay(PayChannel.WEPAY)
    }

    fun selectAlipay() {
        viewModel.oPayChannel.value = PayChannel.ALIPAY
    }

    fun payAlipay() {
        viewModel.pay(PayChannel.ALIPAY)
    }

    fun initBanner() {
        // Glide loads each Int as a drawable resource id.
        val datas = arrayListOf<Int>(R.mipmap.banner_vip1, R.mipmap.banner_vip2, R.mipmap.banner_vip3)
        mViewBinding.banner.setAdapter(object : BannerImageAdapter<Int>(datas) {

            override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
                holder?.imageView?.let {
                    // FIT_XY stretches each image to fill the banner and ignores its aspect ratio.
                    it.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(this@MemberFragment.requireContext()).load(data).into(it)
                }
            }
        })
    }

    fun onDiscountClick(view: View) {
        showDiscountDialog()
    }

    fun showDiscountDialog() {
        // This holds the LiveData, not a snapshot, so every !! below reads the value current when
        // the dialog builds or is clicked.
        val goodInfo = viewModel.oSelectGood
        bindDialog<DialogVipDiscountBinding> {
            layoutId(R.layout.dialog_vip_discount)
            action { dialogVipDiscountBinding, dialog ->
                dialogVipDiscountBinding.viewModel = this@MemberFragment.viewModel
                dialogVipDiscountBinding.goodInfo = goodInfo.value!!.goodInfo
                dialogVipDiscountBinding.lifecycleOwner = this@MemberFragment
                dialogVipDiscountBinding.page = this@MemberFragment
                with(goodInfo.value!!.goodInfo) {
                    // With realPrice 30 and reducedPrice 10 this shows 20; with no reduction it
                    // shows realPrice.
                    dialogVipDiscountBinding.tvPrice.text =
                        if (reducedPrice != null) (realPrice - reducedPrice!!).toString()
                        else realPrice.toString()

                }
                dialogVipDiscountBinding.tvOriginalPrice.text = "原价${goodInfo.value!!.goodInfo.originalPrice}元"
                // Assigning the flags replaces every other paint flag with strike-through alone.
                dialogVipDiscountBinding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                this@MemberFragment.launch {
                    dialogVipDiscountBinding.imClose.setOnClickListener {
                        dialog!!.dismiss()
                        requireActivity().finish()
                        // The flag is tested before the reset below, so the home tab opens only
                        // when the dialog was shown automatically.
                        if (discountDialogShown) HomeTabFragment.start(this@MemberFragment)
                        // Only the member page that the guide opens shows the dialog by itself.
                        discountDialogShown = false

                    }
                    dialogVipDiscountBinding.ivOpenDiscount.setOnClickListener {
                        buyGood(goodInfo.value!!.goodInfo, true)
                    }
                    // 86399 seconds: the first tick, one second in, shows 23:59:59, and the
                    // 86400th shows 0:0:0.
                    val countdownTime = 24 * 60 * 60 - 1
                    repeat(countdownTime + 1) {
                        delay(1000)
                        updateCountdown(
                            dialogVipDiscountBinding.tvHour,
                            dialogVipDiscountBinding.tvMin,
                            dialogVipDiscountBinding.tvSec,
                            countdownTime - it
                        )
                    }
                }

            }
        }.show(this)

    }

    fun updateCountdown(hourTv: TextView, minTv: TextView, secTv: TextView, timeSec: Int) {
        // For 3725 seconds: hours 1, minutes (3725 - 3600) / 60 = 2, seconds 125 - 120 = 5. The
        // fields show "1", "2" and "5", with no zero padding.
        val hours = timeSec / 60 / 60
        val minutes = (timeSec - hours * 60 * 60) / 60
        val seconds = (timeSec - hours * 60 * 60) - minutes * 60
        hourTv.text = hours.toString()
        minTv.text = minutes.toString()
        secTv.text = seconds.toString()
    }
}
