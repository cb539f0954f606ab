/*
 * Groups five configuration sections into one holder, each kept as a reference to its own entity
 * object with a plain getter and setter. No section is created up front, so each reads null until
 * its setter runs, and callers must check before reading through it.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class ConfigDataEntity {

    /**
     * Accessor names keep this field's underscores, as in getFeature_flags, while the secrets and
     * GrowingIO fields use camelCase names instead.
     */
    private FeatureFlagsConfigEntity feature_flags;

    private ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity;

    private SwitchConfigEntity switch_configs;

    private EnvConfigEntity env_configs;

    private GrowingIOConfigEntity growingIOConfigEntity;

    public FeatureFlagsConfigEntity getFeature_flags() {
        return feature_flags;
    }

    /**
     * Stores the passed reference, not a copy, so later changes to that object show through this
     * holder.
     */
    public void setFeature_flags(FeatureFlagsConfigEntity feature_flags) {
        this.feature_flags = feature_flags;
    }

    public ThirdpartySecretsConfigEntity getThirdpartySecretsConfigEntity() {
        return thirdpartySecretsConfigEntity;
    }

    public void setThirdpartySecretsConfigEntity(ThirdpartySecretsConfigEntity thirdpartySecretsConfigEntity) {
        this.thirdpartySecretsConfigEntity = thirdpartySecretsConfigEntity;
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

    public GrowingIOConfigEntity getGrowingIOConfigEntity() {
        return growingIOConfigEntity;
    }

    public void setGrowingIOConfigEntity(GrowingIOConfigEntity growingIOConfigEntity) {
        this.growingIOConfigEntity = growingIOConfigEntity;
    }
}
