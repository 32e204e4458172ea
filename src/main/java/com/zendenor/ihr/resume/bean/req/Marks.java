/*
 * Wraps one MarkObj in a public checkObj field, which is null until assigned.
 */
package com.zendenor.ihr.resume.bean.req;

public  class Marks {
    public  MarkObj checkObj;
}
