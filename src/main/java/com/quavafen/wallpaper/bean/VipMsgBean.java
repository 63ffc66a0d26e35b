/*
 * Carries a single value, the membership deadline, through a getter and setter.
 */
package com.quavafen.wallpaper.bean;

/**
 * 会员信息
 */
public class VipMsgBean {
    // 会员到期日 yyyy-MM-dd，没有会员为 null
    private String commodityDeadline;

    public String getCommodityDeadline() {
        return commodityDeadline;
    }

    public void setCommodityDeadline(String commodityDeadline) {
        this.commodityDeadline = commodityDeadline;
    }
}
