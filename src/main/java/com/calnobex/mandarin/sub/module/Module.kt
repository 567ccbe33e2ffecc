/*
 * Declares Koin dependency definitions: one module builds Retrofit API interfaces as singletons,
 * the other declares view models. Koin fills each view model's constructor from these definitions
 * by type.
 */
package com.calnobex.mandarin.sub.module

import com.calnobex.mandarin.sub.MainViewModel
import com.calnobex.mandarin.sub.api.AppApi
import com.calnobex.mandarin.sub.api.GoodsApi
import com.calnobex.mandarin.sub.api.RetrofitFactory
import com.calnobex.mandarin.sub.api.UserApi
import com.calnobex.mandarin.subscription.ui.forget.ForgetViewModel
import com.calnobex.mandarin.subscription.ui.info.UserInfoViewModel
import com.calnobex.mandarin.sub.ui.login.LoginViewModel
import com.calnobex.mandarin.subscription.ui.pay.PayViewModel
import com.calnobex.mandarin.subscription.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val subServiceModule = module {
    // AppApi uses appRetrofit, while UserApi and GoodsApi share subRetrofit.
    single { RetrofitFactory.appRetrofit.create(AppApi::class.java) }
    single { RetrofitFactory.subRetrofit.create(UserApi::class.java) }
    single { RetrofitFactory.subRetrofit.create(GoodsApi::class.java) }
}

val subViewModelModule = module {
    // Each get() resolves by its parameter's type, so every parameter needs a matching definition
    // in a loaded module.
    viewModel { MainViewModel( get(), get()) }
    viewModel { LoginViewModel( get()) }
    viewModel { UserInfoViewModel(get()) }
    viewModel { RegisterViewModel(get()) }
    viewModel { ForgetViewModel(get()) }
    viewModel { PayViewModel(get(), get()) }
}
