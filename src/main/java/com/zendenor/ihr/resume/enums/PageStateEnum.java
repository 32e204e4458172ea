/*
 * Three paging outcomes: more pages remain, last page reached, or nothing returned.
 */
package com.zendenor.ihr.resume.enums;

/**
 * 分页状态
 */
public enum PageStateEnum {
    HAS_MORE, NO_MORE, NO_DATA
}
