/*
 * Declares no fields, so an instance carries no flag values.
 */
package com.app.cmandroid.envconfigs.entity;

public class FeatureFlagsConfigEntity {
}
