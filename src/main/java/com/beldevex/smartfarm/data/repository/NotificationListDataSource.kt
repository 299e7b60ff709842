/*
 * Feeds notifications from NotificationRepository into the paging library, one page number at a
 * time, blocking the paging thread on each suspend repository call. The shared page field holds
 * the next page to fetch: loadInitial reads and advances it first, and loadAfter then continues
 * from it. Raw NotificationListData is mapped to NotificationDataItem, and the caller is told
 * about progress through onLoading, onComplete and onError. loadBefore is empty, so paging only
 * moves forward.
 */
package com.beldevex.smartfarm.data.repository

import androidx.paging.PageKeyedDataSource
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.model.notification.NotificationBase
import com.beldevex.smartfarm.model.notification.NotificationDataItem
import com.beldevex.smartfarm.model.notification.NotificationListData
import com.beldevex.smartfarm.model.notification.NotificationLoading
import com.beldevex.smartfarm.network.Either
import kotlinx.coroutines.runBlocking
import java.util.Calendar

class NotificationListDataSource (
       private val repository: NotificationRepository,
       private val onLoading: (NotificationLoading) -> Unit,
       private val onComplete: (() -> Unit),
       private val onError: (ApiError) -> Unit
): PageKeyedDataSource<Int,NotificationBase>(){


    /**
     * Starts at 1. loadInitial moves it to 2, and each loadAfter that delivers items adds one
     * after delivery.
     */
    var page = 1
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, NotificationBase>) {

        // runBlocking turns the suspend call into the synchronous result that the paging callback
        // needs.
        runBlocking {
            when(val result = repository.getNotifications(page)){
                is Either.Right -> {
                    val response =  result.value
                    onPageCountChanged(response.limit?:0)
                    // After the first load, page is 2, so the keys passed below are previous 1 and
                    // next 2.
                    page = (page?:0) +1
                    // With totalPage 5, page 2 signals that more is coming. With totalPage 1,
                    // nothing is signalled.
                    if(page < (response.totalPage?:0)){
                        onLoading(NotificationLoading())
                    }
                    response.items?.let {
                        callback.onResult(
                                it.toItems()
                                ,page-1,page)
                    }
                }
                is Either.Left -> {
                    onError(result.value)
                }
            }
        }

    }

    /**
     * Each id is the current time in milliseconds plus the item's index, so ids within one batch
     * differ. A null or empty organizationId or inviteId becomes null, and any other text goes
     * through toInt, which throws on text that is not a number.
     */
    private fun ArrayList<NotificationListData>.toItems(): List<NotificationDataItem> {
        return mapIndexed{ index, notification ->
            NotificationDataItem(
                Calendar.getInstance().timeInMillis+index,
                notification.organizationId?.let { if(!it.isNullOrEmpty()) it.toInt() else null },
                notification.inviteId?.let { if(!it.isNullOrEmpty()) it.toInt() else null },
                notification.boardName,
                notification.message,
                notification.status,
                notification.date,
                notification.boardStatus,
                notification.notificationBoardStatus)
        }

    }

    fun onPageCountChanged(totalPage:Int){
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationBase>) {
        
        
        runBlocking<Unit> {
            when(val result = repository.getNotifications(page)){
                is Either.Right -> {
                    val response =  result.value
                    onPageCountChanged(response.limit?:0)
                    // page is the number just fetched. With totalPage 3, page 2 delivers and
                    // signals loading, page 3 delivers and completes, and page 4 delivers nothing.
                    when {
                        page > (response.totalPage?:0) -> {
                            onComplete()
                            // Returning here skips page++, so page stays past the end.
                            return@runBlocking
                        }
                        page < (response.totalPage?:0) -> {
                            callback.onResult((response.items ?: return@runBlocking).toItems(),page)
                            onComplete()
                            onLoading(NotificationLoading())
                        }
                        else -> {
                            callback.onResult((response.items ?: return@runBlocking).toItems(),page)
                            onComplete()
                        }
                    }

                    // This line is reached only after a delivery, because a null items list
                    // returns earlier without advancing page.
                    page++
                }
                is Either.Left -> {
                    // On an error, page is unchanged, so the next loadAfter asks for the same page
                    // again.
                    onError(result.value)
                }
            }
        }


    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NotificationBase>) {


    }


}
