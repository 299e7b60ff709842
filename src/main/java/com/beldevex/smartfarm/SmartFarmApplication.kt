package com.beldevex.smartfarm

import android.app.Application
import com.beldevex.smartfarm.di.FeatureModules
import com.beldevex.smartfarm.di.dataModule
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts Koin with the feature modules and the data layer, and the SDKs that must be set up
 * before their classes can be used.
 */
class SmartFarmApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Both SDKs are set up before startKoin, so any definition that touches them finds them
        // initialised.
        FirebaseApp.initializeApp(this)
        FacebookSdk.sdkInitialize(this)
        startKoin {
            // Lets module definitions obtain this Application through androidContext().
            androidContext(this@SmartFarmApplication)
            // Koin allows startKoin only once per process; a second call throws.
            modules(listOf(
                    dataModule,
                    FeatureModules.INSTANCE.mainPageModule,
                    FeatureModules.INSTANCE.mainPageStatsModule,
                    FeatureModules.INSTANCE.farmProjectModule,
                    FeatureModules.INSTANCE.mainPageSummaryModule,
                    FeatureModules.INSTANCE.deviceControlModule,
                    FeatureModules.INSTANCE.boardReportModule))
        }
    }
}
