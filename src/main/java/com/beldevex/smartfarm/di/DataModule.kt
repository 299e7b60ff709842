/*
 * Koin definitions for the shared data layer: preferences, the Retrofit services built by
 * ApiServiceFactory, and the chain of remotes, repositories and use cases above them. Each get()
 * is filled by type from this module when the instance is first built. The order of the lines does
 * not matter, but every type a constructor asks for needs a binding here.
 */
package com.beldevex.smartfarm.di

import com.beldevex.smartfarm.data.PreferenceStore
import com.beldevex.smartfarm.data.repository.BoardReportRemote
import com.beldevex.smartfarm.data.repository.BoardReportRemoteImpl
import com.beldevex.smartfarm.data.repository.BoardReportRepositoryImpl
import com.beldevex.smartfarm.data.usecase.BoardReportUseCase
import com.beldevex.smartfarm.data.usecase.BoardReportRepository
import com.beldevex.smartfarm.data.remote.devicesetting.DeviceSettingRemote
import com.beldevex.smartfarm.data.remote.devicesetting.DeviceSettingRemoteImpl
import com.beldevex.smartfarm.data.repository.DeviceSettingRepository
import com.beldevex.smartfarm.j.i.request.SensorRequestUseCase
import com.beldevex.smartfarm.data.remote.notification.NotificationRemote
import com.beldevex.smartfarm.data.repository.NotificationRepository
import com.beldevex.smartfarm.data.repository.notification.NotificationRemoteImpl
import com.beldevex.smartfarm.data.repository.summary.AccountRepositoryImpl
import com.beldevex.smartfarm.data.repository.summary.SummaryRepository
import com.beldevex.smartfarm.data.usecase.summary.FarmSummaryUseCase
import com.beldevex.smartfarm.data.usecase.summary.AccountRepository
import com.beldevex.smartfarm.j.i.marker.NotificationUseCase
import com.beldevex.smartfarm.j.profile.UserProfileUseCase
import com.beldevex.smartfarm.data.repository.sensor.FarmAndInviteRepository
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
    // One PreferenceStore for the whole app, built on the application context.
    single { PreferenceStore(androidContext()) }
    // Each service is a single, so every repository that asks for one shares the same instance.
    single { ApiServiceFactory.INSTANCE.provideAccountService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideProjectService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideDeviceService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideOrganizeService(androidContext(), get()) }
    single { ApiServiceFactory.INSTANCE.provideNotificationService(androidContext(), get()) }
    // The type argument registers the implementation under its interface, so constructors that ask
    // for the interface type find it.
    single<BoardReportRemote> { BoardReportRemoteImpl(get()) }
    single<BoardReportRepository> { BoardReportRepositoryImpl(get()) }
    single { BoardReportUseCase(get()) }
    // Both arguments are services from above, resolved by the types DeviceApi and CoreApi.
    single<DeviceSettingRemote> { DeviceSettingRemoteImpl(get(), get()) }
    single { DeviceSettingRepository(get()) }
    // A factory builds a new use case each time one is injected, while the singles are built once
    // and reused.
    factory { SensorRequestUseCase(get()) }
    single<NotificationRemote> { NotificationRemoteImpl(get()) }
    single { NotificationRepository(get()) }
    single { NotificationUseCase(get()) }
    single { UserProfileUseCase(get(), get(), get()) }
    // Bound to the interface because SummaryRepository asks for an AccountRepository.
    single<AccountRepository> { AccountRepositoryImpl(get(), get()) }
    single { SummaryRepository(get()) }
    single { FarmSummaryUseCase(get()) }
    // Bound to the interface type that FarmAndInviteRepository's constructor takes.
    single<ProjectOrganizeRepository> { ProjectOrganizeRepositoryImpl(get(), get()) }
    single { FarmAndInviteRepository(get()) }
    factory { FarmProjectUseCase(get()) }
    factory { InviteUseCase(get()) }
}
