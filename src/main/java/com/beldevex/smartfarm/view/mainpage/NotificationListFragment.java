/*
 * Shows the user's notifications as a paged, swipe-to-refresh list whose invitation items can be
 * accepted or declined. Its three dependencies (the HomeViewModel, the NotificationAdapter and the
 * InviteMemberViewModel) are Kotlin lazies built in the constructor and resolved by Koin on first
 * access, which happens from onViewCreated. Setup wires the list and the adapter's invite
 * callback, then registers observers that push paged items into the adapter, stop the refresh
 * spinner and show errors. Invite replies either refresh the list or restart MainActivity. View
 * lookups go through a per-view cache that is emptied in onDestroyView.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.data.SingleLiveEvent;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.model.invite.InviteAcceptOrDeclineMemberResponse;
import com.beldevex.smartfarm.model.notification.NotificationBase;
import com.beldevex.smartfarm.adapter.NotificationAdapter;
import com.beldevex.smartfarm.view.farmproject.InviteMemberViewModel;
import com.beldevex.smartfarm.view.mainpage.notification.HomeViewModel;
import com.sfie451.app.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class NotificationListFragment extends BaseFragment {
    /**
     * One property reference per lazy dependency, addressed by the getters at index 0 for the
     * notification view model, 1 for the adapter and 2 for the invite view model.
     */
    static final KProperty[] childViewModelProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationListFragment.class),
                    "notificationViewModel",
                    "getNotificationViewModel()Lcom/beldevex/smartfarm/view/mainpage/viewmodel/NotificationListViewModel;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationListFragment.class),
                    "notificationListItemAdapter",
                    "getNotificationListItemAdapter()Lcom/beldevex/smartfarm/view/adapter/NotificationListItemAdapter;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationListFragment.class),
                    "inviteViewModel",
                    "getInviteViewModel()Lcom/beldevex/smartfarm/view/farmproject/InviteViewModel;"))};
    /**
     * The null marker only selects the companion's public constructor.
     */
    public static final NotificationListFragment.Companion companion = new NotificationListFragment.Companion(null);
    /**
     * Cache from view id to View, created on first use by findCachedView and emptied when the view
     * is destroyed.
     */
    private HashMap notificationListViews;
    /**
     * Holds only the provider; Koin resolves the view model on the first getValue, not during
     * construction.
     */
    private final Lazy notificationViewModel$delegate = LazyKt.lazy(new HomeViewModelProvider(this, null, null));
    private final Lazy notificationListItemAdapter$delegate;
    private final Lazy inviteViewModel$delegate;

    public NotificationListFragment() {
        EmptyParametersProvider parameters = EmptyParametersProvider.INSTANCE;
        // The adapter lookup gets an empty parameter set, while the two view-model lookups pass
        // null parameters.
        notificationListItemAdapter$delegate = LazyKt.lazy(new NotificationAdapterProvider(this, null, parameters));
        inviteViewModel$delegate = LazyKt.lazy(new InviteViewModelProvider(this, null, null));
    }

    /**
     * These static accessors let the callback and observer classes reach the private getters.
     */
    public static final InviteMemberViewModel accessInviteViewModel(NotificationListFragment fragment) {
        return fragment.getInviteViewModel();
    }

    public static final NotificationAdapter accessAdapter(NotificationListFragment fragment) {
        return fragment.getNotificationListItemAdapter();
    }

    public static final HomeViewModel accessViewModel(NotificationListFragment fragment) {
        return fragment.getNotificationViewModel();
    }

    private final InviteMemberViewModel getInviteViewModel() {
        Lazy delegate = this.inviteViewModel$delegate;
        KProperty property = childViewModelProperties[2];
        return (InviteMemberViewModel) delegate.getValue();
    }

    private final NotificationAdapter getNotificationListItemAdapter() {
        Lazy delegate = this.notificationListItemAdapter$delegate;
        KProperty property = childViewModelProperties[1];
        return (NotificationAdapter) delegate.getValue();
    }

    private final HomeViewModel getNotificationViewModel() {
        Lazy delegate = this.notificationViewModel$delegate;
        KProperty property = childViewModelProperties[0];
        return (HomeViewModel) delegate.getValue();
    }

    /**
     * Returns a fragment with an empty argument bundle, built by the companion.
     */
    public static final NotificationListFragment newInstance() {
        return companion.createInstance();
    }

    private final void setupNotificationList() {
        // After the first call, each findCachedView returns the cached RecyclerView, so the
        // repeated lookups do not search the view tree again.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ViewIds.notificationListRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView = (RecyclerView) this.findCachedView(ViewIds.notificationListRv);
        // A null item animator turns off RecyclerView's item animations, so updated notifications
        // change in place.
        recyclerView.setItemAnimator(null);
        recyclerView = (RecyclerView) this.findCachedView(ViewIds.notificationListRv);
        recyclerView.setAdapter(this.getNotificationListItemAdapter());

        // Invoked by the adapter when an invitation is accepted or declined
        final class InviteActionCallback extends Lambda implements Function3 {
            /**
             * Arity 3 matches the three values handed over: farm project id, member id and invite
             * type.
             */
            InviteActionCallback() {
                super(3);
            }

            @Override
            public Object invoke(Object farmProjectId, Object memberId, Object inviteType) {
                // The casts expect two Integers and a String; values of other types throw
                // ClassCastException here.
                handleInvite((Integer) farmProjectId, (Integer) memberId, (String) inviteType);
                return Unit.INSTANCE;
            }

            public final void handleInvite(Integer farmProjectId, Integer memberId, String inviteType) {
                NotificationListFragment fragment = NotificationListFragment.this;
                // Loading is shown before the request and hidden again by the acceptSuccess or
                // acceptError observer.
                fragment.showLoading(fragment.getContext());
                accessInviteViewModel(NotificationListFragment.this).acceptOrDecline(farmProjectId, memberId, inviteType);
            }
        }
        this.getNotificationListItemAdapter().setActionCallback(new InviteActionCallback());
    }

    private final void observeViewModels() {
        // Every observer binds to the view lifecycle, so it stops with the view and is registered
        // afresh each time onViewCreated runs.
        this.getNotificationViewModel().getPagedItems().observe(this.getViewLifecycleOwner(),
                new Observer<androidx.paging.PagedList<NotificationBase>>() {
            @Override
            public final void onChanged(androidx.paging.PagedList<NotificationBase> items) {
                NotificationAdapter adapter = accessAdapter(NotificationListFragment.this);
                // Each new paged list replaces the adapter's content.
                adapter.updateNotifications(items);
            }
        });
        // Loading states are observed with a no-op observer, so each update is delivered and
        // dropped.
        this.getNotificationViewModel().getLoadingState().observe(this.getViewLifecycleOwner(), EmptyObserver.INSTANCE);
        this.getNotificationViewModel().getRefreshFinished().observe(this.getViewLifecycleOwner(), new Observer<Unit>() {
            @Override
            public final void onChanged(Unit unit) {
                // Ends the spinner that a swipe started, once the view model reports the refresh
                // as finished.
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) NotificationListFragment.this.findCachedView(ViewIds.notificationListSwipeRefresh);
                swipe.setRefreshing(false);
            }
        });
        this.getNotificationViewModel().getErrorEvent().observe(this.getViewLifecycleOwner(), new Observer<ApiError>() {
            @Override
            public final void onChanged(ApiError error) {
                // An error also ends the refresh; the dialog is skipped when the fragment has no
                // context.
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) NotificationListFragment.this.findCachedView(ViewIds.notificationListSwipeRefresh);
                swipe.setRefreshing(false);
                NotificationListFragment fragment = NotificationListFragment.this;
                Context context = fragment.getContext();
                Context messageContext = NotificationListFragment.this.getContext();
                if (messageContext != null) {
                    fragment.showMessageDialog(context, NetworkCallKt.getError(error, messageContext).getMessage());
                }
            }
        });
        SingleLiveEvent acceptSuccess = this.getInviteViewModel().getAcceptSuccess();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        acceptSuccess.observe(viewLifecycleOwner, new Observer<InviteAcceptOrDeclineMemberResponse>() {
            @Override
            public final void onChanged(InviteAcceptOrDeclineMemberResponse result) {
                NotificationListFragment.this.hideLoading();
                String memberType = accessInviteViewModel(NotificationListFragment.this).getAcceptMemberType();
                // Example: a member type of "decline" or null refreshes the notification list,
                // while only "accept" restarts MainActivity.
                if (memberType == null || !memberType.equals("accept")) {
                    accessViewModel(NotificationListFragment.this).refreshData();
                } else {
                    Intent intent = new Intent(NotificationListFragment.this.getContext(), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK finishes the task's existing activities,
                    // including the one hosting this fragment, before MainActivity starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NotificationListFragment.this.startActivity(intent);
                }
            }
        });
        SingleLiveEvent acceptError = this.getInviteViewModel().getAcceptError();
        LifecycleOwner errorLifecycleOwner = this.getViewLifecycleOwner();
        acceptError.observe(errorLifecycleOwner, new Observer<ApiError>() {
            @Override
            public final void onChanged(ApiError error) {
                // A failed reply also ends the loading started in handleInvite, then shows the
                // converted error message if a context exists.
                NotificationListFragment.this.hideLoading();
                NotificationListFragment fragment = NotificationListFragment.this;
                Context context = fragment.getContext();
                Context messageContext = NotificationListFragment.this.getContext();
                if (messageContext != null) {
                    fragment.showMessageDialog(context, NetworkCallKt.getError(error, messageContext).getMessage());
                }
            }
        });
    }

    /**
     * Looks the id up in the current view on first request and caches the result; returns null
     * when the fragment has no view, so callers that cast and use the result must run only while
     * the view exists. A stored null counts as a miss, so that id is searched again next time.
     */
    public View findCachedView(int viewId) {
        if (this.notificationListViews == null) {
            this.notificationListViews = new HashMap();
        }

        View view = (View) this.notificationListViews.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.notificationListViews.put(viewId, view);
        }

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.notification_list_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views of the destroyed hierarchy, so a recreated view never
        // gets stale entries.
        this.clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and its invite callback are set up before the observers register, so the
        // adapter is configured before any paged items reach it.
        this.setupNotificationList();
        this.observeViewModels();
        ((SwipeRefreshLayout) this.findCachedView(ViewIds.notificationListSwipeRefresh))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout swipe = (SwipeRefreshLayout) NotificationListFragment.this.findCachedView(ViewIds.notificationListSwipeRefresh);
                // Refreshes only while the spinner is showing, as it is after a user swipe;
                // refreshFinished or errorEvent later turns it off.
                if (swipe.isRefreshing()) {
                    accessViewModel(NotificationListFragment.this).refreshData();
                }
            }
        });
    }

    public void clearCachedViews() {
        HashMap views = this.notificationListViews;
        // Does nothing when no lookup has created the cache yet.
        if (views != null) {
            views.clear();
        }
    }

    public final void onDetachedFromList() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NotificationListFragment createInstance() {
            NotificationListFragment fragment = new NotificationListFragment();
            // The empty Bundle gives the fragment an arguments object even though no values are
            // put into it.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
