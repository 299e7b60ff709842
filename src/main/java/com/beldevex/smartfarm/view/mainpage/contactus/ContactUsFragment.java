/*
 * Shows the contact list. When the view is created it attaches a vertical RecyclerView to a
 * ContactUsInfoAdapter, observes the view model's contacts to push each delivered list into that
 * adapter, and then asks the view model to build the list. The view model and the adapter are
 * resolved through Koin lazily and kept on the fragment, so they outlive each view. Views are
 * looked up through an id-keyed cache that onDestroyView empties only after detaching the adapter,
 * because that detach itself goes through the cache.
 */
package com.beldevex.smartfarm.view.mainpage.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.BaseFragment;
import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsInfoAdapter;
import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsItem;
import com.sfie451.app.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactUsFragment extends BaseFragment {

    // Metadata of the lazily created view model and adapter properties.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactUsFragment.class), "contactUsViewModel", "getContactUsViewModel()Lcom/beldevex/smartfarm/view/mainpage/contactus/ContactUsViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ContactUsFragment.class), "contactUsListAdapter", "getContactUsListAdapter()Lcom/beldevex/smartfarm/view/mainpage/contactus/adapter/ContactUsListAdapter;"))};
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getter call, with this fragment passed to Koin's view-model lookup as
     * the owner.
     */
    private final Lazy contactUsViewModel = LazyKt.lazy(new ContactUsViewModelProvider(this, null, null));
    private final Lazy contactUsListAdapter = LazyKt.lazy(new ContactUsAdapterProvider(this, null, null));
    /**
     * Id-to-view lookup cache, created on the first lookup and emptied in onDestroyView so that a
     * recreated view is searched afresh.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    private final ContactUsViewModel getContactUsViewModel() {
        Lazy lazy = this.contactUsViewModel;
        KProperty property = delegatedProperties[0];
        return (ContactUsViewModel) lazy.getValue();
    }

    private final ContactUsInfoAdapter getContactUsListAdapter() {
        Lazy lazy = this.contactUsListAdapter;
        KProperty property = delegatedProperties[1];
        return (ContactUsInfoAdapter) lazy.getValue();
    }

    private final void observeContacts() {
        // The observer is bound to the view lifecycle, not the fragment's, so it is dropped when
        // the view is destroyed and each new view registers its own instead of stacking observers.
        getContactUsViewModel().getContacts().observe(getViewLifecycleOwner(), new Observer<ArrayList<ContactUsItem>>() {
            @Override
            public final void onChanged(ArrayList<ContactUsItem> list) {
                getContactUsListAdapter().setItems(list);
            }
        });
        // Loading runs after the observer is registered, so the list set here is the one the
        // observer receives.
        getContactUsViewModel().loadContacts();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.contactUsListContact);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "contactUsListContact");
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in normal order
        // rather than reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds.contactUsListContact);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "contactUsListContact");
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(ViewIds.contactUsListContact);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "contactUsListContact");
        recyclerView3.setAdapter(getContactUsListAdapter());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ContactUsFragment newInstance() {
            return new ContactUsFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // framework adds the returned view itself.
        return layoutInflater.inflate(R.layout.contact_us_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter outlives the view, so the destroyed list lets go of it first.
        ((RecyclerView) findCachedViewById(ViewIds.contactUsListContact)).setAdapter(null);
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        setupRecyclerView();
        observeContacts();
    }

    /**
     * Returns the cached view for id, otherwise searches the root view and caches the result, so a
     * second call with ViewIds.contactUsListContact skips findViewById. With no root view it
     * returns null and caches nothing; a miss under a present root stores null, so the next call
     * searches again.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
