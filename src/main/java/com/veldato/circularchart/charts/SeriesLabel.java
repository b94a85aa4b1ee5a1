/*
 * Describes a label as its text plus a background and a text colour, fixed once built. Only the
 * nested Builder can create one, and it starts from default colours that the setters replace.
 */
package com.veldato.circularchart.charts;

/**
 * A text shown in a small coloured box at the moving end of a series' arc.
 */
public class SeriesLabel {
    private final String text;
    private final int colorBack;
    private final int colorText;

    /**
     * Copies the builder's values, so changing the builder later does not alter a label already
     * built.
     */
    private SeriesLabel(Builder builder) {
        text = builder.text;
        colorBack = builder.colorBack;
        colorText = builder.colorText;
    }

    public String getText() {
        return text;
    }

    public int getColorBack() {
        return colorBack;
    }

    public int getColorText() {
        return colorText;
    }

    public static class Builder {
        private final String text;
        /**
         * These are ARGB ints: fully opaque black behind fully opaque white text, used unless a
         * setter replaces them.
         */
        private int colorBack = 0xFF000000;
        private int colorText = 0xFFFFFFFF;

        public Builder(String text) {
            this.text = text;
        }

        public Builder setColorBack(int color) {
            colorBack = color;
            return this;
        }

        public Builder setColorText(int color) {
            colorText = color;
            return this;
        }

        public SeriesLabel build() {
            return new SeriesLabel(this);
        }
    }
}
