/*
 * Holds app version details decoded from JSON by Gson. Each @SerializedName maps a snake_case key
 * onto a field, so field names need not match the payload. Plain getters and setters expose the
 * fields, with no logic between them.
 */
package com.zenrenor.zzlx.bean;

import com.google.gson.annotations.SerializedName;

public class VersionInfo {
    @SerializedName("version_num")
    private String versionNum;
    @SerializedName("version_code")
    private int versionCode;
    /**
     * The JSON key download_url fills downUrl. Renaming the field is harmless, but changing the
     * annotation value breaks parsing.
     */
    @SerializedName("download_url")
    private String downUrl;
    @SerializedName("force_update")
    private int forceUpdate;
    @SerializedName("update_content")
    private String updateContent;

    public String getDownUrl() {
        return downUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
