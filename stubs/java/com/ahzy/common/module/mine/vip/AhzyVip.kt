// Stand-in for the billing service's member page (stubs/): a fixed goods list, a chosen good and
// pay channel, and a pay that always answers "not paid". Nobody becomes a member through it.
package com.ahzy.common.module.mine.vip

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.adapter.OnItemClickListener
import com.ahzy.common.AhzyLib
import com.ahzy.common.data.bean.GoodInfo
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.data.bean.PayChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import toast.ToastUtils

open class AhzyVipViewModel(app: Application) : AndroidViewModel(app) {
    val goods = MutableLiveData<List<GoodInfoWrap>>()
    val oSelectGood = MutableLiveData<GoodInfoWrap>()
    val oPayChannel = MutableLiveData(PayChannel.WEPAY)
    /** The last pay answer: true paid, false not paid. */
    val payResult = MutableLiveData<Boolean>()

    fun loadGoods() {
        val list = listOf(
            GoodInfoWrap(GoodInfo("年度会员", 68.0, 20.0, 198.0, false)),
            GoodInfoWrap(GoodInfo("季度会员", 38.0, null, 98.0, false)),
            GoodInfoWrap(GoodInfo("连续包月", 18.0, null, 30.0, true)),
        )
        goods.value = list
        select(list[0])
    }

    fun select(good: GoodInfoWrap) {
        goods.value?.forEach { it.select.set(it === good) }
        oSelectGood.value = good
        if (good.goodInfo.isAlipayRenewal) oPayChannel.value = PayChannel.ALIPAY
    }

    /** The billing stand-in never takes a payment. */
    fun buyGood(goodInfo: GoodInfo, channel: PayChannel?) {
        payResult.value = false
    }

    fun pay(channel: PayChannel) {
        oPayChannel.value = channel
        oSelectGood.value?.let { buyGood(it.goodInfo, channel) }
    }
}

abstract class AhzyVipFragment<VB : ViewDataBinding, VM : AhzyVipViewModel> : BaseFragment<VB>(),
    CoroutineScope by MainScope(), OnItemClickListener<GoodInfoWrap> {

    /** Added to a page's lifecycle; the real service receives the pay result through it. */
    class VipResultLauncherLifecycleObserver(val registry: ActivityResultRegistry) : LifecycleObserver

    abstract val viewModel: VM
    abstract val itemSpacing: Int
    abstract val itemLayoutId: Int
    abstract val topBarColor: Int
    abstract val protocolView: TextView
    abstract val reCheckVipView: TextView
    abstract val priceRecyclerView: RecyclerView
    open val isPaidCheckEnabled: Boolean get() = true

    private val adapter by lazy { CommonAdapter(22 /* BR.viewModel */, itemLayoutId, 17 /* BR.onItemClickListener */, this) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.window?.statusBarColor = topBarColor
        priceRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        priceRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = itemSpacing
            }
        })
        priceRecyclerView.adapter = adapter
        protocolView.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/vip-protocol.html")))
        }
        reCheckVipView.setOnClickListener { reCheckVip() }
        viewModel.payResult.observe(viewLifecycleOwner) { paid ->
            AhzyLib.refreshUser(requireContext())
            ToastUtils.show(this, if (paid) "支付成功" else "支付未完成，您还不是会员")
        }
        viewModel.goods.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.loadGoods()
        onPriceLoaded(true)
    }

    open fun onPriceLoaded(success: Boolean) {}

    override fun onItemClick(itemView: View, view: View, item: GoodInfoWrap, position: Int) {
        viewModel.select(item)
    }

    override fun onResume() {
        super.onResume()
        if (isPaidCheckEnabled && AhzyLib.isLoggedIn(requireContext())) AhzyLib.refreshUser(requireContext())
    }

    fun reCheckVip() {
        AhzyLib.refreshUser(requireContext())
        ToastUtils.show(this, if (AhzyLib.isVip(requireContext())) "您已是会员" else "您还不是会员")
    }

    fun buyGood(goodInfo: GoodInfo, discount: Boolean) {
        viewModel.buyGood(goodInfo, viewModel.oPayChannel.value)
    }

    fun onVipBack(view: View) {
        activity?.finish()
    }

    fun onClickPay(view: View) {
        viewModel.pay(viewModel.oPayChannel.value ?: PayChannel.WEPAY)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
