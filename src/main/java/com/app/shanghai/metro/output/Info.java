/*
 * One information item: its image, title, link URL, and short title and content texts.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Info implements Serializable {
    public String imageUrl;
    public String infoTitle;
    public String infoUrl;
    public String tinyContent;
    public String tinyTitle;
    public String titleContent;
}
