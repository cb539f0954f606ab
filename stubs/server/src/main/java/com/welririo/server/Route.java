// School server stand-in (stubs/server): one endpoint.
package com.welririo.server;

/** Answers one endpoint from the request and the server's state. */
public interface Route {
    Response handle(Request request) throws Refusal;
}
