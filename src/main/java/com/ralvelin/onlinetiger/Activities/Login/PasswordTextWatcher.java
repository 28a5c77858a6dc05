/*
 * Implements TextWatcher with callbacks that only reject a null argument, so attaching it to the
 * login password field leaves the text and all state untouched.
 */
package com.ralvelin.onlinetiger.Activities.Login;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each callback throws, naming the parameter "s", when its text argument is null, and does
        // nothing else.
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
    }
}
