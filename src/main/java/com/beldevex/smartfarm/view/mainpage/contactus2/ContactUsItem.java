package com.beldevex.smartfarm.view.mainpage.contactus2;

/**
 * A row of the contact list.
 */
public interface ContactUsItem {
}
