package com.zenrenor.zzlx.bean;

import b.d.b.v.c_2;

public class VersionInfo {
    @c_2("version_num")
    private String versionNum;
    @c_2("version_code")
    private int versionCode;
    @c_2("download_url")
    private String downUrl;
    @c_2("force_update")
    private int forceUpdate;
    @c_2("update_content")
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
