/*
 * Three sign-state constants declared in lowercase, so name() yields lowercase strings.
 */
package com.zendenor.ihr.resume.enums;

public enum SignstateEnumString {
    commu,interview,noSuit
}
