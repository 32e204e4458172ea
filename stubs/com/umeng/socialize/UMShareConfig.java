/* Stand-in for Umeng share's UMShareConfig (not served): share options, kept but not used, as no
 * share service runs here. */
package com.umeng.socialize;

public class UMShareConfig {
    public static final int AUTH_TYPE_SSO = 1;

    private boolean openShareEditActivity;
    private int sinaAuthType = AUTH_TYPE_SSO;

    public UMShareConfig isOpenShareEditActivity(boolean open) {
        this.openShareEditActivity = open;
        return this;
    }

    public UMShareConfig setSinaAuthType(int type) {
        this.sinaAuthType = type;
        return this;
    }
}
