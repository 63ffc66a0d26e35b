// Stand-in for the background-drawable library's DrawableCreator (not served): only the Builder setters the app calls;
// build() returns a plain GradientDrawable with them applied.
package com.noober.background.drawable;

import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public GradientDrawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (solidColor != null) drawable.setColor(solidColor);
            return drawable;
        }
    }
}
