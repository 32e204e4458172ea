/*
 * Serializable holder for the unread-message result; it declares no fields.
 */
package com.zendenor.ihr.userInfo.megnotification.bean;

import java.io.Serializable;

public class UnreadBean implements Serializable {

}
