// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType), which no Maven registry
// serves: the kind of media a selection asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
