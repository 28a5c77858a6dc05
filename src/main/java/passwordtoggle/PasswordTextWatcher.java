/*
 * Keeps a password field's visibility indicator in step with its content. onTextChanged shows the
 * indicator when the new text is non-empty and hides it when the text is empty, and the other two
 * callbacks do nothing.
 */
package passwordtoggle;

import android.text.Editable;
import android.text.TextWatcher;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;

/**
 * Shows or hides the field's visibility toggle each time the text changes, including deletions.
 */
public class PasswordTextWatcher  implements TextWatcher {
    public final ShowHidePasswordEditText editText;

    public PasswordTextWatcher(ShowHidePasswordEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the length of the whole new text, not the changed count. Deleting one character
        // from "ab" leaves length 1, so the indicator stays, and clearing the field hides it.
        if(s.length()>0){
            editText.showPasswordVisibilityIndicator(true);
        }else{
            editText.showPasswordVisibilityIndicator(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
