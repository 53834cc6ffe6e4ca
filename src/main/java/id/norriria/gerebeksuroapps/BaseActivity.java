/*
 * Activity base that registers Crashlytics with Fabric in onCreate, so Articles and Checkout,
 * which extend it, report crashes; DetailArticle does not extend it.
 */
package id.norriria.gerebeksuroapps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //crash analytics
        Fabric.with(this, new Crashlytics());
    }
}
