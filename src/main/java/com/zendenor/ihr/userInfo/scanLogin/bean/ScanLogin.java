/*
 * Empty serializable result type for the scan-login response.
 */
package com.zendenor.ihr.userInfo.scanLogin.bean;

import java.io.Serializable;

public class ScanLogin implements Serializable {

}
