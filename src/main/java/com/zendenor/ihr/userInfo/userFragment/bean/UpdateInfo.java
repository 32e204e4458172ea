package com.zendenor.ihr.userInfo.userFragment.bean;

import com.common.cmmutil.MyUtil;

import java.io.Serializable;

/**
 * 版本更新信息 (settings/version.do)
 */
public class UpdateInfo implements Serializable {

    private String version;// 服务器上的最新版本名，如 "2.1.0"
    private String value;// apk 文件名
    private String url;// apk 下载地址
    private String versionDesc;// 更新说明
    private boolean force;// 是否强制升级

    /**
     * 服务器版本名逐段(数字)比当前安装的版本名大时才有新版本
     */
    public boolean hasNewVersion() {
        return compareVersion(version, MyUtil.getVersionName()) > 0;
    }

    private static int compareVersion(String server, String local) {
        if (server == null || server.trim().length() == 0) return 0;
        if (local == null) local = "";
        String[] s = server.trim().split("\\.");
        String[] l = local.trim().split("\\.");
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int diff = Integer.compare(part(s, i), part(l, i));
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("\\D.*$", "");
        try {
            return digits.length() == 0 ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
