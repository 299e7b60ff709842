/*
 * Fetches the user's profile as a BaseUseCase step by delegating run to
 * SummaryRepository.getProfile.
 */
package com.beldevex.smartfarm.data.usecase.summary;

import com.beldevex.smartfarm.network.BaseUseCase;
import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.repository.summary.SummaryRepository;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.userprofile.ProfileRequest;
import com.beldevex.smartfarm.userprofile.ProfileResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class FarmSummaryUseCase extends BaseUseCase<ProfileRequest, ProfileResponse> {
    private final SummaryRepository summaryRepository;


    @Override
    public Object run(ProfileRequest profileRequest, Continuation<? super Either<ApiError, ProfileResponse>> continuation) {
        // The ProfileRequest argument is never read, so any request, including null, triggers the
        // same fetch; the continuation passes through unchanged.
        return summaryRepository.getProfile(continuation);
    }

    public FarmSummaryUseCase(SummaryRepository summaryRepository) {
        super();
        // Rejects a null repository at construction, before run can use it.
        Intrinsics.checkParameterIsNotNull(summaryRepository, "repository");
        this.summaryRepository = summaryRepository;
    }
}
