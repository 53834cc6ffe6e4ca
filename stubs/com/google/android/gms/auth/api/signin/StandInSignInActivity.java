// Stand-in for Google's account chooser (an outside service): a screen, built in code, where a name and an email are
// typed; OK hands them back as RESULT_OK extras that GoogleSignInApi.getSignInResultFromIntent reads. Back cancels.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike Google's chooser, which offers accounts already on the device, this screen accepts any
 * typed name and email; it trims both, so a blank email signs nobody in.
 */
public class StandInSignInActivity extends Activity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView title = new TextView(this);
        title.setText("Masuk dengan akun Google");

        final EditText name = new EditText(this);
        name.setHint("Nama");
        name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);

        final EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_NAME, name.getText().toString().trim())
                        .putExtra(EXTRA_EMAIL, email.getText().toString().trim()));
                finish();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(title);
        layout.addView(name);
        layout.addView(email);
        layout.addView(ok);
        setContentView(layout);
    }
}
