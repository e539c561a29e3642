// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia), which no Maven registry serves:
// one chosen picture, as the file the app reads (the cropped and compressed copy).
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
