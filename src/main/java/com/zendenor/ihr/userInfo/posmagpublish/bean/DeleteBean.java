/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.zendenor.ihr.userInfo.posmagpublish.bean;

public class DeleteBean {
}
