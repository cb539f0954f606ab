/*
 * Request body of a search: the keyword, a label type that narrows it, and the page to fetch.
 */
package com.telvavex.hbb.data.main.requestentity;

public class SearchParam {
    private String search_keyword;
    private String label_type;
    /**
     * Primitive int, so an unset page reads as 0 and is never null.
     */
    private int current_page;

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }
}
