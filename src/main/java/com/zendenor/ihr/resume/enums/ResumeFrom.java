/*
 * Names the five sources a resume view can be opened from.
 */
package com.zendenor.ihr.resume.enums;

public enum ResumeFrom {
    FROM_IM, FROM_RCM, FROM_MGR,FROM_SEARCH,FROM_INTERVIEW
}
