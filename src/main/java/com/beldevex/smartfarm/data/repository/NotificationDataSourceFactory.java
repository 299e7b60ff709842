/*
 * Builds paged notification sources for the Android Paging library and exposes their progress
 * through three LiveData holders that outlive any single source. Paging calls create() whenever it
 * needs a new source, for example after invalidation. Each source gets the shared
 * NotificationRepository plus three callbacks that post loading state, a finished signal and
 * errors into the holders. Observers can therefore subscribe once to the factory's getters and
 * keep receiving updates across source replacements.
 */
package com.beldevex.smartfarm.data.repository;

import androidx.lifecycle.MutableLiveData;

import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.notification.NotificationBase;
import com.beldevex.smartfarm.model.notification.NotificationLoading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotificationDataSourceFactory extends androidx.paging.DataSource.Factory<Integer, NotificationBase> {

    /**
     * Carries no data, only the Unit signal that a load finished; each dispatched post still
     * reaches observers even though the value never changes.
     */
    private final MutableLiveData<Unit> loadFinished;

    public final MutableLiveData<Unit> getLoadFinished(){
        return this.loadFinished;
    }

    private final MutableLiveData<ApiError> errors;

    public final MutableLiveData<ApiError> getErrors(){
        return this.errors;
    }

    private final MutableLiveData<NotificationLoading> loadingState;

    public final MutableLiveData<NotificationLoading> getLoadingState(){
        return this.loadingState;
    }

    private final NotificationRepository notificationRepository;

    /**
     * Each call creates a fresh NotificationListDataSource, so a new source receives the same three holders
     * as every earlier one.
     */
    @Override
    public androidx.paging.DataSource<Integer, NotificationBase> create() {
        // Callbacks handed to the data source; each forwards into one of the live data holders above
        final class LoadingSetter extends Lambda implements kotlin.jvm.functions.Function1 {
            LoadingSetter() {
                super(1);
            }

            /**
             * The data source calls this generic Function1 entry; the cast means any argument that
             * is not a NotificationLoading fails with a ClassCastException.
             */
            @Override
            public Object invoke(Object o) {
                set((NotificationLoading) o);
                return Unit.INSTANCE;
            }

            public final void set(NotificationLoading it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // postValue rather than setValue lets the data source report from a background
                // loading thread; several posts made before the main thread runs are merged, so
                // observers see only the latest state.
                loadingState.postValue(it);
            }
        }
        final class LoadFinishedSetter extends Lambda implements kotlin.jvm.functions.Function0 {
            LoadFinishedSetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                set();
                return Unit.INSTANCE;
            }

            public final void set() {
                loadFinished.postValue(Unit.INSTANCE);
            }
        }
        final class ErrorSetter extends Lambda implements kotlin.jvm.functions.Function1 {
            ErrorSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                set((ApiError) o);
                return Unit.INSTANCE;
            }

            public final void set(ApiError it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The null check above runs first, so this path never posts a null error to
                // observers.
                errors.postValue(it);
            }
        }
        return new NotificationListDataSource(this.notificationRepository, new LoadingSetter(), new LoadFinishedSetter(), new ErrorSetter());
    }
    /**
     * The holders are created after the field is assigned, so a call to create() made from the
     * superclass constructor would see them unset.
     */
    public NotificationDataSourceFactory(NotificationRepository notificationRepository) {
        super();
        Intrinsics.checkParameterIsNotNull(notificationRepository, "reportRepository");
        this.notificationRepository = notificationRepository;
        this.errors = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.loadFinished = new MutableLiveData<>();
    }
}
