/*
 * Home screen that lists the user's farms and registers the device for push notifications. On view
 * creation it wires the farm list, then either fetches the profile or uses the name already stored
 * in preferences; both paths end by showing the owner name and subscribing to notifications. The
 * farm list loads through FarmProjectPresenter on every resume and comes back through the
 * FarmProjectListView callbacks. Subscription results arrive as LiveData from the injected
 * NotificationViewModel, observed on the view lifecycle.
 */
package com.beldevex.smartfarm.view.mainpage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.data.NetworkCallKt;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.farm.project.FarmProjectListView;
import com.beldevex.smartfarm.farm.project.FarmProjectPresenter;
import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.profile.presenter.ProfilePresenter;
import com.beldevex.smartfarm.profile.presenter.ProfileView;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.beldevex.smartfarm.model.dataObject.UserProfile;
import com.beldevex.smartfarm.adapter.FarmListAdapter;
import com.beldevex.smartfarm.view.farmproject.FarmProjectActivity;
import com.beldevex.smartfarm.view.mainpage.notification.NotificationViewModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sfie451.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import org.koin.java.KoinJavaComponent;

public class MyFarmFragment extends BaseFragment implements
        ProfileView,
        FarmProjectListView,
        FarmListAdapter.FarmClickListener {

    /**
     * Both dependencies are resolved by Koin on the first getValue, not when the fragment is
     * constructed.
     */
    private Lazy<NotificationViewModel> myFarmViewModel = KoinJavaComponent.inject(NotificationViewModel.class);
    private Lazy<RoleController> roleController = KoinJavaComponent.inject(RoleController.class);


    private TextView ownerTextView;
    private FarmListAdapter farmAdapter;
    private PreferenceStore userSession;
    /**
     * Created in onViewCreated; onResume relies on onViewCreated having run first, which the
     * fragment lifecycle ensures.
     */
    private FarmProjectPresenter farmListPresenter;
    /**
     * Visible until the first farm list or error arrives; both onFarmProjectsLoaded and onError
     * hide it.
     */
    private ProgressBar progressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myfarm_main, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed each time the user returns to this
        // screen.
        farmListPresenter.loadFarmProjects();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before subscribing, since it needs the view lifecycle owner and must be in
        // place before any subscription result is posted.
        observeViewModel();

        // Initialize utility and components
        farmListPresenter = new FarmProjectPresenter(getContext(), this);


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_farm_main);
        progressBar = view.findViewById(R.id.progressBar_list_main);

        Button addDeviceButton = view.findViewById(R.id.buttonAddDevice);
        addDeviceButton.setVisibility(View.VISIBLE);
        // The add button opens the farm screen with an empty FarmInfo, in edit mode and flagged as
        // a new farm.
        addDeviceButton.setOnClickListener((v) -> openFarm(new FarmProjectList.FarmInfo(), true, true));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        farmAdapter = new FarmListAdapter(getContext(), new ArrayList<>(), this);
        recyclerView.setAdapter(farmAdapter);

        // requireNonNull throws if the fragment has no context at this point.
        userSession = new PreferenceStore(Objects.requireNonNull(getContext()));
        ownerTextView = view.findViewById(R.id.tv_sub_title_header);
        // If either value is missing, the profile is fetched and onProfileLoaded finishes the
        // setup; otherwise the stored owner name is shown and the subscription starts at once.
        if (userSession.getOwnerFarmName().isEmpty() || userSession.getUserEmail().isEmpty()) {
            new ProfilePresenter(getContext(), this).fetchProfile();
        } else {
            showOwnerName(userSession.getOwnerFarmName());
            subscribeToNotifications();
        }

    }

    private void observeViewModel() {
        myFarmViewModel.getValue().getSubscribeSuccess().observe(getViewLifecycleOwner(), notificationsSubscriptionSuccess -> {

            // The event can arrive after the fragment is detached; without a context no
            // PreferenceStore can be built.
            if (getContext() == null) return;
            PreferenceStore preferenceStore = new PreferenceStore(getContext());
            try {
                // Stores the id returned for the subscription; a response without data makes
                // requireNonNull throw, which is caught and only logged, leaving the stored id
                // unchanged.
                preferenceStore.setFcmTokenId(Objects.requireNonNull(notificationsSubscriptionSuccess.getData()).getId());
                Log.d("MyAllFarmFragment", "subscribe success " + notificationsSubscriptionSuccess.getMessage());
            } catch (NullPointerException nullPointerException) {
                Log.d("MyAllFarmFragment", "subscribe failed " + nullPointerException.getMessage() + "fcm token id shouldn't null");

            }
        });
        myFarmViewModel.getValue().getSubscribeError().observe(getViewLifecycleOwner(), notificationsSubscriptionError -> {
            // Converts the raw error into a readable message; requireContext throws if the
            // fragment is detached.
            String errorMessage = NetworkCallKt.getError(notificationsSubscriptionError, requireContext()).getMessage();
            Log.d("MyAllFarmFragment", "subscribe failed " + errorMessage);

        });
    }

    private void subscribeToNotifications() {

        //1. Get old token to check token change logic
        Log.d("MyAllFarmFragment", "old token " + userSession.getFireBaseToken());

        //2. set New notifications channel for android API >=26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.app_name_farm_ot);
            String channelName = getString(R.string.farm_thailand);
            if (getContext() != null) {
                NotificationManager notificationManager =
                        getContext().getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    // Creating a channel whose id already exists does not add a second channel, so
                    // repeating this on each subscribe call leaves a single channel.
                    notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                            channelName, NotificationManager.IMPORTANCE_HIGH));
                }
            }
        }

        //3. Get current token
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // A failed token request returns without touching the stored token, so the next call
            // tries again.
            if (!task.isSuccessful()) {
                Log.w("MyAllFarmFragment", "subscribe error getInstanceId failed", task.getException());
                return;
            }

            // Get new Instance ID token
            if (task.getResult() != null) {
                // The listener runs asynchronously; if the fragment has been detached meanwhile,
                // the subscription is skipped.
                if (getContext() == null) return;

                String token = task.getResult().getToken();
                //4. Check new Token != old token
                if (!userSession.getFireBaseToken().equals(token)){
                    Log.d("MyAllFarmFragment", "new token " + token);
                    //5. Update subscription each change of Tokens; the token is kept once it is subscribed
                    myFarmViewModel.getValue().updateSubscription(token, "subscribe", ret -> {
                        userSession.setFireBaseToken(token);
                        return Unit.INSTANCE;
                    }, ret -> {
                        return Unit.INSTANCE;
                    });
                }

            }

        });
    }


    @Override
    public void onSaveSuccess() {
    }

    @Override
    public void onFarmClick(int position, FarmProjectList.FarmInfo farmProject) {
        openFarm(farmProject, false, false);
    }

    // The farms listed here are the user's own, so the farm screen opens with the owner's rights.
    private void openFarm(FarmProjectList.FarmInfo farmInfo, boolean editMode, boolean newFarm) {
        // The role is set first, so it is already in place when the farm screen is launched.
        roleController.getValue().setRole(new OwnerRoles());
        FarmProjectActivity.start(getContext(), farmInfo, editMode, newFarm);
    }

    @Override
    public void onProfileLoaded(UserProfile userProfile) {
        // First and last name are joined with one space, e.g. "X" and "Y" give "X Y"; storing name
        // and email lets later visits take the stored-profile path in onViewCreated.
        userSession.setOwnerFarmName(userProfile.getData().getFirstName() + " " + userProfile.getData().getLastName());
        userSession.setUuid(userProfile.getData().getId());
        userSession.setUserEmail(userProfile.getData().getEmail());
        showOwnerName(userSession.getOwnerFarmName());
        subscribeToNotifications();
    }

    @Override
    public void onSaveError(String errorMessage, int statusCode) {
    }

    @Override
    public void onFarmProjectsLoaded(List<FarmProjectList.FarmInfo> farmList) {
        progressBar.setVisibility(View.GONE);
        // Replaces the adapter's list with the loaded farms.
        farmAdapter.setFarms(farmList);
    }

    @Override
    public void onLoadError(String errorMessage, int statusCode) {
    }

    void showOwnerName(String ownerName){
        // The label and the name are joined by one space, e.g. label "Owner:" and name "X Y" give
        // "Owner: X Y".
        ownerTextView.setText(String.format("%s %s", getText(R.string.farm_owner_is), ownerName));
    }

    @Override
    public void onError(String errorMessage, int statusCode) {
        progressBar.setVisibility(View.GONE);
        // A 401 (unauthorized) goes to checkLoginState; any other code shows the message followed
        // by the code, e.g. "Timeout(504)".
        if( statusCode == 401 )
            checkLoginState();
        else
            showMessageDialog(getContext(), errorMessage + "(" + statusCode +")");
    }
}
