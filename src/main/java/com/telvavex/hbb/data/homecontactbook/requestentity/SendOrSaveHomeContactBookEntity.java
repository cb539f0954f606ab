/*
 * Pairs card_content strings with students strings for one send-or-save request.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import java.util.List;

public class SendOrSaveHomeContactBookEntity {
    private List<String> card_content;
    private List<String> students;

    public List<String> getCard_content() {
        return card_content;
    }

    /**
     * Both setters keep the caller's list by reference, making no copy and no null check.
     */
    public void setCard_content(List<String> card_content) {
        this.card_content = card_content;
    }

    public List<String> getStudents() {
        return students;
    }

    public void setStudents(List<String> students) {
        this.students = students;
    }
}
