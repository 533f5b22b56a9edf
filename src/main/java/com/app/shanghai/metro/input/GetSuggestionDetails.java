package com.app.shanghai.metro.input;

/**
 * Request of 建议详情获取.
 */
public class GetSuggestionDetails {

    public String suggestionId;

    public GetSuggestionDetails() {
    }

    public GetSuggestionDetails(String suggestionId) {
        this.suggestionId = suggestionId;
    }
}
