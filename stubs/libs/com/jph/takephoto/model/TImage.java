// Stand-in for TakePhoto's TImage (com.jph.takephoto.model); TakePhoto is not served by any registry.
// A picture that was taken: its file, and the file of its compressed copy (null when not compressed).
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
