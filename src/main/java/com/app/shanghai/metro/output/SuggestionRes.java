/*
 * Carries text fields, a list of image id strings and a list of ReplyModel entries. Both lists
 * stay null until set.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class SuggestionRes extends ResponseData implements Serializable {
    public List<String> imgIdList;
    public String kindId;
    public String navTitle;
    public List<ReplyModel> replyList;
    public String suggestionContent;
    public String suggestionDate;
}
