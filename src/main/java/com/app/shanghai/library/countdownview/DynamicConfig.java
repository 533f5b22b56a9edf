/*
 * An immutable set of display options made through the nested Builder. The Builder starts with
 * minutes and seconds shown and all four margins at 0. build copies the builder's current values,
 * so the builder can be changed and built again without touching earlier configs.
 * CountdownViewNormal.dynamicShow reads all six getters.
 */
package com.app.shanghai.library.countdownview;

/**
 * Which time units a countdown view shows, and the margins around the unit suffixes.
 */
public class DynamicConfig {
    private final boolean showMinute;
    private final boolean showSecond;
    private final int suffixMinuteLeftMargin;
    private final int suffixMinuteRightMargin;
    private final int suffixSecondLeftMargin;
    private final int suffixSecondRightMargin;

    /**
     * Private, so instances come only from Builder.build.
     */
    private DynamicConfig(Builder b) {
        showMinute = b.showMinute;
        showSecond = b.showSecond;
        suffixMinuteLeftMargin = b.suffixMinuteLeftMargin;
        suffixMinuteRightMargin = b.suffixMinuteRightMargin;
        suffixSecondLeftMargin = b.suffixSecondLeftMargin;
        suffixSecondRightMargin = b.suffixSecondRightMargin;
    }

    public boolean isShowMinute() { return showMinute; }

    public boolean isShowSecond() { return showSecond; }

    public int getSuffixMinuteLeftMargin() { return suffixMinuteLeftMargin; }

    public int getSuffixMinuteRightMargin() { return suffixMinuteRightMargin; }

    public int getSuffixSecondLeftMargin() { return suffixSecondLeftMargin; }

    public int getSuffixSecondRightMargin() { return suffixSecondRightMargin; }

    /**
     * Every setter returns the same builder, so calls can be chained before build.
     */
    public static class Builder {
        /**
         * Hiding both units still draws minutes in CountdownViewNormal, which rounds them up when
         * seconds are hidden.
         */
        private boolean showMinute = true;
        private boolean showSecond = true;
        private int suffixMinuteLeftMargin;
        private int suffixMinuteRightMargin;
        private int suffixSecondLeftMargin;
        private int suffixSecondRightMargin;

        public Builder setShowMinute(boolean show) { showMinute = show; return this; }

        public Builder setShowSecond(boolean show) { showSecond = show; return this; }

        /**
         * Given in pixels by name; CountdownViewNormal only checks whether each margin is
         * positive.
         */
        public Builder setSuffixMinuteLeftMargin(int px) { suffixMinuteLeftMargin = px; return this; }

        public Builder setSuffixMinuteRightMargin(int px) { suffixMinuteRightMargin = px; return this; }

        public Builder setSuffixSecondLeftMargin(int px) { suffixSecondLeftMargin = px; return this; }

        public Builder setSuffixSecondRightMargin(int px) { suffixSecondRightMargin = px; return this; }

        /**
         * Copies the fields at call time; later setter calls do not change this config.
         */
        public DynamicConfig build() { return new DynamicConfig(this); }
    }
}
