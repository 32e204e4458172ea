/*
 * Names two operation kinds: contacting over IM and downloading.
 */
package com.zendenor.ihr.resume.enums;

public enum OperateType {
    CONTACT_IM, DOWNLOAD
}
