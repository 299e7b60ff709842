package com.beldevex.smartfarm.data.usecase.summary;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.userprofile.ProfileResponse;

import kotlin.coroutines.Continuation;

/**
 * The profile fetch that first subscribes a changed push token.
 */
public interface AccountRepository {
    /**
     * The type matches SummaryRepository.getProfile exactly, which lets that method pass its
     * continuation on unchanged.
     */
    Object subscribeNotificationWithFetchProfile(Continuation<? super Either<ApiError, ProfileResponse>> continuation);
}
