/* Stand-in for Getui push's FeedbackCmdMessage (not served): result of a feedback command. */
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
}
