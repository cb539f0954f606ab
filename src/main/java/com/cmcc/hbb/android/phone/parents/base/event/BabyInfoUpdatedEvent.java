/*
 * Event object holding a StudentEntity in a public, mutable field.
 */
package com.cmcc.hbb.android.phone.parents.base.event;

import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;

public class BabyInfoUpdatedEvent{
    public StudentEntity mEntity;
}
