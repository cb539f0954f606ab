/*
 * Plain data holder for a session: a nested NewestExpertEntity plus session_name and title
 * strings, all null until their setters run.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class NewestSessionEntity {

    /**
     * The setter stores the given expert object by reference.
     */
    private NewestExpertEntity expert;
    private String session_name;
    private String title;

    public NewestExpertEntity getExpert() {
        return expert;
    }

    public void setExpert(NewestExpertEntity expert) {
        this.expert = expert;
    }

    public String getSession_name() {
        return session_name;
    }

    public void setSession_name(String session_name) {
        this.session_name = session_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
