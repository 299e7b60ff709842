package com.beldevex.smartfarm.data.repository;

import androidx.lifecycle.s;

import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.notification.NotificationBase;
import com.beldevex.smartfarm.model.notification.NotificationLoading;

import i.a0.d.j_2;
import i.a0.d.k_2;
import i.t;

/**
 * Builds paged data sources keyed by Integer and exposes loading state, retry requests and errors
 * as observable holders.
 */
public final class ReportViewModel extends d.p.d_2.a<Integer, NotificationBase> {

    private final s<t> retrySignal;

    public final s<t> getRetrySignal(){
        return this.retrySignal;
    }

    private final s<ApiError> errors;

    public final s<ApiError> getErrors(){
        return this.errors;
    }

    private final s<NotificationLoading> reports;

    public final s<NotificationLoading> getReports(){
        return this.reports;
    }

    private final NotificationRepository reportRepository;

    /**
     * Each call creates a fresh ReportDataSource, so a new source receives the same three holders
     * as every earlier one.
     */
    @Override
    public d.p.d_2<Integer, NotificationBase> a() {
        // Callbacks handed to the data source; each forwards into one of the live data holders above
        final class LoadingSetter extends k_2 implements i.a0.c.b {
            LoadingSetter() {
                super(1);
            }

            /**
             * Casts the untyped argument, so the data source must pass a NotificationLoading here.
             */
            @Override
            public Object a(Object o) {
                set((NotificationLoading) o);
                // The function type needs a return value, so it returns the unit singleton.
                return t.a;
            }

            public final void set(NotificationLoading it) {
                j_2.b(it, "it");
                reports.a(it);
            }
        }
        final class RetrySetter extends k_2 implements i.a0.c.a {
            RetrySetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                set();
                return t.a;
            }

            public final void set() {
                // Posts the unit value; observers react to the signal itself, not to any payload.
                retrySignal.a(t.a);
            }
        }
        final class ErrorSetter extends k_2 implements i.a0.c.b {
            ErrorSetter() {
                super(1);
            }

            /**
             * Casts to ApiError; a null error fails the check in set.
             */
            @Override
            public Object a(Object o) {
                set((ApiError) o);
                return t.a;
            }

            public final void set(ApiError it) {
                j_2.b(it, "it");
                errors.a(it);
            }
        }
        return new ReportDataSource(this.reportRepository, new LoadingSetter(), new RetrySetter(), new ErrorSetter());
    }
    /**
     * The holders are created after the field is assigned, so a call to a() made from the
     * superclass constructor would see them unset.
     */
    public ReportViewModel(NotificationRepository reportRepository) {
        super();
        j_2.b(reportRepository, "reportRepository");
        this.reportRepository = reportRepository;
        this.errors = new s<>();
        this.reports = new s<>();
        this.retrySignal = new s<>();
    }
}
