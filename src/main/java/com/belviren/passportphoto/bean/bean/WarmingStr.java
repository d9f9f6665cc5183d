/*
 * A check result: a pass flag, and a warning title and body to show.
 */
package com.belviren.passportphoto.bean.bean;

import java.io.Serializable;

/**
 * The text fields are empty until set, and isOK defaults to false.
 */
public class WarmingStr implements Serializable {
    public boolean isOK;

    public String warmingTextTitle;

    public String warmingTextContent;

    private static final long serialVersionUID = 50L;
}
