// Stand-in for TakePhoto's TResult (com.jph.takephoto.model); TakePhoto is not served by any registry.
// What a take hands back: the picture.
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
