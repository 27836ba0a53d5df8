/*
 * Gson model of a user, the data type of both login replies and of home/data, and the type of the
 * shared App.mUserInfo. Besides identity and balances it carries server switches that steer ad
 * reporting: adLogPostType picks the transport and ClickInfo enables each ad event. Two nested
 * configs tell whether the new-user bonus and today's login reward are still unclaimed. The
 * setters change these values in place, so every later reader of the shared instance sees the
 * change, which AdsTest relies on.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * Sent as user_id by HomeDataInfoPresenterImp and InitInfoPresenterImp, which fall back to an
     * empty string when no user is stored.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("amount")
    private double amount;
    /**
     * Public unlike the other fields, so it can be assigned directly; there is no setter for it.
     */
    @SerializedName("cash_out_amount")
    public double cashOutAmount;
    @SerializedName("is_bind")
    private int isBind;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("face")
    private String face;
    /**
     * Parsed as a JSON boolean, while the other flags here are ints, so the server must send true
     * or false for this key, not 0 or 1.
     */
    @SerializedName("is_report")
    private boolean report;
    @SerializedName("udp_id")
    private String udpId;
    /**
     * AdsTest shows that with this set to "http" a banner show is posted to log/add instead of
     * being sent as a UDP line.
     */
    @SerializedName("ad_log_post_type")
    private String adLogPostType;
    /**
     * Null when the key is absent; AdsTest sets its show switch to 0 and then sees no report of a
     * banner show by either transport.
     */
    @SerializedName("click_info")
    private ClickInfo clickInfo;
    /**
     * Null when the key is absent, so check it before reading the bonus state.
     */
    @SerializedName("new_user_task_config")
    private NewUserTaskConfig newUserTaskConfig;
    @SerializedName("login_task_config")
    private LoginTaskConfig loginTaskConfig;

    public String getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public double getCashOutAmount() {
        return cashOutAmount;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public boolean isReport() {
        return report;
    }

    public String getUdpId() {
        return udpId;
    }

    public String getAdLogPostType() {
        return adLogPostType;
    }

    public ClickInfo getClickInfo() {
        return clickInfo;
    }

    public NewUserTaskConfig getNewUserTaskConfig() {
        return newUserTaskConfig;
    }

    public LoginTaskConfig getLoginTaskConfig() {
        return loginTaskConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setReport(boolean report) {
        this.report = report;
    }

    public void setUdpId(String udpId) {
        this.udpId = udpId;
    }

    public void setAdLogPostType(String adLogPostType) {
        this.adLogPostType = adLogPostType;
    }

    public void setClickInfo(ClickInfo clickInfo) {
        this.clickInfo = clickInfo;
    }

    public void setNewUserTaskConfig(NewUserTaskConfig newUserTaskConfig) {
        this.newUserTaskConfig = newUserTaskConfig;
    }

    public void setLoginTaskConfig(LoginTaskConfig loginTaskConfig) {
        this.loginTaskConfig = loginTaskConfig;
    }

    //广告事件上报开关：1 上报
    public static class ClickInfo {
        /**
         * Defaults to 0 when missing from click_info, which leaves reporting of that event off.
         */
        @SerializedName("show")
        private int show;
        @SerializedName("click")
        private int click;
        @SerializedName("down")
        private int down;
        @SerializedName("install")
        private int install;

        public int getShow() {
            return show;
        }

        public int getClick() {
            return click;
        }

        public int getDown() {
            return down;
        }

        public int getInstall() {
            return install;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public void setClick(int click) {
            this.click = click;
        }

        public void setDown(int down) {
            this.down = down;
        }

        public void setInstall(int install) {
            this.install = install;
        }
    }

    //新用户红包：new_user_gold 0 未领取
    public static class NewUserTaskConfig {
        @SerializedName("new_user_gold")
        private int newUserGold;
        /**
         * Bonus amount offered to the new user; the amount actually credited comes back separately
         * in NewUserMoneyRet.
         */
        @SerializedName("money")
        private double money;

        public int getNewUserGold() {
            return newUserGold;
        }

        public double getMoney() {
            return money;
        }

        public void setNewUserGold(int newUserGold) {
            this.newUserGold = newUserGold;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }

    //登录任务：login_task_gold 0 今日未领取
    public static class LoginTaskConfig {
        /**
         * Id of the login task itself, not of the user, although the outer class maps its own id
         * from the same JSON key name.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("login_task_gold")
        private int loginTaskGold;

        public String getId() {
            return id;
        }

        public int getLoginTaskGold() {
            return loginTaskGold;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginTaskGold(int loginTaskGold) {
            this.loginTaskGold = loginTaskGold;
        }
    }
}
