/*
 * Describes one switchable feature: a label, a viewable value kept as text, and a nested strategy
 * that carries a numeric plan, a prompt and a redirect target. The module classes hold one of
 * these per feature. A caller fetches the feature object and then its strategy. Either may be
 * null, since nothing is created by default.
 */
package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig;

public class DynamicConfigFeatureEntity {
    private String label;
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

    public static class StrategyEntity{
        /**
         * Plan is a primitive int, so it reads 0 when never set, and a real 0 cannot be told apart
         * from an absent value.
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

    @Override
    public String toString() {
        // Strategy is printed through its own toString; an unset strategy prints as the word null
        // instead of failing.
        return "DynamicConfigFeatureEntity{" +
                "label='" + label + '\'' +
                ", viewable='" + viewable + '\'' +
                ", strategy=" + strategy +
                '}';
    }
}
