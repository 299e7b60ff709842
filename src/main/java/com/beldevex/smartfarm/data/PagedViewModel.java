/*
 * A base ViewModel that exposes a LiveData stream of paged lists built from a DataSource factory,
 * and lets callers force a reload. Reloading invalidates the current data source.
 * LivePagedListBuilder then asks the factory for a fresh source and emits a new PagedList through
 * the same LiveData, so observers of getPagedList see the reload without resubscribing. An
 * optional callback, registered before invalidation, runs when that invalidation happens.
 */
package com.beldevex.smartfarm.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PagedViewModel<M> extends ViewModel {
    private final PagedList.Config pagingConfig;
    private LiveData<PagedList<M>> pagedList;

    public PagedViewModel(DataSource.Factory<Integer, M> dataSourceFactory, int pageSize, boolean enablePlaceholders) {
        // The first load asks for two pages' worth: with pageSize 20, 40 items load initially,
        // then 20 per further page.
        this.pagingConfig = (new PagedList.Config.Builder()).setPageSize(pageSize).setEnablePlaceholders(enablePlaceholders).setInitialLoadSizeHint(pageSize * 2).build();
        this.pagedList = (new LivePagedListBuilder(dataSourceFactory, this.pagingConfig)).build();
    }

    // Bridge for Kotlin default arguments: enablePlaceholders defaults to false
    public PagedViewModel(DataSource.Factory dataSourceFactory, int pageSize, boolean enablePlaceholders, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 marks enablePlaceholders as omitted: mask 4 gives false whatever was passed, and
        // mask 0 keeps the passed value.
        this(dataSourceFactory, pageSize, (defaultsMask & 4) != 0 ? false : enablePlaceholders);
    }

    public final LiveData<PagedList<M>> getPagedList() {
        return this.pagedList;
    }

    // Bridge for Kotlin default arguments: the callback defaults to null
    public static void reloadPagingLiveData$default(PagedViewModel viewModel, Function0 callback, int defaultsMask, Object marker) {
        // A non-null marker is rejected with an exception before any reload happens.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reloadPagingLiveData");
        } else {
            if ((defaultsMask & 1) != 0) {
                callback = null;
            }

            viewModel.reloadPagingLiveData(callback);
        }
    }

    public final void reloadPagingLiveData(Function0<Unit> callback) {
        // Before the LiveData has a value, every getValue() here returns null and the method does
        // nothing, so the callback never runs.
        PagedList currentList = this.pagedList.getValue();
        DataSource currentSource = currentList != null ? currentList.getDataSource() : null;
        // Nothing to reload while the current data source is already invalidated
        if (currentSource != null && currentSource.isInvalid()) {
            // Returning here also skips registering the callback, so it is not invoked for this
            // request.
            return;
        }

        PagedList listForCallback = this.pagedList.getValue();
        if (listForCallback != null) {
            DataSource callbackSource = listForCallback.getDataSource();
            if (callbackSource != null) {
                InvalidateCallback invalidateCallback = new InvalidateCallback(callback);
                // Registered before invalidate() below, so this very invalidation triggers it.
                callbackSource.addInvalidatedCallback(invalidateCallback);
            }
        }

        PagedList listToInvalidate = this.pagedList.getValue();
        if (listToInvalidate != null) {
            DataSource dataSource = listToInvalidate.getDataSource();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }
}
