// Stand-in for the NetEase IM SDK (not served): turns the JSON of a custom message into its payload.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
