// Stand-in for the NetEase IM UI kit (not served): what a chat screen does for its parts (actions).
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    /** Sends message in the conversation; false when the screen refused it. */
    boolean sendMessage(IMMessage message);
}
