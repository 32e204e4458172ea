/*
 * Empty base class with no fields or methods, so it adds no behaviour.
 */
package com.common.base.mvpbase;

public class BaseBiz {
}
