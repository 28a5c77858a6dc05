/*
 * Shows a maintenance notice. It forces light mode, draws under a translucent status bar, fills
 * the message view from HomeDataModel's maintenance text and sends close-button taps to
 * ClickHandler. Pressing back runs the normal dispatcher and then finishAffinity. That finishes
 * this activity and the ones below it in the task with the same affinity, so back exits instead of
 * returning to an earlier screen.
 */
package com.ralvelin.onlinetiger.Activities.MaintenanceActivity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;

import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import base.BaseActivity;

import app.actions.ClickHandler;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceActivity extends BaseActivity {
    public TextView maintenanceMsgTV;
    public AppCompatButton closeBtn;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // FLAG_TRANSLUCENT_STATUS is passed as both value and
        // mask, so the layout draws behind a see-through status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View findViewById = findViewById(R.id.maintenanceMessageTV);
        // Both lookups throw if their ids are missing from activity_maintenance, so both fields
        // are non-null by the time of the checks below.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(com.tigerma….id.maintenanceMessageTV)");
        this.maintenanceMsgTV = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.maintenanceCloseAppBtn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(com.tigerma…d.maintenanceCloseAppBtn)");
        this.closeBtn = (AppCompatButton) findViewById2;
        TextView textView = this.maintenanceMsgTV;
        if (textView != null) {
            HomeDataModel instance = HomeDataModel.Companion.getInstance();
            // With no HomeDataModel instance the text is set to null, which a TextView shows as
            // empty.
            textView.setText(instance == null ? null : instance.getApp_maintainence_msg());
            AppCompatButton appCompatButton = this.closeBtn;
            if (appCompatButton != null) {
                appCompatButton.setOnClickListener(new ClickHandler(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("closeBtn");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("maintenanceMsgTV");
            throw null;
        }
    }
}
