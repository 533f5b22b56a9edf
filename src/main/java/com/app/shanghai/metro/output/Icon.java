package com.app.shanghai.metro.output;

import java.io.Serializable;

public class Icon implements Serializable {
    public String iconTitle;
    public String iconUrl;
    /** "native": clickUrl is a shortcut id (NavigateManager.startShortcutEntranceAct); else a page address. */
    public String clickType;
    public String clickUrl;
}
