/*
 * Pairs a remote image URL with a local file path.
 */
package com.belviren.passportphoto.bean.bean;

public class H5DownloadImg {
    public String imageUrl ;
    public String imagePath;
}
