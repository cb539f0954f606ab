/*
 * Holds the configuration for one switchable feature: a display label, a visibility flag kept as
 * text, and a nested strategy with a numeric plan, a prompt and a redirect target. Every module
 * entity in the dynamic config uses it as the value type for each of its feature fields, so one
 * shape describes all features.
 */
package com.app.cmandroid.envconfigs.dynamicconfig;

public class DynamicConfigFeatureEntity {

    /**
     * label : 添加行为评分
     * viewable : true
     * strategy : {"plan":0,"prompt":"无权限的行为","redirect_to":""}
     */

    private String label;
    /**
     * Kept as a String, not a boolean, matching the quoted "true" in the sample; callers must
     * compare the text, and null means nothing ever assigned it.
     */
    private String viewable;
    private StrategyEntity strategy;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getViewable() {
        return viewable;
    }

    public void setViewable(String viewable) {
        this.viewable = viewable;
    }

    public StrategyEntity getStrategy() {
        return strategy;
    }

    public void setStrategy(StrategyEntity strategy) {
        this.strategy = strategy;
    }

    @Override
    public String toString() {
        return "DynamicConfigFeatureEntity{" +
                "label='" + label + '\'' +
                ", viewable='" + viewable + '\'' +
                ", strategy=" + strategy +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance; plan is a primitive int and
     * reads 0 when never set, while prompt and redirect_to read null.
     */
    public static class StrategyEntity {
        /**
         * plan : 0
         * prompt : 无权限的行为
         * redirect_to :
         */

        private int plan;
        private String prompt;
        private String redirect_to;

        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getRedirect_to() {
            return redirect_to;
        }

        public void setRedirect_to(String redirect_to) {
            this.redirect_to = redirect_to;
        }

        @Override
        public String toString() {
            return "StrategyEntity{" +
                    "plan=" + plan +
                    ", prompt='" + prompt + '\'' +
                    ", redirect_to='" + redirect_to + '\'' +
                    '}';
        }
    }
}
