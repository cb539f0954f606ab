package com.cmcc.hbb.android.phone.parents.dagger.module;

import dagger.Module;

/**
 * The root component's module; it provides nothing of its own.
 */
@Module
public class AppModule {
}
