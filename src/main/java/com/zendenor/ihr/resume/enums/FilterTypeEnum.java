/*
 * Names the two filter kinds: by resource or by status.
 */
package com.zendenor.ihr.resume.enums;

public enum FilterTypeEnum {
    RESOURCE, STATUS
}
