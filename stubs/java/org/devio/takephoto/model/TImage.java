package org.devio.takephoto.model;

import java.io.Serializable;

/**
 * Stand-in for TakePhoto's TImage: a picked or taken picture, by its file path. Travels in an
 * Intent as a Serializable list under "images".
 */
public class TImage implements Serializable {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
