/*
 * Starts dependency injection for the whole process: onCreate hands the application context to
 * Koin and loads appModule, whose single API client and view-model factories the screens then
 * resolve. Each view-model entry builds a new model per request and fills its constructor from the
 * graph. The four entries that declare a Bundle? expect the caller to pass it as a parameter when
 * resolving.
 */
package com.sollatia.word

import android.app.Application
import android.os.Bundle
import com.ahzy.common.AhzyLib
import com.sollatia.word.data.net.ApiClient
import com.sollatia.word.module.base.MYBaseViewModel
import com.sollatia.word.module.document.DocumentViewModel
import com.sollatia.word.module.home_page.HomePageViewModel
import com.sollatia.word.module.mine.MineViewModel
import com.sollatia.word.module.mine.member.MemberViewModel
import com.sollatia.word.module.preview.PreviewViewModel
import com.sollatia.word.module.splash.GuideViewModel
import com.sollatia.word.module.template.TemplateViewModel
import com.sollatia.word.module.templatetype.TemplateClassViewModel
import com.sollatia.word.module.templatetype.TemplateTypeListViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

class App : Application() {

    val appModule = module {
        // One shared MainApi, built lazily on the first request from the context registered by
        // androidContext in onCreate, so its base URL is fixed at that moment.
        single { ApiClient.create(androidContext()) }
        viewModel { MYBaseViewModel(get()) }
        viewModel { GuideViewModel(get(), get()) }
        // The Bundle? is a definition parameter: the caller must pass it, possibly null, when it
        // resolves this model.
        viewModel { (bundle: Bundle?) -> HomePageViewModel(get(), get(), bundle) }
        viewModel { DocumentViewModel(get(), get()) }
        viewModel { TemplateViewModel(get(), get()) }
        viewModel { (bundle: Bundle?) -> TemplateClassViewModel(get(), get(), bundle) }
        viewModel { (bundle: Bundle?) -> TemplateTypeListViewModel(get(), get(), bundle) }
        viewModel { MineViewModel(get(), get()) }
        viewModel { MemberViewModel(get(), get()) }
        viewModel { (bundle: Bundle?) -> PreviewViewModel(get(), get(), bundle) }
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before any screen resolves a view model or the API client, and Koin can be
        // started only once per process.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        // The sign-in and billing stand-ins publish the stored account.
        AhzyLib.refreshUser(this)
    }
}
