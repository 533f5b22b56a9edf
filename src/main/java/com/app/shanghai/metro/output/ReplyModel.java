/*
 * Serializable holder of one replyContent string, which is null by default.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class ReplyModel implements Serializable {
    public String replyContent;
}
