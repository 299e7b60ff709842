/*
 * Holds the fixed list of contact entries for the contact screen and publishes it through a
 * SingleLiveEvent that the fragment observes. Each loadContacts call builds seven
 * ContactUsInfoDataItem rows, each pairing a drawable, a string resource and a type code, and
 * replaces the published value with the new list.
 */
package com.beldevex.smartfarm.view.mainpage.contactus;

import androidx.lifecycle.ViewModel;

import com.beldevex.smartfarm.data.SingleLiveEvent;
import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsInfoDataItem;
import com.beldevex.smartfarm.view.mainpage.contactus2.ContactUsItem;
import com.sfie451.app.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

public final class ContactUsViewModel extends ViewModel {

    private final SingleLiveEvent<ArrayList<ContactUsItem>> contacts = new SingleLiveEvent<>();

    public final SingleLiveEvent<ArrayList<ContactUsItem>> getContacts() {
        return this.contacts;
    }

    /**
     * Rebuilds the list from scratch on every call, so ids differ between calls and the observer
     * gets a new list object each time.
     */
    public final void loadContacts() {
        ArrayList<ContactUsItem> arrayList = new ArrayList<>();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        Integer emailIcon = Integer.valueOf(R.drawable.ic_contact_email);
        Integer emailTitle = Integer.valueOf(R.string.contactEmailTitle);
        Integer emailType = Integer.valueOf(3);
        // Each id is the current clock reading plus the row's position 1 to 7, taken from a fresh
        // Calendar per row. With an unchanged reading of 1000 the ids are 1001 through 1007; if
        // the clock moves to 1001 by the second row, that row gets 1003, still above the first.
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance.getTimeInMillis() + 1), emailIcon, emailTitle, emailType));
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, "Calendar.getInstance()");
        Integer webIcon = Integer.valueOf(R.drawable.ic_contact_web);
        Integer webTitle = Integer.valueOf(R.string.contactWebTitle);
        // Type code 1 is reused by this row and the next two.
        Integer linkType = Integer.valueOf(1);
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance2.getTimeInMillis() + 2), webIcon, webTitle, linkType));
        Calendar instance3 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance3, "Calendar.getInstance()");
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance3.getTimeInMillis() + 3), Integer.valueOf(R.drawable.ic_contact_facebook), Integer.valueOf(R.string.contactFacebookTitle), linkType));
        Calendar instance4 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance4, "Calendar.getInstance()");
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance4.getTimeInMillis() + 4), Integer.valueOf(R.drawable.ic_contact_youtube), Integer.valueOf(R.string.contactYouTubeTitle), linkType));
        Calendar instance5 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance5, "Calendar.getInstance()");
        Long lineId = Long.valueOf(instance5.getTimeInMillis() + 5);
        Integer lineIcon = Integer.valueOf(R.drawable.ic_contact_line);
        Integer lineTitle = Integer.valueOf(R.string.contactLineTitle);
        Integer lineType = Integer.valueOf(2);
        arrayList.add(new ContactUsInfoDataItem(lineId, lineIcon, lineTitle, lineType));
        Calendar instance6 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance6, "Calendar.getInstance()");
        Integer officeIcon = Integer.valueOf(R.drawable.ic_contact_office);
        Integer officeTitle = Integer.valueOf(R.string.contactOfficeTitle);
        Integer officeType = Integer.valueOf(4);
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance6.getTimeInMillis() + 6), officeIcon, officeTitle, officeType));
        Calendar instance7 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance7, "Calendar.getInstance()");
        // This row reuses officeType, so it carries type code 4 like the row before it.
        arrayList.add(new ContactUsInfoDataItem(Long.valueOf(instance7.getTimeInMillis() + 7), Integer.valueOf(R.drawable.ic_contact_phone), Integer.valueOf(R.string.contactPhoneTitle), officeType));
        // The whole list is published in one setValue call after all seven rows are added, so
        // observers never see a partial list.
        this.contacts.setValue(arrayList);
    }
}
