/*
 * Holds a list of GameData and one chart address string, together the shape that a JSON response
 * is read into.
 */
package com.ralvelin.onlinetiger.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson maps the "result" array to gameDataList and "web_starline_chart_url" to starlineChartUrl. The
 * Java field names can change, but the annotation values cannot.
 */
public final class GameDataList {
    @SerializedName("result")
    private List<GameData> gameDataList;

    @SerializedName("web_starline_chart_url")
    private String starlineChartUrl;

    /**
     * Gson finds no no-argument constructor here, so when it builds this object it skips this
     * constructor and its null checks; a key missing from the JSON then leaves its field null.
     */
    public GameDataList(List<GameData> list, String str) {
        Intrinsics.checkNotNullParameter(list, "gameDataList");
        Intrinsics.checkNotNullParameter(str, "url");
        this.gameDataList = list;
        // The "" default is overwritten at once by the non-null argument.
        this.starlineChartUrl = "";
        this.starlineChartUrl = str;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change this object.
     */
    public final List<GameData> getGameDataList() {
        return this.gameDataList;
    }

    public final String getStarlineChartUrl() {
        return this.starlineChartUrl;
    }

    public final void setGameDataList(List<GameData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.gameDataList = list;
    }

    public final void setStarlineChartUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.starlineChartUrl = str;
    }
}
