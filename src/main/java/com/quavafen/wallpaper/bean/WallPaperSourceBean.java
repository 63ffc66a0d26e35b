/*
 * Outer holder for RecordsBean, a wallpaper record with an id and a title.
 */
package com.quavafen.wallpaper.bean;

/**
 * 壁纸数据
 */
public class WallPaperSourceBean {

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class RecordsBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
