/*
 * Maps the JSON body of a user-profile response for Gson: a top-level "data" object holds account
 * fields, a "user_details" object with address, area ids and a nested "geo_info" block, and a
 * "social_accounts" array. Gson fills each field by the key in its @SerializedName, so keys absent
 * from the JSON leave ints at 0, doubles at 0.0 and references null. The email, username and
 * birthday getters swap a null for "" and store it, so they never return null. UserDetailBean
 * mirrors UserDetailsBean, but DataBean's user_details field is typed as UserDetailsBean, so that
 * is the type Gson builds for it.
 */
package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Outer wrapper of the response; getData() returns null when the JSON has no "data" key or it is
 * null, so callers must check before reading any account field.
 */
public class UserProfile {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Account record inside "data". Gson matches JSON keys to these fields, not to the accessor
     * names, so renaming a getter or setter never changes the JSON mapping, but renaming a key
     * string does.
     */
    public static class DataBean {

        /**
         * Read as a JSON number; a missing key leaves 0, which cannot be told apart from an
         * explicit 0.
         */
        @SerializedName("activated")
        private int activated;
        @SerializedName("activation_key")
        private String activationKey;
        @SerializedName("created_by")
        private String createdBy;
        /**
         * This key is camelCase while most others here use underscores; the string must match the
         * server's key exactly or the field stays null.
         */
        @SerializedName("createdAt")
        private String createdAt;
        @SerializedName("email")
        private String email;
        @SerializedName("first_name")
        private String firstName;
        /**
         * Gson rejects a value that does not fit an int, such as 1.5, and the whole parse fails
         * with a syntax exception rather than only this field.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("image_url")
        private String imageUrl;
        @SerializedName("lang_key")
        private String langKey;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("reset_date")
        private String resetDate;
        @SerializedName("reset_key")
        private String resetKey;
        @SerializedName("username")
        private String username;

        /**
         * Parsed into UserDetailsBean; null when the key is absent or null.
         */
        @SerializedName("user_details")
        private UserDetailsBean userDetails;

        /**
         * Null when the key is absent, an empty list when the JSON holds [], so code that iterates
         * must handle both cases.
         */
        @SerializedName("social_accounts")
        private List<SocialAccountsBean> socialAccounts;

        public int getActivated() {
            return activated;
        }

        public String getActivationKey() {
            return activationKey;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        /**
         * Replaces a null email with "" and writes it back to the field, so after the first call a
         * Gson serialization emits "email":"" instead of leaving the key out.
         */
        public String getEmail() {
            if (email == null) {
                email = "";
            }
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLangKey() {
            return langKey;
        }

        public String getLastName() {
            return lastName;
        }

        public String getResetDate() {
            return resetDate;
        }

        public String getResetKey() {
            return resetKey;
        }


        /**
         * Same null-to-"" rule as getEmail; a profile without a username yields "" here, never
         * null.
         */
        public String getUsername() {
            if (username == null) {
                username = "";
            }
            return username;
        }


        /**
         * Accessor for the "user_details" object; returns null when the response carried none.
         */
        public UserDetailsBean getUserDetail() {
            return userDetails;
        }

        public void setUserDetail(UserDetailsBean user_detail) {
            this.userDetails = user_detail;
        }

        /**
         * May return null (see the field); the returned list is the field itself, so changes made
         * through it change this object.
         */
        public List<SocialAccountsBean> getSocialAccount() {
            return socialAccounts;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setActivationKey(String activationKey) {
            this.activationKey = activationKey;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setLangKey(String langKey) {
            this.langKey = langKey;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setResetDate(String resetDate) {
            this.resetDate = resetDate;
        }

        public void setResetKey(String resetKey) {
            this.resetKey = resetKey;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show up here.
         */
        public void setSocialAccount(List<SocialAccountsBean> socialAccounts) {
            this.socialAccounts = socialAccounts;
        }

        /**
         * Address and area data for the user. The three area ids here and those inside geo_info
         * are separate fields filled from separate keys; nothing in this class keeps them in step.
         */
        public static class UserDetailsBean {

            @SerializedName("address")
            private String address;
            @SerializedName("birthday")
            private String birthday;
            /**
             * A missing key leaves 0 here and in the other int ids below.
             */
            @SerializedName("district_id")
            private int districtId;
            @SerializedName("gender")
            private String gender;
            @SerializedName("postcode")
            private String postcode;
            @SerializedName("province_id")
            private int provinceId;
            @SerializedName("sub_district_id")
            private int subDistrictId;
            @SerializedName("user_id")
            private int userId;

            /**
             * Nested location block; null when the JSON has no "geo_info".
             */
            @SerializedName("geo_info")
            private GeoInfoBean geoInfo;

            public String getAddress() {
                return address;
            }

            /**
             * Turns a null birthday into "" and stores it, so callers can call string methods
             * without a null check; the value is kept as the raw string from the JSON, with no
             * date parsing.
             */
            public String getBirthday() {
                if (birthday == null) {
                    birthday = "";
                }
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

            public int getUserId() {
                return userId;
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

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Returns the nested location block, or null if none was parsed.
             */
            public GeoInfoBean getGeo() {
                return geoInfo;
            }

            public void setGeo(GeoInfoBean geoInfo) {
                this.geoInfo = geoInfo;
            }


            /**
             * Coordinates, a level number and area ids, plus a name object for each area.
             */
            public static class GeoInfoBean {

                /**
                 * Doubles default to 0.0 when the key is absent, so a missing coordinate reads as
                 * 0.0 and looks like a real value.
                 */
                @SerializedName("latitude")
                private double latitude;
                @SerializedName("longitude")
                private double longitude;
                /**
                 * Taken verbatim from the JSON; this class gives it no meaning and checks no
                 * range.
                 */
                @SerializedName("level")
                private int level;
                @SerializedName("province_id")
                private int provinceId;
                @SerializedName("district_id")
                private int districtId;
                @SerializedName("sub_district_id")
                private int subDistrictId;
                /**
                 * Each area object is null when its key is absent, so check before calling getTh
                 * or getEn.
                 */
                @SerializedName("province")
                private ProvinceBean province;
                @SerializedName("district")
                private DistrictBean district;
                @SerializedName("sub_district")
                private SubDistrictBean subDistrict;

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public int getLevel() {
                    return level;
                }

                public int getProvinceId() {
                    return provinceId;
                }

                public int getDistrictId() {
                    return districtId;
                }

                public int getSubDistrictId() {
                    return subDistrictId;
                }

                public ProvinceBean getProvince() {
                    return province;
                }

                public DistrictBean getDistrict() {
                    return district;
                }

                public SubDistrictBean getSubDistrict() {
                    return subDistrict;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setProvinceId(int provinceId) {
                    this.provinceId = provinceId;
                }

                public void setDistrictId(int districtId) {
                    this.districtId = districtId;
                }

                public void setSubDistrictId(int subDistrictId) {
                    this.subDistrictId = subDistrictId;
                }

                public void setProvince(ProvinceBean province) {
                    this.province = province;
                }

                public void setDistrict(DistrictBean district) {
                    this.district = district;
                }

                public void setSubDistrict(SubDistrictBean subDistrict) {
                    this.subDistrict = subDistrict;
                }

                /**
                 * Holds the area name under the keys "th" and "en"; either string may be null if
                 * that key is missing.
                 */
                public static class ProvinceBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }

                /**
                 * Same two-key layout as ProvinceBean, for the "district" object.
                 */
                public static class DistrictBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }

                /**
                 * Same two-key layout as ProvinceBean, for the "sub_district" object.
                 */
                public static class SubDistrictBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }
            }

        }

        /**
         * Holds the same keys as UserDetailsBean, with its own copies of the geo_info types.
         */
        public static class UserDetailBean {

            /**
             * Field order differs from UserDetailsBean, but Gson matches by key, so the order of
             * declarations has no effect on parsing.
             */
            @SerializedName("address")
            private String address;
            @SerializedName("birthday")
            private String birthday;
            @SerializedName("district_id")
            private int districtId;
            @SerializedName("gender")
            private String gender;
            @SerializedName("geo_info")
            private GeoInfoBean geoInfo;
            @SerializedName("postcode")
            private String postcode;
            @SerializedName("province_id")
            private int provinceId;
            @SerializedName("sub_district_id")
            private int subDistrictId;
            @SerializedName("user_id")
            private int userId;

            public String getAddress() {
                return address;
            }

            /**
             * Same null-to-"" rule as UserDetailsBean.getBirthday: the first call stores "" into
             * the field.
             */
            public String getBirthday() {
                if (birthday == null) {
                    birthday = "";
                }
                return birthday;
            }

            public int getDistrictId() {
                return districtId;
            }

            public String getGender() {
                return gender;
            }

            /**
             * Returns UserDetailBean.GeoInfoBean, a type distinct from
             * UserDetailsBean.GeoInfoBean, so a value from one cannot be assigned to the other
             * without copying field by field.
             */
            public GeoInfoBean getGeo() {
                return geoInfo;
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

            public int getUserId() {
                return userId;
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

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setGeo(GeoInfoBean geoInfo) {
                this.geoInfo = geoInfo;
            }

            /**
             * Same layout as UserDetailsBean's GeoInfoBean: coordinates, level, area ids and a
             * two-language name object for each area.
             */
            public static class GeoInfoBean {

                /**
                 * As in the other GeoInfoBean, absent coordinates read as 0.0.
                 */
                @SerializedName("latitude")
                private double latitude;
                @SerializedName("longitude")
                private double longitude;
                @SerializedName("level")
                private int level;
                @SerializedName("province_id")
                private int provinceId;
                @SerializedName("district_id")
                private int districtId;
                @SerializedName("sub_district_id")
                private int subDistrictId;
                @SerializedName("province")
                private ProvinceBean province;
                @SerializedName("district")
                private DistrictBean district;
                @SerializedName("sub_district")
                private SubDistrictBean subDistrict;

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public int getLevel() {
                    return level;
                }

                public int getProvinceId() {
                    return provinceId;
                }

                public int getDistrictId() {
                    return districtId;
                }

                public int getSubDistrictId() {
                    return subDistrictId;
                }

                public ProvinceBean getProvince() {
                    return province;
                }

                public DistrictBean getDistrict() {
                    return district;
                }

                public SubDistrictBean getSubDistrict() {
                    return subDistrict;
                }

                public void setLatitude(double latitude) {
                    this.latitude = latitude;
                }

                public void setLongitude(double longitude) {
                    this.longitude = longitude;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public void setProvinceId(int provinceId) {
                    this.provinceId = provinceId;
                }

                public void setDistrictId(int districtId) {
                    this.districtId = districtId;
                }

                public void setSubDistrictId(int subDistrictId) {
                    this.subDistrictId = subDistrictId;
                }

                public void setProvince(ProvinceBean province) {
                    this.province = province;
                }

                public void setDistrict(DistrictBean district) {
                    this.district = district;
                }

                public void setSubDistrict(SubDistrictBean subDistrict) {
                    this.subDistrict = subDistrict;
                }

                /**
                 * The nested name classes here are also distinct types from their namesakes under
                 * UserDetailsBean, even though they read the same "th" and "en" keys.
                 */
                public static class ProvinceBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }

                public static class DistrictBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }

                public static class SubDistrictBean {

                    @SerializedName("th")
                    private String th;
                    @SerializedName("en")
                    private String en;

                    public String getTh() {
                        return th;
                    }

                    public String getEn() {
                        return en;
                    }

                    public void setTh(String th) {
                        this.th = th;
                    }

                    public void setEn(String en) {
                        this.en = en;
                    }
                }
            }
        }


        /**
         * One entry of the "social_accounts" array, each linking the user to an external login
         * provider.
         */
        public static class SocialAccountsBean {

            /**
             * Timestamps are kept as the raw JSON strings; any parsing or time-zone handling is
             * left to the caller.
             */
            @SerializedName("createdAt")
            private String createdAt;
            @SerializedName("id")
            private int id;
            @SerializedName("provider")
            private String provider;
            /**
             * Kept as a String, unlike the int ids, so a non-numeric provider id parses without
             * error.
             */
            @SerializedName("provider_user_id")
            private String providerUserId;
            @SerializedName("updatedAt")
            private String updatedAt;
            /**
             * A missing "user_id" leaves 0.
             */
            @SerializedName("user_id")
            private int userId;

            public String getCreatedAt() {
                return createdAt;
            }

            public int getId() {
                return id;
            }

            public String getProvider() {
                return provider;
            }

            public String getProviderUserId() {
                return providerUserId;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProvider(String provider) {
                this.provider = provider;
            }

            /**
             * Sets the field bound to the "provider_user_id" key.
             */
            public void setProviderUserId(String provider_user_id) {
                this.providerUserId = provider_user_id;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
