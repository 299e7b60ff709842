package com.beldevex.smartfarm.view.mainpage.notification

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.beldevex.smartfarm.data.PagedViewModel
import com.beldevex.smartfarm.data.repository.NotificationDataSourceFactory
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.notification.NotificationBase
import com.beldevex.smartfarm.model.notification.NotificationLoading
import com.beldevex.smartfarm.j.i.marker.NotificationUseCase

/**
 * The notification list, page after page, from the repository of the notification use case; the
 * data source factory's holders tell of a page still to come, a load finished and a failed load.
 */
class HomeViewModel private constructor(
    notificationUseCase: NotificationUseCase,
    private val dataSourceFactory: NotificationDataSourceFactory
) : PagedViewModel<NotificationBase>(dataSourceFactory, PAGE_SIZE, false) {

    /**
     * The public constructor builds the data source factory from the use case's repository. The
     * private constructor keeps the factory so its holders can be exposed.
     */
    constructor(notificationUseCase: NotificationUseCase) :
            this(notificationUseCase, NotificationDataSourceFactory(notificationUseCase.repository))

    val pagedItems: LiveData<PagedList<NotificationBase>>
        get() = pagedList

    val loadingState: LiveData<NotificationLoading>
        get() = dataSourceFactory.loadingState

    val refreshFinished: LiveData<Unit>
        get() = dataSourceFactory.loadFinished

    val errorEvent: LiveData<ApiError>
        get() = dataSourceFactory.errors

    /**
     * Drops the loaded pages; the list loads again from the first page.
     */
    fun refreshData() {
        reloadPagingLiveData(null)
    }

    companion object {
        /**
         * Ten notifications per page request.
         */
        private const val PAGE_SIZE = 10
    }
}
