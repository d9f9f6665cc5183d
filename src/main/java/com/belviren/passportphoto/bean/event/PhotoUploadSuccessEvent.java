/*
 * Plain holder for an upload request. It does not extend Event, so it has no code or payload
 * field.
 */
package com.belviren.passportphoto.bean.event;

import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;

public class PhotoUploadSuccessEvent {

    public YunPhotoUploadRequest yunPhotoUploadRequest;
}
