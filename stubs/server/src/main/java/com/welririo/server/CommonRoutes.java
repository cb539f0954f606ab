// School server stand-in (stubs/server): the endpoints of part "common" (its helper fills them in).
package com.welririo.server;

/** Endpoints that the jobs of part "common" call. */
final class CommonRoutes {

    private CommonRoutes() {
    }

    /**
     * Registers no endpoints in this stub.
     */
    static void register(Router router, State state) {
    }
}
