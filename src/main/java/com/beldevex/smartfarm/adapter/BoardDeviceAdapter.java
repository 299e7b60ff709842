/*
 * Shows board sensor readings as RecyclerView rows, each with the sensor's getTh() name, its
 * reading and unit, a star rating and an icon tinted by sensor id. Data comes in through the
 * constructor or setDevices, and setDevices swaps the list and redraws every row. A row click goes
 * to DeviceClickListener with the row's current position and its sensor. The report button goes to
 * ReportListener and is visible only on the final row when the RoleController reports owner or
 * admin. The role is read at each bind, so a role change shows once rows are rebound.
 */
package com.beldevex.smartfarm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.http.RoleController;
import com.beldevex.smartfarm.sensor.dto.BoardSensor;
import com.sfie451.app.R;

import java.util.ArrayList;
import java.util.List;

public class BoardDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so edits made to this list elsewhere appear only after a notify call such
     * as the one in setDevices.
     */
    private List<BoardSensor> devices;
    private DeviceClickListener listener;
    private ReportListener reportListener;
    private RoleController roleController;

    public interface DeviceClickListener {
        void onDeviceClick(int position, BoardSensor device);
    }

    public interface ReportListener{
        void onReportClick();
    }

    public BoardDeviceAdapter(List<BoardSensor> devices, DeviceClickListener listener, ReportListener reportListener, RoleController roleController) {
        this.devices = devices;
        this.listener = listener;
        this.reportListener = reportListener;
        this.roleController = roleController;
    }



    @Override
    public int getItemCount() {
        return devices.size();

    }

    /**
     * Replaces the whole list and redraws every row; notifyDataSetChanged gives no per-item change
     * animations.
     */
    public void setDevices(ArrayList<BoardSensor> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_board_devices, parent, false);
        return new DeviceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
        if(devices.size() > 0){
            // Only the last row shows the report button, and only for owners and admins; other
            // rows hide it, as their holder may have shown it before.
            if(position == devices.size() - 1 && roleController.isOwner() || position == devices.size() - 1 && roleController.isAdmin()){
                viewHolder.reportButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.reportButton.setVisibility(View.GONE);
            }
            final BoardSensor device = devices.get(position);
            // Starts at 1, so a sensor with a null id is drawn like id 1 instead of falling to the
            // default case.
            int value = 1;

            if (device.getId() != null){
                value = device.getId();
            }


            viewHolder.nameText.setText(device.getName().getTh());
            String result = String.valueOf(device.getResultSensor());
            viewHolder.nameText.setText(device.getName().getTh());
            String unit = device.getUnit().getTh();

            // A reading of 25.5 with unit text "C" shows as "25.5 C".
            viewHolder.valueText.setText(String.format("%s %s", result, unit));

            viewHolder.ratingBar.setRating(device.getStar());
           // Ids 1 to 11 each get their own tint and drawable; any other id gets a black tint and
           // the delete drawable.
           switch (value){
               case 1 : viewHolder.backgroundIcon.getBackground().setTint(0xffe04c4f);
                   viewHolder.icon.setImageResource(R.drawable.ic_temperature_new); //สีแดง
                   break;
               case 2 :  viewHolder.backgroundIcon.getBackground().setTint(0xff6ac9f2);
                   viewHolder.icon.setImageResource(R.drawable.ic_hydro_snesor_new);
                   break;
               case 3 : viewHolder.backgroundIcon.getBackground().setTint(0xff25854a);
                   viewHolder.icon.setImageResource(R.drawable.ic_earth_hydro_sensor_new);
                   break;
               case 4 : viewHolder.backgroundIcon.getBackground().setTint(0xff744c28);//ขอมน้ำตาล
                   viewHolder.icon.setImageResource(R.drawable.ic_ph_earth_sensor_new);
                   break;
               case 5 : viewHolder.backgroundIcon.getBackground().setTint(0xff8cbcd8);
                   viewHolder.icon.setImageResource(R.drawable.ic_ph_water_sensor_new);
                   break;
               case 6 : viewHolder.backgroundIcon.getBackground().setTint(0xff1c75bb);
                   viewHolder.icon.setImageResource(R.drawable.ic_water_level_sensor_new);
                   break;
               case 7 : viewHolder.backgroundIcon.getBackground().setTint(0xff8cc63f);
                   viewHolder.icon.setImageResource(R.drawable.ic_battery_level_sensor_new);
                   break;
               case 8 : viewHolder.backgroundIcon.getBackground().setTint(0xfffaaf3f);
                   viewHolder.icon.setImageResource(R.drawable.ic_light_intensity_sensor_new);
                   break;
               case 9 : viewHolder.backgroundIcon.getBackground().setTint(0xffc13c88);
                   viewHolder.icon.setImageResource(R.drawable.ic_sound_level_sensor_new);
                   break;
               case 10 : viewHolder.backgroundIcon.getBackground().setTint(0xff58585b);
                   viewHolder.icon.setImageResource(R.drawable.ic_pm25_new);
                   break;
               case 11 :viewHolder.backgroundIcon.getBackground().setTint(0xffbe1e2d);
                   viewHolder.icon.setImageResource(R.drawable.ic_motion_sensor_new);
                   break;
                default:viewHolder.backgroundIcon.getBackground().setTint(0xff000000);
                    viewHolder.icon.setImageResource(R.drawable.ic_delete);

           }

            // The position is read at click time, so it reflects moves since binding, while device
            // is the object captured when the row was bound.
            viewHolder.container.setOnClickListener(view -> listener.onDeviceClick(viewHolder.getAdapterPosition(), device));
            // Set on every row, but the button can only be pressed where it is visible, which is
            // the last row.
            viewHolder.reportButton.setOnClickListener(view -> reportListener.onReportClick());
        }

    }

    /**
     * Looks up the row's views once at inflation so that later binds reuse them.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView valueText;
        ImageView icon;
        ImageView backgroundIcon;
        View container;
        RatingBar ratingBar;
        Button reportButton;


        DeviceViewHolder(View itemView) {
            super(itemView);
            // The whole row view is the click target.
            container = itemView;
            backgroundIcon = itemView.findViewById(R.id.imv_bg_icon_device);
            icon = itemView.findViewById(R.id.imv_icon_device);
            nameText = itemView.findViewById(R.id.tv_name_device);
            valueText = itemView.findViewById(R.id.tv_value_device);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            reportButton = itemView.findViewById(R.id.buttonSendReport);

        }
    }
}
