/*
 * Holds the page number and page size as ints, so a request built with the empty constructor
 * carries page 0 and size 0 rather than null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 获取用户建议列表 (travel.suggestion.getMySuggestionList.get).
 */
public class GetMySuggestionList {

    public int pageNo;
    public int pageSize;

    public GetMySuggestionList() {
    }

    public GetMySuggestionList(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
