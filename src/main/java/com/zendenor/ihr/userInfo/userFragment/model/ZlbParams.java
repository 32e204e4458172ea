package com.zendenor.ihr.userInfo.userFragment.model;

/**
 * 资产数量请求参数 (assets/assetcount)，type 1 = 智联币
 */
public class ZlbParams {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
