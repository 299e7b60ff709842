/*
 * Drives a role-based farm list from two Koin view models and an injected adapter. A full load
 * runs loadAllFarmProjects; its farmProjectsResult goes back into processFarmProjects, and
 * farmItemsResult then redraws from getFarmItems. An organisation tap sets selectedOrganize and
 * fetches that organisation's farms, which arrive through organizeResult. selectedOrganize and
 * filterRole are the shared state: click handlers, the role filter, onResume and the observers
 * read and reset them, and errors from both models end in showFailure.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.dialogs.AdminRoles;
import com.beldevex.smartfarm.dialogs.GuestRoles;
import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.dialogs.RoleBase;
import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.error.FailedError;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.beldevex.smartfarm.view.farmproject.FarmProjectActivity;
import com.beldevex.smartfarm.view.farmproject.InviteMemberViewModel;
import com.beldevex.smartfarm.view.mainpage.notification.farmlist.FarmListViewModel;
import com.sfie451.app.R;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * The farms by the user's role in them: the user's own farms, the organisations the user belongs
 * to (a tap lists that organisation's farms under a header; the header's tap goes back) and the
 * pending invitations with accept and decline. The role filter keeps the rows of one role.
 */
public class FarmProjectListFragment extends BaseFragment {

    /**
     * Lazy injection; the Lazy keeps its value, so each getValue() returns the same adapter the
     * list was given.
     */
    private Lazy<FarmProjectAdapter> farmProjectAdapter = KoinJavaComponent.inject(FarmProjectAdapter.class);
    /**
     * Receives the user's role just before a farm screen opens.
     */
    private Lazy<RoleController> roleController = KoinJavaComponent.inject(RoleController.class);
    private FarmListViewModel farmListViewModel;
    private InviteMemberViewModel inviteViewModel;

    // The organisation whose farms are shown, null while the whole list is shown.
    private FarmProjectOrganizeListData selectedOrganize;
    // The role the list is filtered by, null for all rows.
    private RoleBase filterRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_farm_project_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to this fragment; Reflection gives the Kotlin class the Koin
        // extension expects, and the two nulls leave its optional arguments unset.
        farmListViewModel = (FarmListViewModel) LifecycleOwnerExtKt.getViewModel(this,
                Reflection.getOrCreateKotlinClass(FarmListViewModel.class), null, null);
        inviteViewModel = (InviteMemberViewModel) LifecycleOwnerExtKt.getViewModel(this,
                Reflection.getOrCreateKotlinClass(InviteMemberViewModel.class), null, null);

        RecyclerView recyclerView = view.findViewById(ViewIds.rcv_farm_project);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FarmProjectAdapter adapter = farmProjectAdapter.getValue();
        recyclerView.setAdapter(adapter);
        // The adapter's callbacks are Kotlin function types, so each Java lambda must return
        // Unit.INSTANCE.
        adapter.setOnFarmClick(farm -> {
            openFarm(farm);
            return Unit.INSTANCE;
        });
        adapter.setOnOrganizeClick(organize -> {
            showOrganizeFarms(organize);
            return Unit.INSTANCE;
        });
        // Leaving the organisation view redraws the whole list already held by the view model,
        // with the current filter, and loads nothing.
        adapter.setOnMemberHeaderClick(() -> {
            selectedOrganize = null;
            showFarmItems();
            return Unit.INSTANCE;
        });
        // The adapter hands (inviteId, projectId, action); the view model takes the project first.
        adapter.setOnInviteAction((inviteId, projectId, action) -> {
            // The loader is hidden by showFailure on error; on success the reload ends in
            // farmItemsResult, which hides it.
            showLoading(getContext());
            inviteViewModel.acceptOrDecline(projectId, inviteId, action);
            return Unit.INSTANCE;
        });

        RadioGroup roles = view.findViewById(ViewIds.farmProjectListRoles);
        // A new filter also leaves the organisation view. A checked id roleOf does not know, or -1
        // when the check is cleared, gives null and shows every row.
        roles.setOnCheckedChangeListener((group, checkedId) -> {
            filterRole = roleOf(checkedId);
            selectedOrganize = null;
            showFarmItems();
        });

        // Observers are attached after the adapter callbacks and the filter are set.
        observeViewModels();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads: the whole list, or, when an organisation was open,
        // that organisation's farms again.
        if (selectedOrganize == null) {
            showLoading(getContext());
            farmListViewModel.loadAllFarmProjects();
        } else {
            showOrganizeFarms(selectedOrganize);
        }
    }

    private void observeViewModels() {
        // The raw projects go straight back into the view model, which publishes the built rows
        // through farmItemsResult.
        farmListViewModel.getFarmProjectsResult().observe(getViewLifecycleOwner(),
                projects -> farmListViewModel.processFarmProjects(projects));
        farmListViewModel.getFarmItemsResult().observe(getViewLifecycleOwner(), items -> {
            hideLoading();
            // Rows arriving while an organisation is shown are not drawn, so its farms stay on
            // screen; the header tap or a filter change draws them later.
            if (selectedOrganize == null) {
                showFarmItems();
            }
        });
        farmListViewModel.getOrganizeResult().observe(getViewLifecycleOwner(), items -> {
            hideLoading();
            // An organisation's farms replace the list without the role filter.
            farmProjectAdapter.getValue().submitFarmList(items);
        });
        farmListViewModel.getErrorResult().observe(getViewLifecycleOwner(), this::showFailure);
        // Accepted or declined: the list is loaded again to show the new membership.
        inviteViewModel.getAcceptSuccess().observe(getViewLifecycleOwner(), result -> {
            selectedOrganize = null;
            farmListViewModel.loadAllFarmProjects();
        });
        inviteViewModel.getAcceptError().observe(getViewLifecycleOwner(), this::showFailure);
    }

    /**
     * The filter runs on the held rows each time, so switching roles makes no request.
     */
    private void showFarmItems() {
        if (filterRole == null) {
            farmProjectAdapter.getValue().submitFarmList(farmListViewModel.getFarmItems());
        } else {
            farmProjectAdapter.getValue().submitFilteredByRoles(farmListViewModel.getFarmItems(), filterRole);
        }
    }

    private void showOrganizeFarms(FarmProjectOrganizeListData organize) {
        selectedOrganize = organize;
        showLoading(getContext());
        // The view model is given the organisation before its farms are requested.
        farmListViewModel.organize(organize);
        farmListViewModel.loadFarmProjects(organize.getItemId());
    }

    // A farm of an organisation opens with the user's role in that organisation, an own farm
    // with the owner's.
    private void openFarm(FarmProjectList.FarmInfo farm) {
        roleController.getValue().setRole(selectedOrganize != null ? selectedOrganize.getRolesValue() : new OwnerRoles());
        FarmProjectActivity.start(getContext(), farm, false, false);
    }

    private RoleBase roleOf(int checkedId) {
        if (checkedId == R.id.farmProjectListRoleOwner) return new OwnerRoles();
        if (checkedId == R.id.farmProjectListRoleAdmin) return new AdminRoles();
        if (checkedId == R.id.farmProjectListRoleGuest) return new GuestRoles();
        return null;
    }

    private void showFailure(ApiError error) {
        hideLoading();
        // A detached fragment has no context for the dialog, so only the loader is hidden.
        if (getContext() == null) return;
        FailedError failedError = NetworkCallKt.getError(error, getContext());
        // A 401 code goes to checkLoginState; any other code, or none, shows the error's message,
        // e.g. 500 opens the message dialog.
        if (failedError.getErrorCode() != null && failedError.getErrorCode() == 401)
            checkLoginState();
        else
            showMessageDialog(getContext(), failedError.getMessage());
    }
}
