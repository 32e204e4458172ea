package com.zendenor.tracker.env;

import android.content.Context;

/**
 * 广告 ID：本应用不接入 Google Play 服务，因此没有广告 ID（返回空 ID，不限制广告跟踪）
 */
public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static AdInfo getAdvertisingIdInfo(Context context) throws Exception {
        return new AdInfo("", false);
    }

    public static final class AdInfo {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        AdInfo(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
