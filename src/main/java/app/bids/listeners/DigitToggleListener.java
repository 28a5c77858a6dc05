/*
 * Rebuilds the two input rows of a BidsActivity when a radio button becomes checked, for bids made
 * of one digit and one three-character panna. Mode 0 labels the first row as the open digit and
 * the second as the close panna; any other mode swaps to close digit and open panna. In both modes
 * the digit field gets a one-character limit and the activity's suggestionAdapter, the panna field
 * a three-character limit and the adapter passed in, and both fields are emptied. The same four
 * view fields serve either layout, so only labels and hints tell the modes apart, and an unchecked
 * event changes nothing.
 */
package app.bids.listeners;

import android.text.InputFilter;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ralvelin.onlinetiger.Activities.games.BidsActivity;
import com.ralvelin.onlinetiger.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds nothing beyond what the constructor sets; every change lands on the activity's views, so
 * one instance can be attached per radio button.
 */
public final class DigitToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Suggestion list for the second field; it is attached in both modes, so in the non-zero mode
     * it backs the open panna entry.
     */
    public final ArrayAdapter closePanaArrayAdapter;
    public final BidsActivity activity;
    /**
     * Compared only with 0; every other value, negative included, takes the default branch.
     */
    public final int mode;

    /**
     * Nothing is checked here; a null activity or adapter is only caught at the first checked
     * event, by the parameter checks inside the handler.
     */
    public DigitToggleListener(final BidsActivity activity, final ArrayAdapter closePanaArrayAdapter, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.closePanaArrayAdapter = closePanaArrayAdapter;
    }

    // Mode 0 sets up open digit with close panna, any other mode close digit with open panna; both reset the inputs.
    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean value) {
        switch ( this.mode) {
            case 0:
                final BidsActivity activity = this.activity;
                final ArrayAdapter closePanaArrayAdapter = this.closePanaArrayAdapter;
                final int defaultFlag = BidsActivity.DEFAULT_FLAG;
                // Fails fast if either captured reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(closePanaArrayAdapter, "$closePanaArrayAdapter");
                // Only the newly checked button acts; when a radio group switches, the button
                // losing its check fires with false and returns, so the fields keep the layout the
                // new button sets.
                if (value) {
                    final TextView openDigitTV = activity.openDigitTV;
                    if (openDigitTV == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitTV");
                        throw null;
                    }
                    // Each view field is read fresh and checked before use; an unset one throws
                    // UninitializedPropertyAccessException naming it, leaving the views changed so
                    // far as they are.
                    openDigitTV.setText(activity.getResources().getString(R.string.open_digit));
                    final AutoCompleteTextView openDigitET = activity.openDigitET;
                    if (openDigitET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    openDigitET.setHint(activity.getResources().getString(R.string.enter_open_digit));
                    final TextView closePannaTV = activity.closePannaTV;
                    if (closePannaTV == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaTV");
                        throw null;
                    }
                    closePannaTV.setText(activity.getResources().getString(R.string.close_pana));
                    final AutoCompleteTextView closePannaET = activity.closePannaET;
                    if (closePannaET == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET.setHint(activity.getResources().getString(R.string.enter_close_pana));
                    final AutoCompleteTextView openDigitET2 = activity.openDigitET;
                    if (openDigitET2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // setFilters replaces any filters the field had. LengthFilter(1) keeps at most
                    // one character, e.g. pasting "47" leaves "4"; the panna field below allows
                    // three, so "1234" keeps "123".
                    openDigitET2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
                    final AutoCompleteTextView closePannaET2 = activity.closePannaET;
                    if (closePannaET2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
                    final AutoCompleteTextView openDigitET3 = activity.openDigitET;
                    if (openDigitET3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // If suggestionAdapter is unset, the exception names openDigitArrayAdapter
                    // rather than the field read here.
                    final ArrayAdapter openDigitArrayAdapter = activity.suggestionAdapter;
                    if (openDigitArrayAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitArrayAdapter");
                        throw null;
                    }
                    openDigitET3.setAdapter(openDigitArrayAdapter);
                    final AutoCompleteTextView closePannaET3 = activity.closePannaET;
                    if (closePannaET3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    // The second field gets the adapter passed to the constructor, not one read
                    // from the activity.
                    closePannaET3.setAdapter(closePanaArrayAdapter);
                    final AutoCompleteTextView autoCompleteTextView = activity.openDigitET;
                    if (autoCompleteTextView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // Texts are cleared last, after the new limits and suggestions are in place,
                    // so no value entered under the other layout is carried over.
                    autoCompleteTextView.setText("");
                    final AutoCompleteTextView closePannaET4 = activity.closePannaET;
                    if (closePannaET4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET4.setText("");
                    return;
                }
                return;
            // Any mode but 0, e.g. 1 or -3, lands here.
            default:
                final BidsActivity activity2 = this.activity;
                final ArrayAdapter closePanaArrayAdapter2 = this.closePanaArrayAdapter;
                final int defaultFlag2 = BidsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(closePanaArrayAdapter2, "$closePanaArrayAdapter");
                if (value) {
                    final TextView openDigitTV2 = activity2.openDigitTV;
                    if (openDigitTV2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitTV");
                        throw null;
                    }
                    // Only the label and hint resources differ from mode 0: the first row becomes
                    // the close digit and the second, below, the open panna.
                    openDigitTV2.setText(activity2.getResources().getString(R.string.close_digit));
                    final AutoCompleteTextView openDigitET4 = activity2.openDigitET;
                    if (openDigitET4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    openDigitET4.setHint(activity2.getResources().getString(R.string.enter_close_digit));
                    final TextView closePannaTV2 = activity2.closePannaTV;
                    if (closePannaTV2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaTV");
                        throw null;
                    }
                    closePannaTV2.setText(activity2.getResources().getString(R.string.open_pana));
                    final AutoCompleteTextView closePannaET5 = activity2.closePannaET;
                    if (closePannaET5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET5.setHint(activity2.getResources().getString(R.string.enter_open_pana));
                    final AutoCompleteTextView openDigitET5 = activity2.openDigitET;
                    if (openDigitET5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // Same limits as mode 0: the first row still holds one character and the
                    // second three, whichever session they name.
                    openDigitET5.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
                    final AutoCompleteTextView closePannaET6 = activity2.closePannaET;
                    if (closePannaET6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET6.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
                    final AutoCompleteTextView openDigitET6 = activity2.openDigitET;
                    if (openDigitET6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    final ArrayAdapter openDigitArrayAdapter2 = activity2.suggestionAdapter;
                    if (openDigitArrayAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitArrayAdapter");
                        throw null;
                    }
                    openDigitET6.setAdapter(openDigitArrayAdapter2);
                    final AutoCompleteTextView closePannaET7 = activity2.closePannaET;
                    if (closePannaET7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    // Same pairing as mode 0: suggestionAdapter on the digit field, the
                    // constructor's adapter on the panna field.
                    closePannaET7.setAdapter(closePanaArrayAdapter2);
                    final AutoCompleteTextView autoCompleteTextView2 = activity2.openDigitET;
                    if (autoCompleteTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    // Both fields are cleared here too; with value false the default branch simply
                    // ends.
                    autoCompleteTextView2.setText("");
                    final AutoCompleteTextView closePannaET8 = activity2.closePannaET;
                    if (closePannaET8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePannaET8.setText("");
                }
        }
    }
}
