/*
 * A java.util.concurrent.Executor with no added methods, giving executors a distinct type.
 */
package com.app.cmandroid.commondata.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor{
}
