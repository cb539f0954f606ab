// Stand-in for AndPermission's go-on-or-stop handle given to a rationale (see AndPermission).
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}
