// School server stand-in (stubs/server): which route answers which request.
package com.welririo.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes by method and exact path ("POST /sb/login"), or by the folder of a route that ends in
 * "/" ("GET /files/" answers "GET /files/a.mp4"); an unknown endpoint gets a 404 envelope and a
 * refusal gets the error envelope.
 */
public final class Router {

    private final Map<String, Route> routes = new HashMap<>();

    public void add(String method, String path, Route route) {
        routes.put(method.toUpperCase() + " " + path, route);
    }

    public Response dispatch(Request request) {
        Route route = routes.get(request.method().toUpperCase() + " " + request.path());
        if (route == null) {
            route = routes.get(request.method().toUpperCase() + " " + request.path().substring(0, request.path().lastIndexOf('/') + 1));
        }
        if (route == null) {
            return Response.notFound(request.path());
        }
        try {
            return route.handle(request);
        } catch (Refusal refusal) {
            return Response.error(refusal.errorCode, refusal.getMessage());
        }
    }
}
