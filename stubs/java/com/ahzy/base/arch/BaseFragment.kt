// Stand-in for the page framework's base fragment (stubs/): inflates the page's data binding
// from its type argument and offers the top bar, back handling, the binding and the ads (the ad
// stand-in: ads show nothing) to the pages.
package com.ahzy.base.arch

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    lateinit var mViewBinding: VB
    var mTopBar: TopBar? = null

    @get:JvmName("binding")
    val binding: VB get() = mViewBinding

    fun getBinding(): VB = mViewBinding

    fun getTopBar(): TopBar? = mTopBar

    /** When false the page handles back itself (for example with its own back view). */
    open fun enableDefaultBack(): Boolean = true

    fun pageBack() {
        activity?.onBackPressed()
    }

    /** The ad stand-in's interstitial shows nothing and closes at once. */
    fun showInterstitialAd(id: String, onClose: () -> Unit) {
        onClose()
    }

    /** The ad stand-in's reward ad counts as watched. */
    fun showRewardAd(adId: String, callback: () -> Unit) {
        callback()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type: Class<*>? = javaClass
        var bindingClass: Class<*>? = null
        while (bindingClass == null && type != null) {
            (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.filterIsInstance<Class<*>>()
                ?.firstOrNull { ViewDataBinding::class.java.isAssignableFrom(it) }
                ?.let { bindingClass = it }
            type = type.superclass
        }
        val inflate = bindingClass!!.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        mViewBinding = inflate.invoke(null, inflater, container, false) as VB
        mTopBar = TopBar(activity)
        return mViewBinding.root
    }
}

/** The page title shown by the hosting activity. */
class TopBar(private val activity: Activity?) {
    fun setTitle(title: String) {
        activity?.title = title
    }
}
