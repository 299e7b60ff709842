/*
 * Holds one text in two forms, keyed th and en in JSON through Gson's @SerializedName; BoardSensor
 * and BoardReportWirelessSensors use it for sensor names and units. Only th has a getter, and no
 * method assigns the fields after construction.
 */
package com.beldevex.smartfarm.sensor.dto;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnitBean {
    @SerializedName("th")
    private String th;
    @SerializedName("en")
    private String en;

    public final String getTh() {
        return th;
    }

    public UnitBean() {
        // 3 sets both bits, so th and en start null.
        this(null, null, 3, null);
    }

    public UnitBean(String th, String en) {
        this.th = th;
        this.en = en;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with null.
    public UnitBean(String th, String en, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : th, (mask & 2) != 0 ? null : en);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UnitBean) {
                UnitBean that = (UnitBean)other;
                // Both fields must match; two beans with null th and null en are equal.
                if (Intrinsics.areEqual(this.th, that.th) && Intrinsics.areEqual(this.en, that.en)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: th "a" and en "b" give 97 * 31 + 98 = 3105.
        int hashTh = this.th != null ? this.th.hashCode() : 0;
        int hashThPart = hashTh * 31;
        String en = this.en;
        int result = hashThPart + (en != null ? en.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UnitBean(th=" + this.th + ", en=" + this.en + ")";
    }
}
