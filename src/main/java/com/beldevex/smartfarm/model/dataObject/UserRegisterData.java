/*
 * Holds the fields of a user registration: five strings serialized by Gson under their keys, plus
 * a nested "detail" object with address and area ids. It also implements Android's Parcelable so
 * it can be passed between components. writeToParcel and the private Parcel constructor handle
 * only the five strings, in the same order. The detail object is not written, so an instance
 * rebuilt through CREATOR has a null detail.
 */
package com.beldevex.smartfarm.model.dataObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserRegisterData implements Parcelable {
    /**
     * The five strings start as "", so a fresh instance serializes each key with "" rather than
     * leaving it out.
     */
    @SerializedName("email")
    private String email = "";
    @SerializedName("firstname")
    private String firstname = "";
    @SerializedName("lastname")
    private String lastname = "";
    @SerializedName("username")
    private String username = "";
    @SerializedName("password")
    private String password = "";

    /**
     * Replaced by whatever "detail" object Gson reads; if the JSON holds "detail": null, it
     * becomes null.
     */
    @SerializedName("detail")
    private DetailBean detail;

    public static final String TAG = "Register_object";

    /**
     * Creates an empty DetailBean so getDetail() is non-null on a freshly built instance; Gson
     * also uses this constructor, so the default survives when the JSON lacks "detail".
     */
    public UserRegisterData() {
        setDetail(new DetailBean());
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every value into the wrong field. detail is left null here.
     */
    private UserRegisterData(Parcel in) {
        this.email = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.username = in.readString();
        this.password = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<UserRegisterData> CREATOR
            = new Parcelable.Creator<UserRegisterData>() {
        public UserRegisterData createFromParcel(Parcel in) {
            return new UserRegisterData(in);
        }

        public UserRegisterData[] newArray(int size) {
            return new UserRegisterData[size];
        }
    };

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Address part of the registration. Its strings start null, and Gson leaves null fields out by
     * default, so unset ones are missing from the request; the ids start at 0 and are always sent.
     */
    public static class DetailBean {
        @SerializedName("address")
        private String address;
        @SerializedName("birthday")
        private String birthday;
        @SerializedName("gender")
        private String gender;
        @SerializedName("postcode")
        private String postcode;
        @SerializedName("district_id")
        private int districtId = 0;
        @SerializedName("province_id")
        private int provinceId = 0;
        @SerializedName("sub_district_id")
        private int subDistrictId = 0;

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getDistrictId() {
            return districtId;
        }

        public String getGender() {
            return gender;
        }

        public String getPostcode() {
            return postcode;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public int getSubDistrictId() {
            return subDistrictId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public void setSubDistrictId(int subDistrictId) {
            this.subDistrictId = subDistrictId;
        }
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the five strings; a null string is written as null and read back as null, so the
     * "" default does not survive a null set before parceling.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.firstname);
        dest.writeString(this.lastname);
        dest.writeString(this.username);
        dest.writeString(this.password);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstname;
    }

    public void setFirstName(String firstname) {
        this.firstname = firstname;
    }

    public String getLastName() {
        return lastname;
    }

    public void setLastName(String lastname) {
        this.lastname = lastname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns the field bound to the "username" key; the accessor name differs from the key.
     */
    public String getLogin() {
        return username;
    }

    /**
     * Sets the value sent under "username".
     */
    public void setLogin(String username) {
        this.username = username;
    }
}
