/*
 * Immutable picker settings made through the nested Builder. The private constructor copies the
 * title and background flag once, so changing the builder afterwards does not affect a config
 * already built.
 */
package com.alvivio.ken.pickcitymodule.citywheel;

/**
 * 城市选择器的配置：标题、是否显示半透明背景
 */
public class CityConfig {

    private final String title;
    private final boolean showBackground;

    private CityConfig(Builder builder) {
        this.title = builder.title;
        this.showBackground = builder.showBackground;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public static class Builder {
        /**
         * These defaults apply when a setter is not called; CityPickerView also builds a default
         * config when none was set.
         */
        private String title = "选择地区";
        private boolean showBackground = true;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder showBackground(boolean showBackground) {
            this.showBackground = showBackground;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
