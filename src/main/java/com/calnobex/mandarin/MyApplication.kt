/*
 * Sets up app-wide services once per process, before any activity runs: Paper storage first, then
 * the Koin container with four modules, then the analytics SDK.
 */
package com.calnobex.mandarin

import android.app.Application
import com.calnobex.mandarin.module.apiModule
import com.calnobex.mandarin.module.viewModelModule
import com.calnobex.mandarin.sub.module.subServiceModule
import com.calnobex.mandarin.sub.module.subViewModelModule
import com.umeng.commonsdk.UMConfigure
import io.paperdb.Paper
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initialize()
    }

    private fun initialize() {
        // 初始化文件存取框架
        Paper.init(this)
        // 注入
        startKoin {
            // Koin logs only error-level messages.
            androidLogger(Level.ERROR)
            androidContext(this@MyApplication)
            // Activities resolve their view models from these modules on first access, so a
            // missing definition fails there rather than here.
            modules(arrayListOf(
                apiModule, viewModelModule,
                subServiceModule, subViewModelModule
            ))
        }
        // 初始化统计分析服务 ( 设置正式key, 暂且留空)
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
