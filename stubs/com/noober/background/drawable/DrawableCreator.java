// Stand-in for BackgroundLibrary (com.noober.background), not served by Maven Central:
// builds a shape drawable (solid colour, stroke, corner radius) in code.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL),
        Line(GradientDrawable.LINE), Ring(GradientDrawable.RING);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public static class Builder {
        private Shape shape = Shape.Rectangle;
        private Integer solidColor;
        private float strokeWidth = -1;
        private int strokeColor;
        private float dashWidth;
        private float dashGap;
        private Float cornersRadius;
        private float[] corners;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeDashWidth(float dashWidth) {
            this.dashWidth = dashWidth;
            return this;
        }

        public Builder setStrokeDashGap(float dashGap) {
            this.dashGap = dashGap;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            return this;
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.corners = new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth >= 0) {
                drawable.setStroke((int) strokeWidth, strokeColor, dashWidth, dashGap);
            }
            if (corners != null) {
                drawable.setCornerRadii(corners);
            } else if (cornersRadius != null) {
                drawable.setCornerRadius(cornersRadius);
            }
            return drawable;
        }
    }
}
