/*
 * Photo-check event holding a list of quality-check result strings. Its constructor sets the code
 * after the implicit call to Event().
 */
package com.belviren.passportphoto.bean.event;

import java.io.Serializable;
import java.util.List;

public class PhotoEvent extends Event implements Serializable {
    private static final long serialVersionUID = 66L;
    public static final int NO_CHECK_FACE = 1;
    public static final int ALL_IS_OK = 2;
    public static final int QUALITY_CHECK_RESULT = 100;

    public List<String> qualityCheckResult;

    public PhotoEvent(int event) {
        this.event = event;
    }
}
