/*
 * A plain bean holding the popup type, which defaults to 0 when unset.
 */
package com.tools.base.bean;

/**
 * 红包弹窗配置
 */
public class RedPacketInfoBottom {
    // 1=跳转，其他=再弹广告
    private int popupType;

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }
}
