/*
 * Holds two strings, assigned together by the constructor and replaced one at a time by the
 * setters.
 */
package com.ralvelin.onlinetiger.Models;

import kotlin.jvm.internal.Intrinsics;

/**
 * A game type paired with its rate value, both kept as strings. The constructor and setters reject
 * null.
 */
public final class LanriLiaData {

    private String gameType;

    private String gameRateValue;

    public LanriLiaData(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "gameType");
        Intrinsics.checkNotNullParameter(str2, "gameRateValue");
        // These "" defaults never survive construction, because both fields are overwritten right
        // after the null checks pass.
        this.gameType = "";
        this.gameRateValue = "";
        this.gameType = str;
        this.gameRateValue = str2;
    }

    public final String getGameType() {
        return this.gameType;
    }

    public final String getGameRateValue() {
        return this.gameRateValue;
    }

    /**
     * Both setters report a null as "<set-?>" and accept an empty string.
     */
    public final void setGameType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameType = str;
    }

    public final void setGameRateValue(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.gameRateValue = str;
    }
}
