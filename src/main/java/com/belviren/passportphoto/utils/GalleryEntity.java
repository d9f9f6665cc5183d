/*
 * A mutable holder for one gallery item: the loader sets the id, file path and size, and only the
 * path is read back.
 */
package com.belviren.passportphoto.utils;

public class GalleryEntity {

    private int id;
    private String path;
    private int size;

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }
}
