/*
 * Holds the title, message and update link for a forced-update prompt, and any of them may be
 * null. It carries them across Android Parcels: writeToParcel writes the three strings in field
 * order, and Creator reads them back in that same order, so the two must change together. equals,
 * hashCode and toString treat the three strings as a single value.
 */
package com.beldevex.smartfarm.dialogs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForceUpdateData implements Parcelable {
    private final String title;
    private final String message;
    private final String linksUpdate;
    public static final Parcelable.Creator CREATOR = new Creator();

    public ForceUpdateData() {
        // Mask 7 sets all three bits, so every field becomes null.
        this(null, null, null, 7, null);
    }

    public ForceUpdateData(String title, String message, String linksUpdate) {
        this.title = title;
        this.message = message;
        this.linksUpdate = linksUpdate;
    }

    // Bits of mask reset title (1), message (2) and linksUpdate (4) to null.
    public ForceUpdateData(String title, String message, String linksUpdate, int mask, DefaultConstructorMarker marker) {
        // Each set bit discards the passed value; e.g. mask 5 (1|4) nulls title and linksUpdate
        // and keeps message.
        this((mask & 1) != 0 ? null : title,
                (mask & 2) != 0 ? null : message,
                (mask & 4) != 0 ? null : linksUpdate);
    }

    public final String getLinksUpdate() {
        return this.linksUpdate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.linksUpdate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ForceUpdateData) {
                ForceUpdateData data = (ForceUpdateData) other;
                // Intrinsics.areEqual compares null-safely, so two null fields count as equal.
                if (Intrinsics.areEqual(this.title, data.title) && Intrinsics.areEqual(this.message, data.message) && Intrinsics.areEqual(this.linksUpdate, data.linksUpdate)) {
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
        String value = this.title;
        // A null string counts as 0; e.g. hashes t, m and l combine to (t*31 + m)*31 + l.
        int titleHash = (value != null ? value.hashCode() : 0) * 31;
        value = this.message;
        int messageHash = ((value != null ? value.hashCode() : 0) + titleHash) * 31;
        value = this.linksUpdate;
        return messageHash + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ForceUpdateData(title=" + this.title + ", message=" + this.message + ", linksUpdate=" + this.linksUpdate + ")";
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            return new ForceUpdateData(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Serves Parcelable array creation; the elements of the returned array start as null.
            return new ForceUpdateData[size];
        }
    }
}
