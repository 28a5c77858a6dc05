package com.ralvelin.onlinetiger.Models;

import kotlin.jvm.internal.Intrinsics;

/**
 * A game id paired with its rate value, both kept as strings. The constructor and setters reject
 * null.
 */
public final class LanriLiaData {

    private String gameId;

    private String gameRateValue;

    public LanriLiaData(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gameId");
        Intrinsics.checkNotNullParameter(str2, "gameRateValue");
        // These "" defaults are replaced at once by the checked arguments.
        this.gameId = "";
        this.gameRateValue = "";
        this.gameId = str;
        this.gameRateValue = str2;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGameRateValue() {
        return this.gameRateValue;
    }

    public final void setGameId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameId = str;
    }

    public final void setGameRateValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameRateValue = str;
    }
}
