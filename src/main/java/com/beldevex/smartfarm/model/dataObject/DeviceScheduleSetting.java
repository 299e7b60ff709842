/*
 * Gson body for a channel's time schedule: the setters fill type, slot and a ConfigScheduleBean,
 * which Gson writes under "config_schedule". The schedule holds a DayBean of seven week-day flags,
 * a status and a list of TimeBean windows. All three nested classes are Parcelable, so a schedule
 * can be handed between screens and rebuilt. Each private Parcel constructor must read its fields
 * in the same order and form that its writeToParcel writes them, or values land in the wrong
 * fields.
 */
package com.beldevex.smartfarm.model.dataObject;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a channel's time schedule. DeviceSettingPresenter renames the key "config_schedule" to
 * "configSchedule" before sending it.
 */
public class DeviceScheduleSetting {
    @SerializedName("type")
    private String type;
    @SerializedName("slot")
    private int slot;
    /**
     * Null until setConfigSchedule is called; Gson then leaves the key out of the body.
     */
    @SerializedName("config_schedule")
    private ConfigScheduleBean configSchedule;

    public void setType(String type) {
        this.type = type;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setConfigSchedule(ConfigScheduleBean configSchedule) {
        this.configSchedule = configSchedule;
    }

    /**
     * Days, time windows and status of a schedule, also read from the settings list as
     * "config_schedule". A new one is an empty schedule: no day, no window, status "off".
     */
    public static class ConfigScheduleBean implements Parcelable {
        /**
         * These defaults also hold when Gson reads a settings reply that lacks a key, because Gson
         * starts from the no-argument constructor. A reply without "day" therefore gives all seven
         * days false, not null.
         */
        @SerializedName("day")
        private DayBean day = new DayBean();
        @SerializedName("status")
        private String status = "off";
        @SerializedName("time")
        private ArrayList<TimeBean> time = new ArrayList<>();

        public ConfigScheduleBean() {
        }

        /**
         * Reads day, status and time in the same order writeToParcel writes them; what the parcel
         * holds replaces the field defaults.
         */
        private ConfigScheduleBean(Parcel in) {
            this.day = in.readParcelable(DayBean.class.getClassLoader());
            this.status = in.readString();
            this.time = in.createTypedArrayList(TimeBean.CREATOR);
        }

        public DayBean getDay() {
            return day;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Returns the bean's own list, so adding or removing windows through it changes this
         * schedule.
         */
        public List<TimeBean> getTime() {
            return time;
        }

        public void setTime(ArrayList<TimeBean> time) {
            this.time = time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the DayBean's class name with it, which is why the
            // constructor passes DayBean's class loader to readParcelable.
            dest.writeParcelable(day, flags);
            dest.writeString(status);
            // writeTypedList writes the list's size and each window without class names;
            // createTypedArrayList rebuilds them with TimeBean.CREATOR.
            dest.writeTypedList(time);
        }

        /**
         * The creator that readParcelable and the typed-list calls use to build a
         * ConfigScheduleBean from a parcel.
         */
        public static final Parcelable.Creator<ConfigScheduleBean> CREATOR = new Parcelable.Creator<ConfigScheduleBean>() {
            public ConfigScheduleBean createFromParcel(Parcel in) {
                return new ConfigScheduleBean(in);
            }

            public ConfigScheduleBean[] newArray(int size) {
                return new ConfigScheduleBean[size];
            }
        };

        /**
         * The week days of a schedule; Wednesday is the key "wen".
         */
        public static class DayBean implements Parcelable {
            @SerializedName("mon")
            private boolean mon;
            @SerializedName("tue")
            private boolean tue;
            @SerializedName("wen")
            private boolean wen;
            @SerializedName("thu")
            private boolean thu;
            @SerializedName("fri")
            private boolean fri;
            @SerializedName("sat")
            private boolean sat;
            @SerializedName("sun")
            private boolean sun;

            public DayBean() {
            }

            private DayBean(Parcel in) {
                // The array holds Monday to Sunday at indexes 0 to 6, as writeToParcel builds it;
                // a parcel written by writeToParcel always has seven entries.
                boolean[] days = in.createBooleanArray();
                mon = days[0];
                tue = days[1];
                wen = days[2];
                thu = days[3];
                fri = days[4];
                sat = days[5];
                sun = days[6];
            }

            /**
             * True when at least one day is set: with only fri true it returns true, while a new
             * DayBean, all seven false, returns false.
             */
            public boolean isSelectAnyDay() {
                return mon || tue || wen || thu || fri || sat || sun;
            }

            public boolean isMon() {
                return mon;
            }

            public void setMon(boolean mon) {
                this.mon = mon;
            }

            public boolean isTue() {
                return tue;
            }

            public void setTue(boolean tue) {
                this.tue = tue;
            }

            public boolean isWen() {
                return wen;
            }

            public void setWen(boolean wen) {
                this.wen = wen;
            }

            public boolean isThu() {
                return thu;
            }

            public void setThu(boolean thu) {
                this.thu = thu;
            }

            public boolean isFri() {
                return fri;
            }

            public void setFri(boolean fri) {
                this.fri = fri;
            }

            public boolean isSat() {
                return sat;
            }

            public void setSat(boolean sat) {
                this.sat = sat;
            }

            public boolean isSun() {
                return sun;
            }

            public void setSun(boolean sun) {
                this.sun = sun;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Packs the seven flags in week order, Monday first; the Parcel constructor
                // unpacks them by these same indexes.
                dest.writeBooleanArray(new boolean[]{mon, tue, wen, thu, fri, sat, sun});
            }

            public static final Parcelable.Creator<DayBean> CREATOR = new Parcelable.Creator<DayBean>() {
                public DayBean createFromParcel(Parcel in) {
                    return new DayBean(in);
                }

                public DayBean[] newArray(int size) {
                    return new DayBean[size];
                }
            };
        }

        /**
         * One time window, start and end as "HH:mm"; status "off" for a window that is off.
         */
        public static class TimeBean implements Parcelable {
            /**
             * start and end are plain strings; nothing here checks their "HH:mm" form or that
             * start comes before end.
             */
            @SerializedName("start")
            private String start;
            @SerializedName("end")
            private String end;
            @SerializedName("status")
            private String status;

            public TimeBean() {
            }

            /**
             * Reads start, end and status in the order writeToParcel writes them.
             */
            private TimeBean(Parcel in) {
                this.start = in.readString();
                this.end = in.readString();
                this.status = in.readString();
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(start);
                dest.writeString(end);
                dest.writeString(status);
            }

            /**
             * Used by createTypedArrayList in ConfigScheduleBean's Parcel constructor to rebuild
             * each window.
             */
            public static final Parcelable.Creator<TimeBean> CREATOR = new Parcelable.Creator<TimeBean>() {
                public TimeBean createFromParcel(Parcel in) {
                    return new TimeBean(in);
                }

                public TimeBean[] newArray(int size) {
                    return new TimeBean[size];
                }
            };
        }
    }
}
