package id.norriria.gerebeksuroapps.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;

/**
 * The developer page opened from the home menu; its content is all in the layout.
 */
public class DeveloperPage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.developer_page);
    }
}
