/* Stand-in for Getui push's SetTagCmdMessage (not served): result of a set-tag command. */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
}
