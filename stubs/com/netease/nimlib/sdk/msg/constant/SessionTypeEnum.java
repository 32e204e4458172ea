// Stand-in for the NetEase IM SDK (not served): kind of conversation (only one-to-one here).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
