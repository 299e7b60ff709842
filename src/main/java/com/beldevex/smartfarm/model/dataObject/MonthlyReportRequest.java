package com.beldevex.smartfarm.model.dataObject;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the monthly report request: the board, the access point (none for the board's own
 * sensors), the e-mail address the report goes to, and the month and year it covers.
 */
public class MonthlyReportRequest {
    @SerializedName("serial")
    private String serial;
    /**
     * Left null for the board's own sensors. Gson leaves out null fields by default, so then no
     * "ap_serial" key is sent.
     */
    @SerializedName("ap_serial")
    private String apSerial;
    @SerializedName("email")
    private String email;
    /**
     * The month is sent as 1-based text, for example "3" for March, as the send screen fills it.
     */
    @SerializedName("month")
    private String month;
    @SerializedName("year")
    private String year;

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setApSerial(String apSerial) {
        this.apSerial = apSerial;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
