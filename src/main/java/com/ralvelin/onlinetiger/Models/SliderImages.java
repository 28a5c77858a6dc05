/*
 * Pairs an image id with a slider image string, both non-null whenever they are set through the
 * constructor or setters; nothing here checks their contents.
 */
package com.ralvelin.onlinetiger.Models;

import kotlin.jvm.internal.Intrinsics;

public final class SliderImages {

    private String image_id;

    private String slider_image;

    /**
     * A null argument throws before any field is assigned; otherwise the "" defaults are
     * immediately replaced by the arguments.
     */
    public SliderImages(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "image_id");
        Intrinsics.checkNotNullParameter(str2, "slider_image");
        this.image_id = "";
        this.slider_image = "";
        this.image_id = str;
        this.slider_image = str2;
    }

    public final String getImage_id() {
        return this.image_id;
    }

    public final String getSlider_image() {
        return this.slider_image;
    }

    public final void setImage_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.image_id = str;
    }

    public final void setSlider_image(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.slider_image = str;
    }
}
