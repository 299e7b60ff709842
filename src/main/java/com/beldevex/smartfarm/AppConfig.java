package com.beldevex.smartfarm;

/**
 * URLs of the farm backend for the NetworkingHelper callers. Both hosts come from one setting,
 * the system properties "smartfarm.auth.url" and "smartfarm.core.url" (and the board's
 * "smartfarm.board.url"), read on every call so a
 * run or a test can point them elsewhere after the class is loaded. Each base URL ends with "/",
 * and the paths follow the Retrofit interfaces in data/remote/.
 */
public class AppConfig {
    /**
     * Created once when the class loads. It holds no state, because every getter reads the system
     * properties again on each call.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Accounts, profile, addresses, notifications and organisations.
     */
    public static String authBaseUrl() {
        return System.getProperty("smartfarm.auth.url", "https://auth-api.vendor.example/");
    }

    /**
     * Farms, boards, sensors and device channels.
     */
    public static String coreBaseUrl() {
        // This base already ends in "api/", so core paths start at "core/v2/". For example,
        // getProjectUrl gives ".../api/core/v2/projects".
        return System.getProperty("smartfarm.core.url", "https://core-api.vendor.example/api/");
    }

    /**
     * The board's own set-up address, reached on the board's Wi-Fi.
     */
    public static String boardBaseUrl() {
        // Plain HTTP on the board's own network address. Set "smartfarm.board.url" to reach it
        // elsewhere.
        return System.getProperty("smartfarm.board.url", "http://192.168.88.1/");
    }

    public String getLoginUrl() {
        return authBaseUrl() + "api/auth/login";
    }

    public String getSocialLoginUrl() {
        return authBaseUrl() + "api/auth/social-login";
    }

    public String getRegisterUrl() {
        return authBaseUrl() + "api/auth/register";
    }

    public String getSocialLinkUrl() {
        return authBaseUrl() + "api/auth/social-link";
    }

    public String getOtpRequestUrl() {
        return authBaseUrl() + "api/auth/otp/request";
    }

    public String getOtpVerifyUrl() {
        return authBaseUrl() + "api/auth/otp/verify";
    }

    /**
     * POST asks for a reset by username, PUT (signed in) by e-mail address.
     */
    public String getPasswordResetUrl() {
        return authBaseUrl() + "api/auth/password-reset";
    }

    /**
     * Sets the new password with the verified OTP reference and code.
     */
    public String getResetPasswordUrl() {
        return authBaseUrl() + "api/auth/reset-password";
    }

    /**
     * The provinces; ItemListLoader appends "/{provinceId}/districts[/{districtId}/sub-districts]".
     */
    public String getItemListUrl() {
        return authBaseUrl() + "api/provinces";
    }

    public String getProfileUrl() {
        return authBaseUrl() + "api/auth/profile";
    }

    /**
     * Multipart "file" and "project_id"; the reply's data is the image link.
     */
    public String getImageUploadUrl() {
        return coreBaseUrl() + "core/v2/images";
    }

    /**
     * The board's device channels: the same list as getDeviceSettingUrl.
     */
    public String getBoardProfileUrl(String farmId, String serial) {
        // Delegates so the two URLs can never differ. For example, ("7", "AB1") gives
        // ".../core/v2/projects/7/boards/AB1/devices".
        return getDeviceSettingUrl(farmId, serial);
    }

    /**
     * POST adds a board, by serial, to the farm.
     */
    public String getAddBoardToProjectUrl(String farmId) {
        // Ids and serials are joined without URL encoding, so each one must be a single path
        // segment with no "/", "?" or "#".
        return coreBaseUrl() + "core/v2/projects/" + farmId + "/boards";
    }

    /**
     * PUT renames the farm's board, DELETE takes it off the farm.
     */
    public String getBoardUrl(Long farmId, String serial) {
        // String concatenation turns a null farmId into the text "null" in the path.
        return coreBaseUrl() + "core/v2/projects/" + farmId + "/boards/" + serial;
    }

    /**
     * The user's own farms, all on one page.
     */
    public String getFarmProjectListUrl() {
        // The URL already carries a query, so any further parameter must start with "&", not "?".
        return coreBaseUrl() + "core/v2/projects?limit=all";
    }

    /**
     * POST creates a farm.
     */
    public String getProjectUrl() {
        return coreBaseUrl() + "core/v2/projects";
    }

    /**
     * PUT saves the farm, DELETE deletes it.
     */
    public String getFarmUrl(Long farmId) {
        return coreBaseUrl() + "core/v2/projects/" + farmId;
    }

    public String getMonthlyReportUrl() {
        return coreBaseUrl() + "core/v2/report/monthly";
    }

    public String getDeviceSettingUrl(String farmId, String serial) {
        return coreBaseUrl() + "core/v2/projects/" + farmId + "/boards/" + serial + "/devices";
    }

    public String getDeviceConfigUrl(String farmId, String serial, String deviceId) {
        // For example, ("7", "AB1", "3") gives ".../projects/7/boards/AB1/devices/3".
        return getDeviceSettingUrl(farmId, serial) + "/" + deviceId;
    }

    public String getBoardTypeUrl() {
        return coreBaseUrl() + "core/v2/board-types";
    }
}
