/*
 * The no-argument form means a conflict with a null message; the other form sets both, with false
 * meaning an expired login. Neither field changes after construction.
 */
package com.cmcc.hbb.android.phone.common_data.events;

import java.io.Serializable;

/**
 * Posted when the server refuses the token: by default the account logged in elsewhere
 * (conflict), otherwise the login expired.
 */
public class LoginConflictEvent implements Serializable {

    private boolean conflict = true;
    private String message;

    public LoginConflictEvent() {
    }

    public LoginConflictEvent(boolean conflict, String message) {
        this.conflict = conflict;
        this.message = message;
    }

    public boolean isConflict() {
        return conflict;
    }

    public String getMessage() {
        return message;
    }
}
