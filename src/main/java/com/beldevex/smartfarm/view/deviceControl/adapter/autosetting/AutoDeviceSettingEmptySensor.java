/*
 * Holds a list item whose only data is an optional id. Equality and hash depend on that id alone,
 * and the no-argument constructor leaves it null.
 */
package com.beldevex.smartfarm.view.deviceControl.adapter.autosetting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoDeviceSettingEmptySensor implements AutoDeviceSetting {
    private final Long id;

	public AutoDeviceSettingEmptySensor() {
		// Mask 1 tells the defaulting constructor to use null for id.
		this(null, 1, null);
	}

	public AutoDeviceSettingEmptySensor(Long id) {
		this.id = id;
	}

	/**
	 * Bit 1 of mask forces id to null; the marker argument is never read.
	 */
	public AutoDeviceSettingEmptySensor(Long id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		this((mask & 1) != 0 ? null : id);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof AutoDeviceSettingEmptySensor) {
			if (!Intrinsics.areEqual(this.id, ((AutoDeviceSettingEmptySensor) obj).id)) {
				return false;
			}
            return true;
        } else
            return false;
	}

	@Override
	public int hashCode() {
		Long idValue = this.id;
		// A null id hashes to 0, so two items with null ids are equal and share hash 0.
		if (idValue == null) {
			return 0;
		}
		return idValue.hashCode();
	}

	@Override
	public String toString() {
		return "AutoDeviceSettingEmptySensor(id=" + this.id + ")";
	}
}
