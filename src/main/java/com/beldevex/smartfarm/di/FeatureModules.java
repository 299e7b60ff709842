/*
 * Builds six Koin modules that tell the dependency container how to create view models, adapters,
 * mappers and helpers for the board report, device control, farm project and main page screens.
 * Each module is built once, during the outer class's static initialization, by passing a nested
 * Module-to-Unit function to ModuleKt.module, which runs that function on a fresh Module. Those
 * functions register BeanDefinitions whose factory lambdas fetch their dependencies from the Scope
 * only when an instance is requested, so a definition may depend on types declared later or in
 * another module. RoleController is a single declared in the main page module and three
 * definitions in other modules request it, so that module must be loaded with them.
 */
package com.beldevex.smartfarm.di;

import android.app.Application;
import android.content.Context;

import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.data.NetworkUtils;
import com.beldevex.smartfarm.data.PagedViewModel;
import com.beldevex.smartfarm.data.usecase.BoardReportUseCase;
import com.beldevex.smartfarm.j.i.invite.InviteUseCase;
import com.beldevex.smartfarm.j.i.marker.NotificationUseCase;
import com.beldevex.smartfarm.j.i.request.SensorRequestUseCase;
import com.beldevex.smartfarm.j.i.result.FarmProjectUseCase;
import com.beldevex.smartfarm.data.usecase.summary.FarmSummaryUseCase;
import com.beldevex.smartfarm.adapter.NotificationAdapter;
import com.beldevex.smartfarm.view.boardReport.adapter.BoardReportAdapter;
import com.beldevex.smartfarm.view.boardReport.viewmodel.BoardReportMapper;
import com.beldevex.smartfarm.view.boardReport.viewmodel.BoardReportViewModel;
import com.beldevex.smartfarm.view.boardReport.viewmodel.ReportMapper;
import com.beldevex.smartfarm.view.boardReport.viewmodel.SensorDataViewModel;
import com.beldevex.smartfarm.view.deviceControl.schedule.ScheduleConverter;
import com.beldevex.smartfarm.view.deviceControl.schedule.ScheduleListAdapter;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoSettingAdapter;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.DeviceSettingListMapper;
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.Mapping;
import com.beldevex.smartfarm.view.deviceControl.viewmodel.DeviceControlViewModel;
import com.beldevex.smartfarm.view.deviceControl.viewmodel.DeviceScheduleViewModel;
import com.beldevex.smartfarm.view.farmproject.InviteMemberViewModel;
import com.beldevex.smartfarm.view.mainpage.contactus.ContactUsViewModel;
import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsInfoAdapter;
import com.beldevex.smartfarm.view.mainpage.farmproject.FarmProjectAdapter;
import com.beldevex.smartfarm.view.mainpage.notification.HomeViewModel;
import com.beldevex.smartfarm.view.mainpage.notification.NotificationViewModel;
import com.beldevex.smartfarm.view.mainpage.notification.chart.MainPageChartPresenter;
import com.beldevex.smartfarm.view.mainpage.notification.farmlist.FarmListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleKt;

/**
 * Holder with a private constructor: callers reach it through INSTANCE, and each getter returns
 * the same prebuilt Module object on every call.
 */
public final class FeatureModules {
    /**
     * Assigned first in the static block, before any module is built, so the declaration functions
     * could reach it if they needed to.
     */
    public static final FeatureModules INSTANCE;

    /**
     * These six fields are assigned once in the static block and never reassigned, so every
     * definition object inside them is created a single time per class load.
     */
    private static final Module boardReportModule;
    private static final Module deviceControlModule;
    private static final Module farmProjectModule;
    private static final Module mainPageModule;
    private static final Module mainPageStatsModule;
    private static final Module mainPageSummaryModule;

    static {
        FeatureModules featureModules = new FeatureModules();

        INSTANCE = featureModules;

        // Each call creates a Module with createdAtStart and override both false and runs the
        // given declaration function on it right away, so every BeanDefinition below is registered
        // before the field is assigned. The order of these six calls does not affect resolution
        // because no lookup happens here; lookups run later, when Koin is asked for an instance.
        mainPageModule = ModuleKt.module(false, false, FeatureModules.MainPageModuleInit.INSTANCE);
        mainPageStatsModule = ModuleKt.module(false, false, FeatureModules.MainPageStatsModuleInit.INSTANCE);
        farmProjectModule = ModuleKt.module(false, false, FeatureModules.FarmProjectModuleInit.INSTANCE);
        mainPageSummaryModule = ModuleKt.module(false, false, FeatureModules.MainPageSummaryModuleInit.INSTANCE);
        deviceControlModule = ModuleKt.module(false, false, FeatureModules.DeviceControlModuleInit.INSTANCE);
        boardReportModule = ModuleKt.module(false, false, FeatureModules.BoardReportModuleInit.INSTANCE);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private FeatureModules() {
    }

    /**
     * Each getter hands out a prebuilt module to be loaded into Koin; a module is only useful when
     * every module it draws from is loaded too, for example the main page module for
     * RoleController.
     */
    public final Module getBoardReportModule() {
        return boardReportModule;
    }

    public final Module getDeviceControlModule() {
        return deviceControlModule;
    }

    public final Module getFarmProjectModule() {
        return farmProjectModule;
    }

    public final Module getMainPageModule() {
        return mainPageModule;
    }

    public final Module getMainPageStatsModule() {
        return mainPageStatsModule;
    }

    public final Module getMainPageSummaryModule() {
        return mainPageSummaryModule;
    }

    /**
     * Declaration function for the board report module. Passing 1 to the Lambda constructor sets
     * its arity to match Function1, and its INSTANCE is the object the static block gives to
     * ModuleKt.module.
     */
    static final class BoardReportModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final BoardReportModuleInit INSTANCE = new BoardReportModuleInit();

        BoardReportModuleInit() {
            super(1);
        }

        /**
         * Registers five factory definitions; none is built at start, and none may override an
         * existing definition for its type. Factory kind means Koin calls the lambda on every
         * request, so two screens that each ask for a BoardReportAdapter get two separate
         * adapters.
         */
        public final void declareBoardReportModule(Module module) {
            // A null qualifier and a null scope name make this an unnamed definition that is
            // looked up by its class alone.
            BeanDefinition<BoardReportAdapter> adapterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BoardReportAdapter.class));
            adapterDefinition.setDefinition(BoardReportAdapterFactory.INSTANCE);
            adapterDefinition.setKind(Kind.Factory);
            // Options(false, false) means the instance is not built when Koin starts, and a second
            // definition of the same type and qualifier is rejected when modules are loaded
            // instead of silently replacing this one.
            module.declareDefinition(adapterDefinition, new Options(false, false));

            // NetworkUtils is registered here but none of the factories in this class requests it,
            // so only outside lookups reach it.
            BeanDefinition<NetworkUtils> networkDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NetworkUtils.class));
            networkDefinition.setDefinition(NetworkUtilsFactory.INSTANCE);
            networkDefinition.setKind(Kind.Factory);
            module.declareDefinition(networkDefinition, new Options(false, false));

            // The mapper factory has no dependencies, so each BoardReportViewModel built below
            // receives a brand new mapper rather than a shared one.
            BeanDefinition<BoardReportMapper> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BoardReportMapper.class));
            factory.setDefinition(BoardReportMapperFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));
            // Adds ReportMapper as a second lookup type for this same definition, so a request for
            // ReportMapper also runs BoardReportMapperFactory and yields a BoardReportMapper.
            DefinitionBindingKt.bind(factory, Reflection.getOrCreateKotlinClass(ReportMapper.class));

            BeanDefinition<SensorDataViewModel> factory2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SensorDataViewModel.class));
            factory2.setDefinition(SensorDataViewModelFactory.INSTANCE);
            factory2.setKind(Kind.Factory);
            module.declareDefinition(factory2, new Options(false, false));
            // Marks the definition as a view model so Koin's AndroidX view model helpers accept
            // it; those helpers go through a ViewModelProvider, which decides how long an instance
            // is kept.
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory2);

            // Unlike the sensor data view model, this one needs the Application itself plus a use
            // case and a mapper, all resolved when the view model is created.
            BeanDefinition<BoardReportViewModel> factory3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BoardReportViewModel.class));
            factory3.setDefinition(BoardReportViewModelFactory.INSTANCE);
            factory3.setKind(Kind.Factory);
            module.declareDefinition(factory3, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory3);
        }

        /**
         * Called once by ModuleKt.module with the freshly created module.
         */
        @Override
        public Unit invoke(Module module) {
            declareBoardReportModule(module);
            // Function1 must return a value, so Unit.INSTANCE is returned; ModuleKt.module does
            // nothing with it.
            return Unit.INSTANCE;
        }

        /**
         * Factory lambda for BoardReportAdapter. Arity 2 matches Function2 over the requesting
         * Scope and the call's DefinitionParameters; the parameters are null-checked but not
         * otherwise used.
         */
        static final class BoardReportAdapterFactory extends Lambda<BoardReportAdapter> implements Function2<Scope, DefinitionParameters, BoardReportAdapter> {
            public static final BoardReportAdapterFactory INSTANCE = new BoardReportAdapterFactory();

            BoardReportAdapterFactory() {
                super(2);
            }

            @Override
            public final BoardReportAdapter invoke(Scope receiver, DefinitionParameters it) {
                // A null scope or parameter set throws at once with the parameter name in the
                // message, before any lookup is attempted; every factory in this class starts with
                // the same two checks.
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // Resolves RoleController with no qualifier and no parameters. Its definition is
                // the single in the main page module, so every adapter built here holds the one
                // shared RoleController, and Koin throws at this line if that module is not
                // loaded.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(RoleController.class), null, null);
                return new BoardReportAdapter((RoleController) object);
            }
        }

        /**
         * Makes a new NetworkUtils for each request without taking anything from the Scope.
         */
        static final class NetworkUtilsFactory extends Lambda<NetworkUtils> implements Function2<Scope, DefinitionParameters, NetworkUtils> {
            public static final NetworkUtilsFactory INSTANCE = new NetworkUtilsFactory();

            NetworkUtilsFactory() {
                super(2);
            }

            @Override
            public final NetworkUtils invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new NetworkUtils();
            }
        }

        /**
         * Serves requests by BoardReportMapper and, through the binding above, by ReportMapper;
         * either way a new mapper is returned.
         */
        static final class BoardReportMapperFactory extends Lambda<BoardReportMapper> implements Function2<Scope, DefinitionParameters, BoardReportMapper> {
            public static final BoardReportMapperFactory INSTANCE = new BoardReportMapperFactory();

            BoardReportMapperFactory() {
                super(2);
            }

            @Override
            public final BoardReportMapper invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new BoardReportMapper();
            }
        }

        /**
         * Builds the sensor data view model from the Android context and the board report use
         * case.
         */
        static final class SensorDataViewModelFactory extends Lambda<SensorDataViewModel> implements Function2<Scope, DefinitionParameters, SensorDataViewModel> {
            public static final SensorDataViewModelFactory INSTANCE = new SensorDataViewModelFactory();

            SensorDataViewModelFactory() {
                super(2);
            }

            @Override
            public final SensorDataViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // androidContext reads the Context registered when Koin was started; Koin throws
                // if none was registered.
                Context context = ModuleExtKt.androidContext(receiver);
                // BoardReportUseCase is not declared in any of the six modules here, so this
                // lookup works only when another loaded module supplies it; otherwise Koin throws
                // on the first request for this view model.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(BoardReportUseCase.class), null, null);
                return new SensorDataViewModel(context, (BoardReportUseCase) object);
            }
        }

        static final class BoardReportViewModelFactory extends Lambda<BoardReportViewModel> implements Function2<Scope, DefinitionParameters, BoardReportViewModel> {
            public static final BoardReportViewModelFactory INSTANCE = new BoardReportViewModelFactory();

            BoardReportViewModelFactory() {
                super(2);
            }

            @Override
            public final BoardReportViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // androidApplication requires the registered context to be an Application and
                // throws otherwise, a stricter need than the plain Context taken by the sensor
                // data view model.
                Application application = ModuleExtKt.androidApplication(receiver);
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(BoardReportUseCase.class), null, null);
                // Looked up by BoardReportMapper, the definition's primary type, rather than
                // through the ReportMapper binding; both routes reach the same factory and give a
                // fresh mapper.
                Object object2 = receiver.get(Reflection.getOrCreateKotlinClass(BoardReportMapper.class), null, null);
                return new BoardReportViewModel(application, (BoardReportUseCase) object, (BoardReportMapper) object2);
            }
        }
    }

    /**
     * Declaration function for the device control module: schedule conversion, the schedule and
     * control view models, two adapters and a settings mapper.
     */
    static final class DeviceControlModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final DeviceControlModuleInit INSTANCE = new DeviceControlModuleInit();

        DeviceControlModuleInit() {
            super(1);
        }

        /**
         * Registers six factory definitions. Their order does not limit resolution:
         * DeviceControlViewModel is declared before DeviceSettingListMapper yet still builds,
         * because its lambda looks the mapper up only when a view model is requested.
         */
        public final void declareDeviceControlModule(Module module) {

            // Because this is a factory rather than a single, each DeviceScheduleViewModel gets
            // its own ScheduleConverter.
            BeanDefinition<ScheduleConverter> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleConverter.class));
            factory.setDefinition(DeviceControlModuleInit.ScheduleConverterFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));

            // The schedule view model is flagged for the AndroidX helpers right after it is
            // declared.
            BeanDefinition<DeviceScheduleViewModel> factory2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeviceScheduleViewModel.class));
            factory2.setDefinition(DeviceControlModuleInit.DeviceScheduleViewModelFactory.INSTANCE);
            factory2.setKind(Kind.Factory);
            module.declareDefinition(factory2, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory2);

            // The schedule list adapter takes no dependencies, so a new one is made for each
            // request.
            BeanDefinition<ScheduleListAdapter> listAdapterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ScheduleListAdapter.class));
            listAdapterDefinition.setDefinition(DeviceControlModuleInit.ScheduleListAdapterFactory.INSTANCE);
            listAdapterDefinition.setKind(Kind.Factory);
            module.declareDefinition(listAdapterDefinition, new Options(false, false));

            // This view model draws on three other definitions, two of which sit outside this
            // module.
            BeanDefinition<DeviceControlViewModel> factory3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeviceControlViewModel.class));
            factory3.setDefinition(DeviceControlModuleInit.DeviceControlViewModelFactory.INSTANCE);
            factory3.setKind(Kind.Factory);
            module.declareDefinition(factory3, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory3);

            // The automatic settings adapter, like the schedule list adapter, has no dependencies
            // and is not flagged as a view model.
            BeanDefinition<AutoSettingAdapter> autoSettingDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AutoSettingAdapter.class));
            autoSettingDefinition.setDefinition(DeviceControlModuleInit.AutoSettingAdapterFactory.INSTANCE);
            autoSettingDefinition.setKind(Kind.Factory);
            module.declareDefinition(autoSettingDefinition, new Options(false, false));

            BeanDefinition<DeviceSettingListMapper> factory4 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DeviceSettingListMapper.class));
            factory4.setDefinition(DeviceControlModuleInit.DeviceSettingListMapperFactory.INSTANCE);
            factory4.setKind(Kind.Factory);
            module.declareDefinition(factory4, new Options(false, false));
            // Makes a request for Mapping resolve to a new DeviceSettingListMapper through this
            // same factory.
            DefinitionBindingKt.bind(factory4, Reflection.getOrCreateKotlinClass(Mapping.class));
        }

        @Override
        public Unit invoke(Module module) {
            declareDeviceControlModule(module);
            return Unit.INSTANCE;
        }

        /**
         * Returns a new converter on each call, with no lookups.
         */
        static final class ScheduleConverterFactory extends Lambda<ScheduleConverter> implements Function2<Scope, DefinitionParameters, ScheduleConverter> {
            public static final ScheduleConverterFactory INSTANCE = new ScheduleConverterFactory();

            ScheduleConverterFactory() {
                super(2);
            }

            @Override
            public final ScheduleConverter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new ScheduleConverter();
            }
        }

        /**
         * Builds the schedule view model from a fresh converter and the shared RoleController.
         */
        static final class DeviceScheduleViewModelFactory extends Lambda<DeviceScheduleViewModel> implements Function2<Scope, DefinitionParameters, DeviceScheduleViewModel> {
            public static final DeviceScheduleViewModelFactory INSTANCE = new DeviceScheduleViewModelFactory();

            DeviceScheduleViewModelFactory() {
                super(2);
            }

            @Override
            public final DeviceScheduleViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // The result is cast into a typed local straight away, so the variable object can
                // be reused for the next lookup without losing the converter.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(ScheduleConverter.class), null, null);
                ScheduleConverter converter = (ScheduleConverter) object;


                // Resolves to the single from the main page module, so this view model holds the
                // same RoleController as the board report adapters and DeviceControlViewModel.
                object = receiver.get(Reflection.getOrCreateKotlinClass(RoleController.class), null, null);
                RoleController roleController = (RoleController) object;

                return new DeviceScheduleViewModel(converter, roleController);
            }
        }

        /**
         * Plain factory: a new schedule list adapter per request.
         */
        static final class ScheduleListAdapterFactory extends Lambda<ScheduleListAdapter> implements Function2<Scope, DefinitionParameters, ScheduleListAdapter> {
            public static final ScheduleListAdapterFactory INSTANCE = new ScheduleListAdapterFactory();

            ScheduleListAdapterFactory() {
                super(2);
            }

            @Override
            public final ScheduleListAdapter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new ScheduleListAdapter();
            }
        }

        /**
         * Assembles the control view model from three lookups made at call time, in the order use
         * case, mapper, role controller.
         */
        static final class DeviceControlViewModelFactory extends Lambda<DeviceControlViewModel> implements Function2<Scope, DefinitionParameters, DeviceControlViewModel> {
            public static final DeviceControlViewModelFactory INSTANCE = new DeviceControlViewModelFactory();

            DeviceControlViewModelFactory() {
                super(2);
            }

            @Override
            public final DeviceControlViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // SensorRequestUseCase is kept as an untyped Object until the constructor call
                // below; no module here declares it, so some other loaded module has to.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(SensorRequestUseCase.class), null, null);

                // Resolved through the factory declared later in this module, so each control view
                // model gets its own mapper.
                Object object2 = receiver.get(Reflection.getOrCreateKotlinClass(DeviceSettingListMapper.class), null, null);
                DeviceSettingListMapper mapper = (DeviceSettingListMapper) object2;


                // object2 is reused only after its first value has been cast into mapper, so both
                // references stay available.
                object2 = receiver.get(Reflection.getOrCreateKotlinClass(RoleController.class), null, null);
                RoleController roleController = (RoleController) object2;

                return new DeviceControlViewModel((SensorRequestUseCase) object, mapper, roleController);
            }
        }

        /**
         * Factory for the automatic settings adapter; no lookups are made.
         */
        static final class AutoSettingAdapterFactory extends Lambda<AutoSettingAdapter> implements Function2<Scope, DefinitionParameters, AutoSettingAdapter> {
            public static final AutoSettingAdapterFactory INSTANCE = new AutoSettingAdapterFactory();

            AutoSettingAdapterFactory() {
                super(2);
            }

            @Override
            public final AutoSettingAdapter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new AutoSettingAdapter();
            }
        }

        /**
         * Factory for the settings mapper; it also answers requests for Mapping through the
         * binding.
         */
        static final class DeviceSettingListMapperFactory extends Lambda<DeviceSettingListMapper> implements Function2<Scope, DefinitionParameters, DeviceSettingListMapper> {
            public static final DeviceSettingListMapperFactory INSTANCE = new DeviceSettingListMapperFactory();

            DeviceSettingListMapperFactory() {
                super(2);
            }

            @Override
            public final DeviceSettingListMapper invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new DeviceSettingListMapper();
            }
        }
    }

    /**
     * Declaration function for the farm list part of the main page: a project adapter and the farm
     * list view model.
     */
    static final class MainPageStatsModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final MainPageStatsModuleInit INSTANCE = new FeatureModules.MainPageStatsModuleInit();

        MainPageStatsModuleInit() {
            super(1);
        }

        /**
         * Registers two factories; only the view model is flagged for the AndroidX view model
         * helpers.
         */
        public final void declareMainPageStatsModule(Module module) {

            BeanDefinition<FarmProjectAdapter> adapterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FarmProjectAdapter.class));
            adapterDefinition.setDefinition(FeatureModules.MainPageStatsModuleInit.FarmProjectAdapterFactory.INSTANCE);
            adapterDefinition.setKind(Kind.Factory);
            module.declareDefinition(adapterDefinition, new Options(false, false));

            BeanDefinition<FarmListViewModel> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FarmListViewModel.class));
            factory.setDefinition(FeatureModules.MainPageStatsModuleInit.FarmListViewModelFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory);
        }

        @Override
        public Unit invoke(Module module) {
            declareMainPageStatsModule(module);
            return Unit.INSTANCE;
        }

        /**
         * Creates a new project adapter per request with no dependencies.
         */
        static final class FarmProjectAdapterFactory extends Lambda<FarmProjectAdapter> implements Function2<Scope, DefinitionParameters, FarmProjectAdapter> {
            public static final FarmProjectAdapterFactory INSTANCE = new FeatureModules.MainPageStatsModuleInit.FarmProjectAdapterFactory();

            FarmProjectAdapterFactory() {
                super(2);
            }

            @Override
            public final FarmProjectAdapter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new FarmProjectAdapter();
            }
        }

        /**
         * Builds the farm list view model around FarmProjectUseCase.
         */
        static final class FarmListViewModelFactory extends Lambda<FarmListViewModel> implements Function2<Scope, DefinitionParameters, FarmListViewModel> {
            public static final FarmListViewModelFactory INSTANCE = new FeatureModules.MainPageStatsModuleInit.FarmListViewModelFactory();

            FarmListViewModelFactory() {
                super(2);
            }

            @Override
            public final FarmListViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // Looked up unqualified when the view model is created; Koin throws here if no
                // loaded module defines FarmProjectUseCase.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(FarmProjectUseCase.class), null, null);
                return new FarmListViewModel((FarmProjectUseCase) object);
            }
        }
    }

    /**
     * Declaration function for the farm project module, which contains one view model definition.
     */
    static final class FarmProjectModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final FarmProjectModuleInit INSTANCE = new FarmProjectModuleInit();

        FarmProjectModuleInit() {
            super(1);
        }

        public final void declareFarmProjectModule(Module module) {
            // Declared as a factory and then flagged as a view model, the same two steps every
            // view model here goes through.
            BeanDefinition<InviteMemberViewModel> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(InviteMemberViewModel.class));
            factory.setDefinition(FarmProjectModuleInit.InviteMemberViewModelFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory);
        }

        @Override
        public Unit invoke(Module module) {
            declareFarmProjectModule(module);
            return Unit.INSTANCE;
        }

        /**
         * Factory lambda for InviteMemberViewModel; its only dependency is InviteUseCase.
         */
        static final class InviteMemberViewModelFactory extends Lambda<InviteMemberViewModel> implements Function2<Scope, DefinitionParameters, InviteMemberViewModel> {
            public static final InviteMemberViewModelFactory INSTANCE = new FarmProjectModuleInit.InviteMemberViewModelFactory();

            InviteMemberViewModelFactory() {
                super(2);
            }

            @Override
            public final InviteMemberViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // Each new view model receives whatever InviteUseCase the container resolves at
                // that moment; whether that object is shared depends on the kind of its own
                // definition.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(InviteUseCase.class), null, null);
                return new InviteMemberViewModel((InviteUseCase) object);
            }
        }
    }

    /**
     * Declaration function for the main page module; besides its screen objects it owns the
     * RoleController single that other modules depend on.
     */
    static final class MainPageModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final MainPageModuleInit INSTANCE = new FeatureModules.MainPageModuleInit();

        MainPageModuleInit() {
            super(1);
        }

        public final void declareMainPageModule(Module module) {
            // MainPageChartPresenter is flagged as a view model too, so it is requested through
            // the same AndroidX helpers as the ViewModel types.
            BeanDefinition<MainPageChartPresenter> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainPageChartPresenter.class));
            factory.setDefinition(FeatureModules.MainPageModuleInit.MainPageChartPresenterFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory);

            // The only Single kind in this class: Koin runs RoleControllerFactory on the first
            // request and returns that instance for every later one. For example, resolving a
            // BoardReportAdapter and then a DeviceControlViewModel runs the factory once, and both
            // hold the same RoleController.
            BeanDefinition<RoleController> single = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RoleController.class));
            single.setDefinition(FeatureModules.MainPageModuleInit.RoleControllerFactory.INSTANCE);
            single.setKind(Kind.Single);
            // With Options(false, false) the single is still built lazily, not at Koin start;
            // leaving this module out of the loaded set makes the three definitions that request
            // RoleController fail.
            module.declareDefinition(single, new Options(false, false));

            // ContactUsViewModel takes no dependencies but is still flagged as a view model.
            BeanDefinition<ContactUsViewModel> factory2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContactUsViewModel.class));
            factory2.setDefinition(FeatureModules.MainPageModuleInit.ContactUsViewModelFactory.INSTANCE);
            factory2.setKind(Kind.Factory);
            module.declareDefinition(factory2, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory2);

            // The contact info adapter is a plain factory and is not flagged as a view model.
            BeanDefinition<ContactUsInfoAdapter> infoAdapterDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContactUsInfoAdapter.class));
            infoAdapterDefinition.setDefinition(FeatureModules.MainPageModuleInit.ContactUsInfoAdapterFactory.INSTANCE);
            infoAdapterDefinition.setKind(Kind.Factory);
            module.declareDefinition(infoAdapterDefinition, new Options(false, false));
        }

        @Override
        public Unit invoke(Module module) {
            declareMainPageModule(module);
            return Unit.INSTANCE;
        }

        /**
         * Factory lambda for the chart presenter.
         */
        static final class MainPageChartPresenterFactory extends Lambda<MainPageChartPresenter> implements Function2<Scope, DefinitionParameters, MainPageChartPresenter> {
            public static final MainPageChartPresenterFactory INSTANCE = new FeatureModules.MainPageModuleInit.MainPageChartPresenterFactory();

            MainPageChartPresenterFactory() {
                super(2);
            }

            @Override
            public final MainPageChartPresenter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // The presenter depends only on FarmSummaryUseCase, resolved when the presenter is
                // requested.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(FarmSummaryUseCase.class), null, null);
                return new MainPageChartPresenter((FarmSummaryUseCase) object);
            }
        }

        /**
         * Creates the shared RoleController with no dependencies; because of the Single kind, its
         * result from the first request is kept and reused.
         */
        static final class RoleControllerFactory extends Lambda<RoleController> implements Function2<Scope, DefinitionParameters, RoleController> {
            public static final RoleControllerFactory INSTANCE = new FeatureModules.MainPageModuleInit.RoleControllerFactory();

            RoleControllerFactory() {
                super(2);
            }

            @Override
            public final RoleController invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new RoleController();
            }
        }

        /**
         * Factory lambda for ContactUsViewModel; no lookups.
         */
        static final class ContactUsViewModelFactory extends Lambda<ContactUsViewModel> implements Function2<Scope, DefinitionParameters, ContactUsViewModel> {
            public static final ContactUsViewModelFactory INSTANCE = new FeatureModules.MainPageModuleInit.ContactUsViewModelFactory();

            ContactUsViewModelFactory() {
                super(2);
            }

            @Override
            public final ContactUsViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new ContactUsViewModel();
            }
        }

        /**
         * Factory lambda for the contact info adapter.
         */
        static final class ContactUsInfoAdapterFactory extends Lambda<ContactUsInfoAdapter> implements Function2<Scope, DefinitionParameters, ContactUsInfoAdapter> {
            public static final ContactUsInfoAdapterFactory INSTANCE = new FeatureModules.MainPageModuleInit.ContactUsInfoAdapterFactory();

            ContactUsInfoAdapterFactory() {
                super(2);
            }

            @Override
            public final ContactUsInfoAdapter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // The adapter is held in a local and returned unchanged; nothing else is
                // configured on it.
                ContactUsInfoAdapter view = new ContactUsInfoAdapter();
                return view;
            }
        }
    }

    /**
     * Declaration function for the notification part of the main page: one adapter and two view
     * models built on the same use case.
     */
    static final class MainPageSummaryModuleInit extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final MainPageSummaryModuleInit INSTANCE = new MainPageSummaryModuleInit();

        MainPageSummaryModuleInit() {
            super(1);
        }

        public final void declareMainPageSummaryModule(Module module) {
            // The notification adapter is a plain factory with no dependencies.
            BeanDefinition<NotificationAdapter> factory = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationAdapter.class));
            factory.setDefinition(MainPageSummaryModuleInit.NotificationAdapterFactory.INSTANCE);
            factory.setKind(Kind.Factory);
            module.declareDefinition(factory, new Options(false, false));

            // NotificationViewModel and HomeViewModel each look up NotificationUseCase separately,
            // so whether they share one instance depends on the kind of the definition that
            // supplies it.
            BeanDefinition<NotificationViewModel> factory2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationViewModel.class));
            factory2.setDefinition(MainPageSummaryModuleInit.NotificationViewModelFactory.INSTANCE);
            factory2.setKind(Kind.Factory);
            module.declareDefinition(factory2, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory2);

            BeanDefinition<HomeViewModel> factory3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(HomeViewModel.class));
            factory3.setDefinition(MainPageSummaryModuleInit.HomeViewModelFactory.INSTANCE);
            factory3.setKind(Kind.Factory);
            module.declareDefinition(factory3, new Options(false, false));
            org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(factory3);
            // Adds PagedViewModel as a lookup type, so a request for PagedViewModel builds a
            // HomeViewModel; the view model flag set just above and this binding both apply to the
            // same definition.
            DefinitionBindingKt.bind(factory3, Reflection.getOrCreateKotlinClass(PagedViewModel.class));
        }

        @Override
        public Unit invoke(Module module) {
            declareMainPageSummaryModule(module);
            return Unit.INSTANCE;
        }

        /**
         * Creates a new notification adapter per request.
         */
        static final class NotificationAdapterFactory extends Lambda<NotificationAdapter> implements Function2<Scope, DefinitionParameters, NotificationAdapter> {
            public static final NotificationAdapterFactory INSTANCE = new MainPageSummaryModuleInit.NotificationAdapterFactory();

            NotificationAdapterFactory() {
                super(2);
            }

            @Override
            public final NotificationAdapter invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                return new NotificationAdapter();
            }
        }

        /**
         * Builds the notification view model from NotificationUseCase.
         */
        static final class NotificationViewModelFactory extends Lambda<NotificationViewModel> implements Function2<Scope, DefinitionParameters, NotificationViewModel> {
            public static final NotificationViewModelFactory INSTANCE = new MainPageSummaryModuleInit.NotificationViewModelFactory();

            NotificationViewModelFactory() {
                super(2);
            }

            @Override
            public final NotificationViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // Resolved at creation time; Koin throws here if no loaded module defines
                // NotificationUseCase.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(NotificationUseCase.class), null, null);
                return new NotificationViewModel((NotificationUseCase) object);
            }
        }

        /**
         * Same construction as NotificationViewModelFactory but yields HomeViewModel, the type
         * also reachable through the PagedViewModel binding.
         */
        static final class HomeViewModelFactory extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
            public static final HomeViewModelFactory INSTANCE = new MainPageSummaryModuleInit.HomeViewModelFactory();

            HomeViewModelFactory() {
                super(2);
            }

            @Override
            public final HomeViewModel invoke(Scope receiver, DefinitionParameters it) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Intrinsics.checkParameterIsNotNull(it, "it");

                // A separate lookup from the one in NotificationViewModelFactory; each
                // HomeViewModel gets the use case instance the container returns for this request.
                Object object = receiver.get(Reflection.getOrCreateKotlinClass(NotificationUseCase.class), null, null);
                return new HomeViewModel((NotificationUseCase) object);
            }
        }
    }
}
