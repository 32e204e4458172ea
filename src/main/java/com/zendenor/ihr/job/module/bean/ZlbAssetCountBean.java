/*
 * Holds one account asset summary as five independent double amounts, each returned exactly as
 * last set.
 */
package com.zendenor.ihr.job.module.bean;

import java.io.Serializable;

public class ZlbAssetCountBean implements Serializable {
    /**
     * A fixed id keeps older serialized summaries loadable after fields change, and changing it
     * breaks them.
     */
    private static final long serialVersionUID = -928203159838918674L;

    /**
     * totalMoney is not derived from the other amounts. Being doubles, sums carry binary rounding,
     * so 0.1 + 0.2 yields 0.30000000000000004, and values should be formatted before display.
     */
    private double totalMoney;// 总资产
    private double monthExpense;// 本月消耗
    private double debt;// 欠款
    private double balanceMoney;// 账户余额
    private double monthIncome;// 本月收入

    public double getTotalMoney() {
        return totalMoney;
    }
    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getMonthExpense() {
        return monthExpense;
    }
    public void setMonthExpense(double monthExpense) {
        this.monthExpense = monthExpense;
    }

    public double getDebt() {
        return debt;
    }
    public void setDebt(double debt) {
        this.debt = debt;
    }

    public double getBalanceMoney() {
        return balanceMoney;
    }
    public void setBalanceMoney(double balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    public double getMonthIncome() {
        return monthIncome;
    }
    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }


}
