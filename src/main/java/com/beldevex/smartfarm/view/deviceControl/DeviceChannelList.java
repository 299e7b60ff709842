/*
 * Fills a RecyclerView with a board's device channels. show builds the object, gives the list a
 * vertical layout manager if it has none, and asks BoardProfilePresenter for the board profile
 * with this object as callback. onProfileLoaded puts the profile's settings into a new
 * DeviceSettingsAdapter. Taps come back through onSettingClick, which opens DeviceSettingActivity
 * for that channel.
 */
package com.beldevex.smartfarm.view.deviceControl;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.adapter.DeviceSettingsAdapter;
import com.beldevex.smartfarm.board.api.BoardProfileCallback;
import com.beldevex.smartfarm.board.api.BoardProfilePresenter;
import com.beldevex.smartfarm.model.dataObject.BoardProfile;

import java.util.ArrayList;

/**
 * The device channels of a board, shown in a list that the board screen hosts: a channel's tap
 * opens its device-control screen.
 */
public final class DeviceChannelList implements BoardProfileCallback, DeviceSettingsAdapter.SettingClickListener {

    private final RecyclerView channelList;
    private final Context context;
    private final long farmId;
    private final String serialNumber;

    private DeviceChannelList(RecyclerView channelList, long farmId, String serialNumber) {
        this.channelList = channelList;
        this.context = channelList.getContext();
        this.farmId = farmId;
        this.serialNumber = serialNumber;
    }

    /**
     * Loads the board's channels into the given list; call it again to reload them.
     */
    public static DeviceChannelList show(RecyclerView channelList, long farmId, String serialNumber) {
        DeviceChannelList list = new DeviceChannelList(channelList, farmId, serialNumber);
        // A layout manager already set, for example by an earlier show, is kept.
        if (channelList.getLayoutManager() == null) {
            channelList.setLayoutManager(new LinearLayoutManager(channelList.getContext()));
        }
        // Each call sends a new profile request, so calling show again reloads the list.
        new BoardProfilePresenter(list.context, list).loadBoardProfile(farmId, serialNumber);
        return list;
    }

    @Override
    public void onProfileLoaded(BoardProfile boardProfile) {
        // A fresh adapter on each answer replaces the old rows. An empty or missing profile still
        // sets an empty adapter, which clears the list.
        DeviceSettingsAdapter adapter = new DeviceSettingsAdapter(new ArrayList<>(), this, context);
        // A board without channels answers 404 with an empty data list.
        if (boardProfile != null && boardProfile.getData() != null && !boardProfile.getData().isEmpty()
                && boardProfile.getData().get(0).getSettings() != null) {
            adapter.addSettingsFromProfile(boardProfile);
        }
        channelList.setAdapter(adapter);
    }

    @Override
    public void onBoardProfileError(String msg, int errorCode) {
        // Errors are only toasted, and the list keeps whatever adapter it had.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSettingClick(int position, BoardProfile.DataBean.SettingsBean setting) {
        // The name passed is the th text of the setting's name. Without a slot, the row's 1-based
        // position is used, so the third row gives 3. A slot string that is not a number makes
        // parseInt throw.
        DeviceSettingActivity.start(context, farmId, serialNumber, setting.getDeviceId(),
                setting.getName() != null ? setting.getName().getTh() : null,
                setting.getSlot() != null ? Integer.parseInt(setting.getSlot()) : position + 1);
    }
}
