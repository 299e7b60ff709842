package com.beldevex.smartfarm.di

import com.beldevex.smartfarm.data.PreferenceStore
import com.beldevex.smartfarm.data.repository.sensor.SensorRepository
import com.beldevex.smartfarm.j.i.invite.InviteUseCase
import com.beldevex.smartfarm.j.i.result.FarmProjectUseCase
import com.beldevex.smartfarm.j.j.organize.ProjectOrganizeRepository
import com.beldevex.smartfarm.j.j.organize.ProjectOrganizeRepositoryImpl
import com.beldevex.smartfarm.network.ApiServiceFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The data layer that the feature modules and the view models ask for: the backend's Retrofit
 * services, the repositories and the use cases.
 */
val dataModule = module {
    single { PreferenceStore(androidContext()) }
    single { ApiServiceFactory.INSTANCE.provideAccountService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideProjectService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideSettingService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideOrganizeService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideAuthenticationService(androidContext(), get()) }
    single<ProjectOrganizeRepository> { ProjectOrganizeRepositoryImpl(get(), get()) }
    single { SensorRepository(get()) }
    factory { FarmProjectUseCase(get()) }
    factory { InviteUseCase(get()) }
}
