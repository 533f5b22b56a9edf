/*
 * Extends ResponseData with one suggestionId string, which stays null until set.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;

public class SuggestionSaveRes extends ResponseData implements Serializable {
    public String suggestionId;
}
