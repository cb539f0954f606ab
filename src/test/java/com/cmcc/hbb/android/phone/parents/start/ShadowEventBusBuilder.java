/*
 * Replaces EventBusBuilder.installDefaultEventBus under Robolectric. The real builder builds the
 * bus, and the bus is written straight into EventBus's static default slot, so no check for an
 * existing default runs.
 */
package com.cmcc.hbb.android.phone.parents.start;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a phone each start of the app is a new process with no default event bus yet; under
 * Robolectric every test starts the application again in one JVM, so the bus that an earlier
 * start installed is replaced instead of refused.
 */
@Implements(EventBusBuilder.class)
public class ShadowEventBusBuilder {
    /**
     * Robolectric fills this with the builder the call was made on, so that builder's settings
     * reach build().
     */
    @RealObject
    private EventBusBuilder realBuilder;

    @Implementation
    public EventBus installDefaultEventBus() {
        EventBus eventBus = realBuilder.build();
        // The name must match EventBus's own static field, because EventBus.getDefault() hands out
        // whatever that field holds.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", eventBus);
        return eventBus;
    }
}
