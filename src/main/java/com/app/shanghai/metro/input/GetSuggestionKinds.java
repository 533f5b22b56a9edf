package com.app.shanghai.metro.input;

/**
 * Request of 获取建议分类列表 (travel.suggestion.getKindList.get). It carries no parameters.
 */
public class GetSuggestionKinds {
}
