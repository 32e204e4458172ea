/*
 * Contract for an IM client that is initialised with a Context and then logs in or out; both the
 * outer and inner interfaces extend Serializable.
 */
package com.zendenor.ihr.im.contract;

import android.content.Context;

import java.io.Serializable;

public interface ImClientContract extends Serializable {
    interface iImClient extends Serializable {
        public void initImClient(Context context);
        public void logInIm();
        public void logOutIm();
    }
}
