// Stand-in for the Snacky library (de.mateware.snacky), which no registry here serves: only the members
// the app calls. It builds a material Snackbar on the activity's content view, red for an error.
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class Snacky {
    private Snacky() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Activity activity;
        private CharSequence text = "";

        private Builder() {
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        /** The Snackbar, shown by its own show(). */
        public Snackbar error() {
            View content = activity.findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(content, text, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
            snackbar.setTextColor(Color.WHITE);
            return snackbar;
        }
    }
}
