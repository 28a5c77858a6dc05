package com.ralvelin.onlinetiger.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson maps the "result" array to gameDataList and "web_starline_chart_url" to resultChartUrl. The
 * Java field names can change, but the annotation values cannot.
 */
public final class GameDataList {
    @SerializedName("result")
    private List<GameData> gameDataList;

    @SerializedName("web_starline_chart_url")
    private String resultChartUrl;

    public GameDataList(List<GameData> list, String str) {
        Intrinsics.checkNotNullParameter(list, "gameDataList");
        Intrinsics.checkNotNullParameter(str, "url");
        // The list is kept by reference, so later changes made through the caller's list show up
        // here.
        this.gameDataList = list;
        // Overwritten on the next line by the checked argument.
        this.resultChartUrl = "";
        this.resultChartUrl = str;
    }

    public final List<GameData> getGameDataList() {
        return this.gameDataList;
    }

    public final String getResultChartUrl() {
        return this.resultChartUrl;
    }

    public final void setGameDataList(List<GameData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.gameDataList = list;
    }

    public final void setResultChartUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.resultChartUrl = str;
    }
}
