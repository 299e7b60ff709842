/*
 * Runs a subclass's suspend run on a GlobalScope coroutine, then passes its Either result to
 * onResult from another GlobalScope coroutine, not on the caller's thread.
 */
package com.beldevex.smartfarm.network

import com.beldevex.smartfarm.error.ApiError
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class BaseUseCase<in Params, Type>{
    abstract suspend fun run(params: Params): Either<ApiError,Type>

    fun execute(
            params: Params,
            onResult: (Either<ApiError, Type>) -> Unit) {

        val job = GlobalScope.async {run(params)}
        GlobalScope.launch {
            onResult(job.await())
        }
     }

}

