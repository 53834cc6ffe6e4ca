// Stand-in for Google Sign-In's SignInButton (an outside service): a plain button with the words "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app sets its own click listener; the button only has to show what it is for.
 */
public class SignInButton extends Button {
    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    /**
     * There is one size only, the standard one.
     */
    public void setSize(int size) {
    }
}
