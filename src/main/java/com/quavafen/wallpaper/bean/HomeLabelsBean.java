/*
 * Holds the label list for one home page; labels stays null until set.
 */
package com.quavafen.wallpaper.bean;

import java.util.List;

/**
 * 首页某一页的标签
 */
public class HomeLabelsBean {
    private List<String> labels;

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
}
