/*
 * Wraps the list of SliderImages that Gson reads from the JSON key "sliderdata", and the
 * annotation value, not the field name, must match the response.
 */
package com.ralvelin.onlinetiger.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SliderItemsLsit {
    @SerializedName("sliderdata")
    private List<SliderImages> sliderImagesList;

    public SliderItemsLsit(List<SliderImages> list) {
        Intrinsics.checkNotNullParameter(list, "sliderImagesList");
        this.sliderImagesList = list;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<SliderImages> getSliderImagesList() {
        return this.sliderImagesList;
    }

    public final void setSliderImagesList(List<SliderImages> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.sliderImagesList = list;
    }
}
