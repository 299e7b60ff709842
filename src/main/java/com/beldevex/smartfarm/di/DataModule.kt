package com.beldevex.smartfarm.di

import com.beldevex.smartfarm.data.PreferenceStore
import com.beldevex.smartfarm.data.repository.BoardReportRemote
import com.beldevex.smartfarm.data.repository.BoardReportRemoteImpl
import com.beldevex.smartfarm.data.repository.BoardReportRepository
import com.beldevex.smartfarm.data.usecase.BoardReportUseCase
import com.beldevex.smartfarm.data.usecase.ReportUseCase
import com.beldevex.smartfarm.data.remote.devicesetting.DeviceSettingRemote
import com.beldevex.smartfarm.data.remote.devicesetting.DeviceSettingRemoteImpl
import com.beldevex.smartfarm.data.repository.DeviceSettingRepository
import com.beldevex.smartfarm.j.i.request.SensorRequestUseCase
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
    single<BoardReportRemote> { BoardReportRemoteImpl(get()) }
    single<ReportUseCase> { BoardReportRepository(get()) }
    single { BoardReportUseCase(get()) }
    single<DeviceSettingRemote> { DeviceSettingRemoteImpl(get(), get()) }
    single { DeviceSettingRepository(get()) }
    factory { SensorRequestUseCase(get()) }
}
