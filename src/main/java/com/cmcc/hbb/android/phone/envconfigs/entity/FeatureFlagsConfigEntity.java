/*
 * Declares no fields or methods, so instances carry no values.
 */
package com.cmcc.hbb.android.phone.envconfigs.entity;

public class FeatureFlagsConfigEntity {
}
