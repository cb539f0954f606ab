/*
 * Fieldless class whose instances carry nothing beyond their type.
 */
package com.cmcc.hbb.android.phone.parents.base.event;

public class ParentInfoUpdatedEvent {
}
