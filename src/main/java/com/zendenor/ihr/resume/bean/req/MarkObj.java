/*
 * Carries a public remark string plus a package-private id that starts at 200.
 */
package com.zendenor.ihr.resume.bean.req;

public class MarkObj {
    int id=200;
    public String remark;
}
