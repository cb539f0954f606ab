// School server stand-in (stubs/server): a request the server turns down.
package com.welririo.server;

/** Thrown by a route to answer with the error envelope. */
public final class Refusal extends Exception {

    /** Token unknown or not matching the user (NetResReqControll posts a LoginConflictEvent). */
    public static final int TOKEN_INVALID = 10100002;
    /** No token was sent: nobody is signed in (no code that ends a session). */
    public static final int NOT_SIGNED_IN = 10100004;
    /** Wrong account or password (AuthRepoImpl turns it into a LoginException). */
    public static final int LOGIN_FAILED = 10100005;
    /** A parameter the endpoint needs is missing or wrong. */
    public static final int BAD_PARAMETER = 10000001;
    /** The thing asked for does not exist. */
    public static final int NOT_FOUND = 10000004;

    public final int errorCode;

    public Refusal(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
