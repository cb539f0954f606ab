/*
 * Bundles three configuration sections: feature flags, switch settings and environment endpoints.
 * Each section is a separate object set through its own setter, and any of them may be null, so
 * readers should check a section before calling into it.
 */
package com.app.cmandroid.envconfigs.entity;

public class ConfigDataEntity {
    private FeatureFlagsConfigEntity feature_flags;
    private SwitchConfigEntity switch_configs;
    private EnvConfigEntity env_configs;

    public FeatureFlagsConfigEntity getFeature_flags() {
        return feature_flags;
    }

    public void setFeature_flags(FeatureFlagsConfigEntity feature_flags) {
        this.feature_flags = feature_flags;
    }

    public SwitchConfigEntity getSwitch_configs() {
        return switch_configs;
    }

    public void setSwitch_configs(SwitchConfigEntity switch_configs) {
        this.switch_configs = switch_configs;
    }

    public EnvConfigEntity getEnv_configs() {
        return env_configs;
    }

    public void setEnv_configs(EnvConfigEntity env_configs) {
        this.env_configs = env_configs;
    }
}
