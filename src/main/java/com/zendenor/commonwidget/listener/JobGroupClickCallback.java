/*
 * Reports a clicked group with a selected count, returning a boolean.
 */
package com.zendenor.commonwidget.listener;

import com.zendenor.commonwidget.model.ConditionData;

public interface JobGroupClickCallback {
    public boolean OnGroupClickCallback(ConditionData group, int selectedSum);
}
