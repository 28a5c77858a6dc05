/*
 * Carries one game entry as fourteen strings that the constructor and setters keep non-null and
 * that plain getters return unchanged. The constructor takes thirteen of them. time_srt is not a
 * parameter, so it stays "" until setTime_srt is called. No method derives, formats or checks the
 * content of any value.
 */
package com.ralvelin.onlinetiger.Models;

import kotlin.jvm.internal.Intrinsics;

public final class GameData {

    private String game_name;

    private String game_id;

    private String open_time;

    private String close_time;

    private String open_result;

    private String close_result;

    private String msg;

    private String msg_status;

    private String close_duration;

    private String open_duration;

    private String game_name_letter;

    private String game_name_hindi;

    private String time_srt;

    private String web_chart_url;

    /**
     * Each argument goes through checkNotNullParameter, which throws an exception naming the
     * parameter, so a null aborts construction before any field is assigned.
     */
    public GameData(String game_name, String game_id, String open_time, String close_time, String open_result, String close_result, String msg, String msg_status, String close_duration, String open_duration, String game_name_letter, String game_name_hindi, String web_chart_url) {
        Intrinsics.checkNotNullParameter(game_name, "game_name");
        Intrinsics.checkNotNullParameter(game_id, "game_id");
        Intrinsics.checkNotNullParameter(open_time, "open_time");
        Intrinsics.checkNotNullParameter(close_time, "close_time");
        Intrinsics.checkNotNullParameter(open_result, "open_result");
        Intrinsics.checkNotNullParameter(close_result, "close_result");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(msg_status, "msg_status");
        Intrinsics.checkNotNullParameter(close_duration, "close_duration");
        Intrinsics.checkNotNullParameter(open_duration, "open_duration");
        Intrinsics.checkNotNullParameter(game_name_letter, "game_name_letter");
        Intrinsics.checkNotNullParameter(game_name_hindi, "game_name_hindi");
        Intrinsics.checkNotNullParameter(web_chart_url, "web_chart_url");
        // Of these "" defaults only time_srt survives construction, since every other field is
        // overwritten by its argument below.
        this.game_name = "";
        this.game_id = "";
        this.open_time = "";
        this.close_time = "";
        this.open_result = "";
        this.close_result = "";
        this.msg = "";
        this.msg_status = "";
        this.close_duration = "";
        this.open_duration = "";
        this.game_name_letter = "";
        this.game_name_hindi = "";
        this.time_srt = "";
        this.web_chart_url = "";
        this.game_name = game_name;
        this.game_id = game_id;
        this.open_time = open_time;
        this.close_time = close_time;
        this.open_result = open_result;
        this.close_result = close_result;
        this.msg = msg;
        this.msg_status = msg_status;
        this.close_duration = close_duration;
        this.open_duration = open_duration;
        this.game_name_letter = game_name_letter;
        this.game_name_hindi = game_name_hindi;
        this.web_chart_url = web_chart_url;
    }

    public final String getClose_duration() {
        return this.close_duration;
    }

    public final String getClose_result() {
        return this.close_result;
    }

    public final String getClose_time() {
        return this.close_time;
    }

    public final String getGame_id() {
        return this.game_id;
    }

    public final String getGame_name() {
        return this.game_name;
    }

    public final String getGame_name_hindi() {
        return this.game_name_hindi;
    }

    public final String getGame_name_letter() {
        return this.game_name_letter;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getMsg_status() {
        return this.msg_status;
    }

    public final String getOpen_duration() {
        return this.open_duration;
    }

    public final String getOpen_result() {
        return this.open_result;
    }

    public final String getOpen_time() {
        return this.open_time;
    }

    /**
     * For an object built only through the constructor this returns "", because time_srt has no
     * constructor parameter.
     */
    public final String getTime_srt() {
        return this.time_srt;
    }

    /**
     * Returned exactly as it was given; nothing in this class checks that it is a well-formed
     * address.
     */
    public final String getWeb_chart_url() {
        return this.web_chart_url;
    }

    /**
     * Every setter rejects null the same way, reporting the parameter as "<set-?>", while an empty
     * string is accepted, so clearing a value means passing "".
     */
    public final void setClose_duration(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.close_duration = str;
    }

    public final void setClose_result(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.close_result = str;
    }

    public final void setClose_time(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.close_time = str;
    }

    public final void setGame_id(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.game_id = str;
    }

    public final void setGame_name(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.game_name = str;
    }

    public final void setGame_name_hindi(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.game_name_hindi = str;
    }

    public final void setGame_name_letter(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.game_name_letter = str;
    }

    public final void setMsg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.msg = str;
    }

    public final void setMsg_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.msg_status = str;
    }

    public final void setOpen_duration(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.open_duration = str;
    }

    public final void setOpen_result(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.open_result = str;
    }

    public final void setOpen_time(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.open_time = str;
    }

    public final void setTime_srt(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.time_srt = str;
    }

    public final void setWeb_chart_url(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.web_chart_url = str;
    }
}
