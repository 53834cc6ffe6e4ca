/*
 * Shows the screen seen after a successful payment confirmation, logs its view to Firebase
 * Analytics, and makes its back button act as system back. Since PaymentConfirmation finishes when
 * it opens this screen, back skips the payment screen.
 */
package id.norriria.gerebeksuroapps.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.SuksesBinding;

public class SuccessConfirmation extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SuksesBinding binding = DataBindingUtil.setContentView(this, R.layout.sukses);

        // Uses onBackPressed so the button and the system back key behave the same.
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Logs the screen name under the ITEM_NAME key, as the other screens do.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Success Confirmation");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);
    }
}
