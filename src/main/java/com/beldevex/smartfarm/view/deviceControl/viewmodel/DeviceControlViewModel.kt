package com.beldevex.smartfarm.view.deviceControl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beldevex.smartfarm.data.SingleLiveEvent
import com.beldevex.smartfarm.device.AutoDeviceData
import com.beldevex.smartfarm.device.DeviceSettingWirelessRequest
import com.beldevex.smartfarm.error.ApiError
import com.beldevex.smartfarm.http.RoleController
import com.beldevex.smartfarm.j.i.request.SensorRequestUseCase
import com.beldevex.smartfarm.network.Either
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoDeviceSetting
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoDeviceSettingBottom
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoDeviceSettingWirelessGroupData
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.AutoDeviceSettingWirelessSensor
import com.beldevex.smartfarm.view.deviceControl.adapter.autosetting.DeviceSettingListMapper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The automatic setting of one channel as list rows: the access point group, the sensor, the
 * threshold value and the on/off switch. The rows come from the channel's setting read back after
 * each load and each save.
 */
class DeviceControlViewModel(
    private val sensorRequestUseCase: SensorRequestUseCase,
    private val mapper: DeviceSettingListMapper,
    private val roleController: RoleController
) : ViewModel() {

    @Volatile
    private var listItems = CopyOnWriteArrayList<AutoDeviceSetting>()

    val settingItems = MutableLiveData<CopyOnWriteArrayList<AutoDeviceSetting>>()
    val settingSaved = SingleLiveEvent<AutoDeviceData>()
    val settingError = SingleLiveEvent<ApiError>()

    fun loadSetting(farmId: Long, serialNumber: String, slot: Int) {
        sensorRequestUseCase.execute(DeviceSettingWirelessRequest(farmId, serialNumber, slot, "auto")) {
            when (it) {
                is Either.Right -> showItems(it.value)
                is Either.Left -> settingError.postValue(it.value)
            }
        }
    }

    fun selectGroup(group: AutoDeviceSettingWirelessGroupData) {
        settingItems.value = mapper.applySettingPayload(group, listItems)
    }

    fun selectSensor(sensor: AutoDeviceSettingWirelessSensor) {
        settingItems.value = mapper.applyIntegerValue(sensor, listItems)
    }

    /**
     * The typed value is kept in the rows without showing them again, so typing is not disturbed.
     */
    fun setValue(value: Double) {
        mapper.applyDoubleValue(value, listItems)
    }

    /**
     * Answers whether a request was sent. On a failure the rows are shown again as they were,
     * which puts the switch back.
     */
    fun saveSetting(farmId: Long, serialNumber: String, slot: Int, deviceId: Int, turnOn: Boolean): Boolean {
        val bottom = listItems.filterIsInstance<AutoDeviceSettingBottom>().firstOrNull() ?: return false
        val request = mapper.buildSensorItem(farmId, serialNumber, slot, deviceId, turnOn, bottom, listItems) ?: return false
        sensorRequestUseCase.execute(request) {
            when (it) {
                is Either.Right -> {
                    showItems(it.value)
                    settingSaved.postValue(it.value)
                }
                is Either.Left -> {
                    settingItems.postValue(listItems)
                    settingError.postValue(it.value)
                }
            }
        }
        return true
    }

    private fun showItems(data: AutoDeviceData) {
        listItems = mapper.buildListItems(data, CopyOnWriteArrayList(), roleController)
        settingItems.postValue(listItems)
    }
}
