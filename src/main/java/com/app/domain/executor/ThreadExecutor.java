package com.app.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor implementation can be based on different frameworks or techniques of asynchronous
 * execution.
 */
public interface ThreadExecutor extends Executor {}
