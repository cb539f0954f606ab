package com.app.domain.executor;

import rx.Scheduler;

/**
 * Thread abstraction created to change the execution context from any thread to any other thread.
 */
public interface PostExecutionThread {
  /**
   * Scheduler that subscribers are observed on after the work finishes.
   */
  Scheduler getScheduler();
}
