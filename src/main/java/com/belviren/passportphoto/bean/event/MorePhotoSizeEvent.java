/*
 * Event carrying goods for photo sizes in two forms, a flat list and lists grouped by string key,
 * plus a category name.
 */
package com.belviren.passportphoto.bean.event;

import com.belviren.passportphoto.bean.bean.Goods;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MorePhotoSizeEvent extends Event implements Serializable {
    private static final long serialVersionUID = 62L;

    /**
     * RESULT and PUSH reuse the values 100 and 101, which also appear as codes elsewhere.
     */
    public static final int RESULT = 100;
    public static final int PUSH = 101;

    public List<Goods> mGoodsBeanList;
    public Map<String, List<Goods>> goodsBeanListMap;
    public String categoryName;
}
