/*
 * Shows contact rows and turns a tap into an intent. setItems replaces the list; on a tap
 * openContact resolves the address string from the item's title through addressOf, and the item's
 * type picks a mailto, tel or plain view URI. When no app takes the intent the tap is only logged.
 */
package com.beldevex.smartfarm.view.mainpage.contactus2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.ViewIds;
import com.sfie451.app.R;

import java.util.ArrayList;

/**
 * The contact list: a tap opens the e-mail app, the browser (web, Facebook, YouTube, LINE) or the
 * dialer, by the item's type, at the address its title names.
 */
public class ContactUsInfoAdapter extends RecyclerView.Adapter<ContactUsInfoAdapter.ContactViewHolder> {

    // The types ContactUsViewModel gives its items.
    private static final int TYPE_LINK = 1;
    private static final int TYPE_LINE = 2;
    private static final int TYPE_EMAIL = 3;
    private static final int TYPE_PHONE = 4;

    /**
     * The adapter's own list: setItems clears it and copies the given items in, so later changes
     * to the caller's list show only after another setItems.
     */
    private final ArrayList<ContactUsItem> items = new ArrayList<>();

    public void setItems(ArrayList<ContactUsItem> items) {
        this.items.clear();
        this.items.addAll(items);
        // Redraws every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_us_info, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        // Every item given must be a ContactUsInfoDataItem; any other ContactUsItem fails this
        // cast.
        ContactUsInfoDataItem item = (ContactUsInfoDataItem) items.get(position);
        holder.logo.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(view -> openContact(view.getContext(), item));
    }

    private void openContact(Context context, ContactUsInfoDataItem item) {
        // E.g. an item titled contactPhoneTitle with type 4 resolves to contactPhoneNumber and
        // opens the dialer on "tel:" plus that number.
        String address = context.getString(addressOf(item.getTitle()));
        Intent intent;
        switch (item.getType()) {
            case TYPE_EMAIL:
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
                break;
            case TYPE_PHONE:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + address));
                break;
            case TYPE_LINK:
            case TYPE_LINE:
            // Types 1 and 2 and any unknown type open the address as a URI with ACTION_VIEW.
            default:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                break;
        }
        // startActivity throws ActivityNotFoundException when no app handles the intent; catching
        // it keeps the tap from crashing the screen.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("ContactUsInfoAdapter", "no app opens " + intent.getData());
        }
    }

    // Web, Facebook and YouTube share a type, as office and phone do: the title tells them apart.
    private static int addressOf(int titleRes) {
        if (titleRes == R.string.contactEmailTitle) return R.string.contactEmailAddress;
        if (titleRes == R.string.contactFacebookTitle) return R.string.contactFacebookUrl;
        if (titleRes == R.string.contactYouTubeTitle) return R.string.contactYouTubeUrl;
        if (titleRes == R.string.contactLineTitle) return R.string.contactLineUrl;
        if (titleRes == R.string.contactOfficeTitle) return R.string.contactOfficeNumber;
        if (titleRes == R.string.contactPhoneTitle) return R.string.contactPhoneNumber;
        // Any title not listed above, the web title included, falls to the web address.
        return R.string.contactWebUrl;
    }

    /**
     * Looks up the icon and title views once per row view, so binding only sets their content.
     */
    static class ContactViewHolder extends RecyclerView.ViewHolder {

        ImageView logo;
        TextView title;

        ContactViewHolder(View view) {
            super(view);
            logo = view.findViewById(ViewIds.contactUsInfoLogo);
            title = view.findViewById(ViewIds.contactUsInfoTitleMenu);
        }
    }
}
