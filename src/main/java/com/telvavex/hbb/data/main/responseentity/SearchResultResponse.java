/*
 * The whole search reply: a status code and an error message beside the results list and a total.
 */
package com.telvavex.hbb.data.main.responseentity;

import java.util.List;

public class SearchResultResponse {
    /**
     * Kept as a string, so a code check needs equals rather than ==.
     */
    private String return_code;
    private String error_msg;
    /**
     * Stored apart from total, so the list's size and total need not agree.
     */
    private List<SearchResultEntity> data;
    private int total;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public List<SearchResultEntity> getData() {
        return data;
    }

    public void setData(List<SearchResultEntity> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
