// School server stand-in (stubs/server): the endpoints of part "start" (its helper fills them in).
package com.welririo.server;

/** Endpoints that the jobs of part "start" call. */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(Router router, State state) {
    }
}
