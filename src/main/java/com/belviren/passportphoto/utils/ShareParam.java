package com.belviren.passportphoto.utils;

/**
 * What is shared: a title, a slogan, a link and the path of a logo image.
 */
public class ShareParam {
    public String title;
    public String slogan;
    public String url;
    public String logo;
}
