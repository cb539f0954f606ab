/*
 * Implements EventBus's SubscriberInfoIndex over a static map that nothing fills.
 */
package com.telvavex.hbb.android.common;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscriber index of the common library. Its classes declare no {@code @Subscribe} method
 * (subscribers are the app's screens, listed in MyEventBusIndex), so the index is empty and
 * EventBus finds anything else by reflection.
 */
public class CommonlibEventBusIndex implements SubscriberInfoIndex {

    /**
     * Static and never written here, so every instance answers null for every subscriber class.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
