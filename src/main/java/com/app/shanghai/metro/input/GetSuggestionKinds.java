package com.app.shanghai.metro.input;

/**
 * Request of 获取建议分类列表 (travel.suggestion.getKindList.get). parentKindId is empty for the top-level kinds.
 */
public class GetSuggestionKinds {
    public String parentKindId;

    public GetSuggestionKinds() {
    }

    public GetSuggestionKinds(String parentKindId) {
        this.parentKindId = parentKindId;
    }
}
