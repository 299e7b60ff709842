package com.beldevex.smartfarm.view.mainpage.notification.chart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.data.usecase.summary.FarmSummaryUseCase
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.userprofile.ProfileRequest
import com.beldevex.smartfarm.userprofile.ProfileResponse

/**
 * The main screen's profile fetch: a new push token is subscribed first, then the signed-in user's
 * profile arrives in profileResult, or the failure in profileError.
 */
class MainPageChartPresenter(private val farmSummaryUseCase: FarmSummaryUseCase) : ViewModel() {
    /**
     * Neither holder has an initial value, so observers see nothing until the first answer.
     */
    val profileResult = MutableLiveData<ProfileResponse>()
    val profileError = MutableLiveData<ApiError>()

    fun fetchProfile() {
        // postValue may be called from any thread. If two answers arrive before the main thread
        // runs, only the last one is delivered.
        farmSummaryUseCase.execute(ProfileRequest()) {
            when (it) {
                is Either.Right -> profileResult.postValue(it.value)
                is Either.Left -> profileError.postValue(it.value)
            }
        }
    }
}
