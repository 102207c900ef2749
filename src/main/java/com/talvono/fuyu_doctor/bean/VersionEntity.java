/*
 * Two strings with setters, the update's download address and its notes; either is null when the
 * reply omits it.
 */
package com.talvono.fuyu_doctor.bean;

/**
 * 版本更新：下载地址和更新说明
 */
public class VersionEntity {
    private String versionUrl;
    private String versionContent;

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }

    public String getVersionContent() {
        return versionContent;
    }

    public void setVersionContent(String versionContent) {
        this.versionContent = versionContent;
    }
}
