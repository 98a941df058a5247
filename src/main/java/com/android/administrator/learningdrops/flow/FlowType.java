/*
 * Lists the flow record types, each pairing a Chinese display label with an Integer code; only ALL
 * carries a null code.
 */
package com.android.administrator.learningdrops.flow;

/**
 * 流水类型
 */
public enum FlowType {
    ALL("全部", null),
    WITHDRAW_CASH("提现", -2),
    CONSUMPTION("消费", -1),
    RECHARGE("充值", 1),
    SHAREHOLDER_DIVIDEND("股东分红", 2),
    EMPLOYEE_BONUS("员工分红", 3),
    DISTRIBUTION_DIVIDEND("分销分红", 4);
    private String label;
    private Integer code;

    FlowType(String label, Integer code) {
        this.label = label;
        this.code = code;
    }
}
