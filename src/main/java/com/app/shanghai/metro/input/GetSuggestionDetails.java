/*
 * Carries one suggestion id string, which the empty constructor leaves null.
 */
package com.app.shanghai.metro.input;

/**
 * Request of 建议详情获取 (travel.suggestion.getSuggestionDetail.get).
 */
public class GetSuggestionDetails {

    public String suggestionId;

    public GetSuggestionDetails() {
    }

    public GetSuggestionDetails(String suggestionId) {
        this.suggestionId = suggestionId;
    }
}
