package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Icon implements Serializable {
    public String iconTitle;
    public String iconUrl;
}
