/*
 * Empty subclass of CheckPermissionsActivity serving as the shared activity parent.
 */
package com.zendenor.mapwidget.activity;

public class BaseActivity extends CheckPermissionsActivity {
}
