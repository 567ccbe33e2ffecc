/*
 * Sets up two Koin modules. apiModule provides one shared Retrofit client, the VideoService made
 * from it, and the AppDatabase. viewModelModule builds nine view models from those singletons, so
 * both modules must be loaded together.
 */
package com.calnobex.mandarin.module

import com.calnobex.mandarin.api.VideoService
import com.calnobex.mandarin.db.AppDatabase
import com.calnobex.mandarin.ui.aloud.AloudViewModel
import com.calnobex.mandarin.ui.collect.CollectViewModel
import com.calnobex.mandarin.ui.featured.FeaturedViewModel
import com.calnobex.mandarin.ui.home.HomeViewModel
import com.calnobex.mandarin.ui.read.ReadViewModel
import com.calnobex.mandarin.ui.training.TrainingViewModel
import com.calnobex.mandarin.ui.video.VideoViewModel
import com.calnobex.mandarin.ui.vocabulary.VocabularyViewModel
import com.calnobex.mandarin.ui.word.WordViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val apiModule = module {
    // Retrofit requires a base URL ending in a slash. Relative paths in VideoService resolve
    // against it, and Gson turns JSON responses into objects.
    single {
        Retrofit.Builder()
            .baseUrl("http://media.example/api/v1/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // The service reuses the single Retrofit above, so it shares its base URL and converter.
    single { get<Retrofit>().create(VideoService::class.java) }
    // androidContext() throws unless Koin was started with an Android context.
    single { AppDatabase.getInstance(androidContext()) }
}

val viewModelModule = module {
    // Each view model gets the same shared service or database instances.
    viewModel { HomeViewModel(get<VideoService>()) }
    viewModel { FeaturedViewModel(get<AppDatabase>()) }
    viewModel { VideoViewModel(get<VideoService>()) }
    // CollectViewModel is built without any injected dependency.
    viewModel { CollectViewModel() }
    viewModel { TrainingViewModel(get<AppDatabase>()) }
    viewModel { VocabularyViewModel(get<AppDatabase>()) }
    viewModel { WordViewModel(get<AppDatabase>()) }
    viewModel { AloudViewModel(get<AppDatabase>()) }
    viewModel { ReadViewModel(get<AppDatabase>()) }
}
