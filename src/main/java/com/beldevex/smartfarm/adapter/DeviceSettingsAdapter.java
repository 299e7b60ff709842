/*
 * Lists output settings as rows, each with an icon chosen by device id, a name with a channel and
 * slot label, and a trailing icon that depends on edit mode. The list grows through addSetting and
 * addSettingsFromProfile and is changed in place by replaceSetting, and each of these redraws
 * every row. slotNumber, recorded by replaceSetting, supplies the slot label for any setting whose
 * own slot is null. Row clicks go to SettingClickListener with the setting at the row's current
 * position. setEditMode does not redraw, so the icon changes only when rows are next bound.
 */
package com.beldevex.smartfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.model.dataObject.BoardProfile;
import com.sfie451.app.R;

import java.util.ArrayList;

public class DeviceSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<BoardProfile.DataBean.SettingsBean> settings;
    private SettingClickListener listener;
    private Context context;
    /**
     * The last slot passed to replaceSetting, 0 until then; every row with a null slot shows this
     * same number.
     */
    private int slotNumber;
    private boolean editMode = false;

    public DeviceSettingsAdapter(ArrayList<BoardProfile.DataBean.SettingsBean> settings,
                                 SettingClickListener listener, Context context) {
        this.settings = settings;
        this.listener = listener;
        this.context = context;

    }

    public interface SettingClickListener {
        void onSettingClick(int position, BoardProfile.DataBean.SettingsBean setting);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (settings != null) {
            return settings.size();
        } else {
            return 0;
        }
    }

    public void addSetting(BoardProfile.DataBean.SettingsBean setting) {
        settings.add(setting);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Reports the setting's own id as the row id.
        return settings.get(position).getId();
    }

    /**
     * Slots are one-based: slot 1 replaces index 0 and slot 3 replaces index 2; a slot outside the
     * list makes ArrayList.set throw IndexOutOfBoundsException.
     */
    public void replaceSetting(BoardProfile.DataBean.SettingsBean setting, int slot) {
        settings.set(slot - 1, setting);
        slotNumber = slot;
        notifyDataSetChanged();
    }

    public void addSettingsFromProfile(BoardProfile profile) {
        // Only the first DataBean of the profile is read, and its settings are appended after the
        // existing ones, so calling this twice lists them twice.
        settings.addAll(profile.getData().get(0).getSettings());
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_device_type, parent, false);
        return new SettingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SettingViewHolder viewHolder = (SettingViewHolder) holder;
        String nameText = settings.get(position).getName().getTh();
        // Converted to text so the switch below compares strings; device id 3 becomes "3" and
        // selects the light icon.
        String value = String.valueOf(settings.get(position).getDeviceId());

        String slot = settings.get(position).getSlot();
        if (slot == null) {
            slot = String.valueOf(slotNumber);
        }
        String unit = context.getString(R.string.channel_word);

        // Device ids outside "1" to "7" show no icon.
        switch (value) {
            case "1" :
                viewHolder.icon.setImageResource(R.drawable.ic_pump);
                break;
            case "2" :
                viewHolder.icon.setImageResource(R.drawable.ic_fan_red);
                break;
            case "3" :
                viewHolder.icon.setImageResource(R.drawable.ic_light);
                break;
            case "4" :
                viewHolder.icon.setImageResource(R.drawable.ic_motor);
                break;
            case "5" :
                viewHolder.icon.setImageResource(R.drawable.ic_water_val);
                break;
            case "6" :
                viewHolder.icon.setImageResource(R.drawable.ic_fan_blue);
                break;
            case "7" :
                viewHolder.icon.setImageResource(R.drawable.ic_alarm);
                break;
            default:
                viewHolder.icon.setImageDrawable(null);
                break;

        }
        // Name "Pump", channel word "CH" and slot "2" give "Pump(CH 2)".
        viewHolder.nameText.setText(String.format("%s(%s %s)", nameText, unit, slot));

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so the listener gets the setting now at that
                // row.
                int position = viewHolder.getAdapterPosition();
                listener.onSettingClick(position, settings.get(position));
            }
        });

        // Set on every bind so that a recycled row does not keep the icon from the previous mode.
        if (editMode) {
            viewHolder.editIcon.setImageResource(R.drawable.ic_baseline_edit_24px_black);
        } else {
            viewHolder.editIcon.setImageResource(R.drawable.ic_r);
        }
    }

    static class SettingViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView editIcon;
        TextView nameText;
        ConstraintLayout container;

        SettingViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.layout_item_list);
            nameText = itemView.findViewById(R.id.tv_device_name);
            icon = itemView.findViewById(R.id.imv_icon_device);
            editIcon = itemView.findViewById(R.id.imageView_right_icon);
        }
    }
}
