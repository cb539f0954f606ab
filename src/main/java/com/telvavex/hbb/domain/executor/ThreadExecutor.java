package com.telvavex.hbb.domain.executor;

import java.util.concurrent.Executor;

/**
 * 执行请求线程。
 *
 * @see java.util.concurrent.Executor
 */
public interface ThreadExecutor extends Executor {
}
