/*
 * Relabels one row of a BidsActivity when a radio button becomes checked, choosing what to change
 * by a mode fixed at construction. Modes 0 to 10, and any value outside 0 to 12, set the
 * openPannaTV label and its hint to either the close or the open panna strings. Modes 11 and 12
 * instead set the openDigitTV label and the openDigitET hint to the open or close digit strings.
 * Unlike DigitToggleListener it touches no filters, adapters or field contents, and an unchecked
 * event changes nothing. RadioListenerUtils.attachListener creates one per radio button.
 */
package app.bids.listeners;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.games.BidsActivity;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds nothing beyond its two final fields, so the same mode can be attached to several buttons.
 */
public final class PannaToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 12 each have their own case; any other value, e.g. 13 or -1, behaves like the
     * odd modes below 11 and sets the open panna strings.
     */
    public final int mode;
    /**
     * Activity whose label and field views the handler rewrites.
     */
    public final BidsActivity activity;

    /**
     * The switch assigns activity on every path, because case 0 falls through to default, so mode
     * has no effect on construction.
     */
    public PannaToggleListener(final BidsActivity activity, final int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 0:
            default:
                this.activity = activity;
        }
    }

    // Even modes below 11 switch the panna field to close, odd ones to open; 11 and 12 relabel the digit field.
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean value) {
        // Each case repeats the same steps with its own resources, so changing the wording for one
        // mode leaves the others as they are.
        switch (this.mode) {
            case 0:
                final BidsActivity activity = this.activity;
                final int defaultFlag = BidsActivity.DEFAULT_FLAG;
                // Fails fast if the captured activity is null, before any view is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only the button becoming checked acts; the one losing its check in a radio group
                // fires with false and returns.
                if (value) {
                    final TextView openPannaTV = activity.openPannaTV;
                    if (openPannaTV == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    // Although the view is named for the open panna, even modes give it the close
                    // panna label; different modes relabel this same view both ways.
                    openPannaTV.setText(activity.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV2 = activity.openPannaTV;
                    if (openPannaTV2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    // The hint goes on the same TextView as the label just set, not on an input
                    // field.
                    openPannaTV2.setHint(activity.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            // Odd mode: same steps as case 0, with the open panna strings.
            case 1:
                final BidsActivity activity2 = this.activity;
                final int defaultFlag2 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                if (value) {
                    final TextView openPannaTV3 = activity2.openPannaTV;
                    if (openPannaTV3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV3.setText(activity2.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV4 = activity2.openPannaTV;
                    if (openPannaTV4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV4.setHint(activity2.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
            // Mode 2 is even, so it repeats case 0 exactly.
            case 2:
                final BidsActivity activity3 = this.activity;
                final int defaultFlag3 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                if (value) {
                    final TextView openPannaTV5 = activity3.openPannaTV;
                    if (openPannaTV5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV5.setText(activity3.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV6 = activity3.openPannaTV;
                    if (openPannaTV6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV6.setHint(activity3.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            // Mode 3 is odd, so it repeats case 1.
            case 3:
                final BidsActivity activity4 = this.activity;
                final int defaultFlag4 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                if (value) {
                    final TextView openPannaTV7 = activity4.openPannaTV;
                    if (openPannaTV7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV7.setText(activity4.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV8 = activity4.openPannaTV;
                    if (openPannaTV8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV8.setHint(activity4.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
            // Modes 4, 6, 8 and 10 repeat case 0; modes 5, 7 and 9 repeat case 1.
            case 4:
                final BidsActivity activity5 = this.activity;
                final int defaultFlag5 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                if (value) {
                    final TextView openPannaTV9 = activity5.openPannaTV;
                    if (openPannaTV9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV9.setText(activity5.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV10 = activity5.openPannaTV;
                    if (openPannaTV10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV10.setHint(activity5.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            case 5:
                final BidsActivity activity6 = this.activity;
                final int defaultFlag6 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                if (value) {
                    final TextView openPannaTV11 = activity6.openPannaTV;
                    // An unset openPannaTV throws UninitializedPropertyAccessException naming it,
                    // before any label changes.
                    if (openPannaTV11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV11.setText(activity6.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV12 = activity6.openPannaTV;
                    if (openPannaTV12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV12.setHint(activity6.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
            case 6:
                final BidsActivity activity7 = this.activity;
                final int defaultFlag7 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                if (value) {
                    final TextView openPannaTV13 = activity7.openPannaTV;
                    if (openPannaTV13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV13.setText(activity7.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV14 = activity7.openPannaTV;
                    if (openPannaTV14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV14.setHint(activity7.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            case 7:
                final BidsActivity activity8 = this.activity;
                final int defaultFlag8 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                if (value) {
                    final TextView openPannaTV15 = activity8.openPannaTV;
                    if (openPannaTV15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV15.setText(activity8.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV16 = activity8.openPannaTV;
                    if (openPannaTV16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV16.setHint(activity8.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
            case 8:
                final BidsActivity activity9 = this.activity;
                final int defaultFlag9 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                if (value) {
                    final TextView openPannaTV17 = activity9.openPannaTV;
                    if (openPannaTV17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV17.setText(activity9.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV18 = activity9.openPannaTV;
                    if (openPannaTV18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV18.setHint(activity9.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            case 9:
                final BidsActivity activity10 = this.activity;
                final int defaultFlag10 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                if (value) {
                    final TextView openPannaTV19 = activity10.openPannaTV;
                    if (openPannaTV19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV19.setText(activity10.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV20 = activity10.openPannaTV;
                    if (openPannaTV20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV20.setHint(activity10.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
            case 10:
                final BidsActivity activity11 = this.activity;
                final int defaultFlag11 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity11, "this$0");
                if (value) {
                    final TextView openPannaTV21 = activity11.openPannaTV;
                    if (openPannaTV21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV21.setText(activity11.getResources().getString(R.string.close_pana));
                    final TextView openPannaTV22 = activity11.openPannaTV;
                    if (openPannaTV22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV22.setHint(activity11.getResources().getString(R.string.enter_close_pana));
                    return;
                }
                return;
            // Mode 11 works on the digit row instead: label on openDigitTV and hint on the
            // openDigitET input, with the open digit wording.
            case 11:
                final BidsActivity activity12 = this.activity;
                final int defaultFlag12 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity12, "this$0");
                if (value) {
                    final TextView openDigitTV = activity12.openDigitTV;
                    if (openDigitTV == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitTV");
                        throw null;
                    }
                    openDigitTV.setText(activity12.getResources().getString(R.string.open_digit));
                    final AutoCompleteTextView openDigitET = activity12.openDigitET;
                    if (openDigitET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // Only the hint changes; the field's text, length filter and suggestions are
                    // kept, unlike in DigitToggleListener.
                    openDigitET.setHint(activity12.getResources().getString(R.string.enter_open_digit));
                    return;
                }
                return;
            // Mode 12 mirrors mode 11 with the close digit wording.
            case 12:
                final BidsActivity activity13 = this.activity;
                final int defaultFlag13 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity13, "this$0");
                if (value) {
                    final TextView openDigitTV2 = activity13.openDigitTV;
                    if (openDigitTV2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitTV");
                        throw null;
                    }
                    openDigitTV2.setText(activity13.getResources().getString(R.string.close_digit));
                    final AutoCompleteTextView openDigitET2 = activity13.openDigitET;
                    if (openDigitET2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    openDigitET2.setHint(activity13.getResources().getString(R.string.enter_close_digit));
                    return;
                }
                return;
            // Out-of-range modes, such as 13 or -1, fall here and set the open panna strings, like
            // the odd cases.
            default:
                final BidsActivity activity14 = this.activity;
                final int defaultFlag14 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity14, "this$0");
                if (value) {
                    final TextView openPannaTV23 = activity14.openPannaTV;
                    if (openPannaTV23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV23.setText(activity14.getResources().getString(R.string.open_pana));
                    final TextView openPannaTV24 = activity14.openPannaTV;
                    if (openPannaTV24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaTV");
                        throw null;
                    }
                    openPannaTV24.setHint(activity14.getResources().getString(R.string.enter_open_pana));
                    return;
                }
                return;
        }
    }
}
