package com.beldevex.smartfarm.data.repository.summary;

import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.data.usecase.summary.AccountRepository;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.userprofile.ProfileResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

/**
 * Hands the profile request to the account repository, which subscribes a new push token before
 * it loads the profile; the result comes back unchanged.
 */
public final class SummaryRepository {
    private final AccountRepository accountRepository;

    public SummaryRepository(AccountRepository accountRepository) {
        // Fails at construction when the binding is null, not on the first profile request.
        Intrinsics.checkParameterIsNotNull(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    /**
     * Passes the continuation straight through, so the account repository's return value, a result
     * or a suspension, is returned as is.
     */
    public Object getProfile(Continuation<? super Either<ApiError, ProfileResponse>> continuation) {
        return accountRepository.subscribeNotificationWithFetchProfile(continuation);
    }
}
