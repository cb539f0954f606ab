/*
 * Extends Executor without adding methods, so it offers only execute(Runnable).
 */
package com.cmcc.hbb.android.phone.common_data.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor{
}
