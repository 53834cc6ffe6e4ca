/*
 * Serves as the app's main screen, with two ways in from onCreate: an incoming VIEW link naming an
 * event or history item, or a five-tab pager. For a link, the item id is fetched through the
 * shared Retrofit API; on success the item is passed as JSON to its detail screen and this
 * activity finishes. Without a usable link, the pager, its tabs and their custom icon views are
 * built in that order. Both paths first log an analytics event, forward any "deeplink" extra, ask
 * for missing permissions, and then start the update check; back returns to the first tab, and
 * destroy clears two popup entries from the shared cache.
 */
package id.norriria.gerebeksuroapps.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.ActivityMainBinding;
import id.norriria.gerebeksuroapps.databinding.CustomTabBinding;
import id.norriria.gerebeksuroapps.fragment.BuyTicket;
import id.norriria.gerebeksuroapps.fragment.CityTour;
import id.norriria.gerebeksuroapps.fragment.Events;
import id.norriria.gerebeksuroapps.fragment.Home;
import id.norriria.gerebeksuroapps.fragment.ProductsTab;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.EventDetailModel;
import id.norriria.gerebeksuroapps.model.HistoryDetailModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    public ActivityMainBinding binding;

    /**
     * Request code for the permission request in onCreate; EasyPermissions hands it back in
     * onPermissionsGranted and onPermissionsDenied.
     */
    private static int RC_CAMERA_AND_WIFI = 5370;
    /**
     * Set only by setupViewPager, so it stays null when onCreate takes the link path.
     */
    ViewPagerAdapter adapter;
    /**
     * Taken from the singleton before the link switch, because both detail requests are made
     * through it.
     */
    RetrofitApi api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        Bundle extras = getIntent().getExtras();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Halaman Utama");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        if (extras != null) {
                // A "deeplink" extra is reopened as a VIEW intent for its URI, and this activity
                // is finished.
                if (extras.getString("deeplink")!=null){
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(extras.getString("deeplink")));
                startActivity(i);
                finish();
            }
        }

        api = RetrofitApiSingleton.getInstance().getApi();
        String[] permissions = new String[]{CAMERA, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE};
        // hasPermissions is true only if all three are granted, so the dialog appears while any
        // one is missing and lists all three.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            EasyPermissions.requestPermissions(this, "Aplikasi ini membutuhkan izin akses KAMERA dan READ PHONE STATE", RC_CAMERA_AND_WIFI, permissions);
        }

        String action=getIntent().getAction();
        String dataString=getIntent().getDataString();
        // A link of another form than scheme://<type>/<segment>/<id> starts the tabs as no link does.
        if(Intent.ACTION_VIEW.equals(action) && dataString!=null && dataString.split("//").length>1
                && dataString.split("//")[1].split("/").length>2) {
            // Link form: scheme://<type>/<segment>/<id>
            String[] url=dataString.split("//");
            String[] segments=url[1].split("/");
            String dataUrl=segments[0];
            String id=segments[2];


            Log.i("ID","> "+dataString);

            // Cannot be cancelled by the user; each callback below dismisses it before doing
            // anything else.
            final ProgressDialog pg=new ProgressDialog(MainActivity.this);
            pg.setMessage("Loading. . . .");
            pg.setCancelable(false);
            pg.show();

            // Only the types "event" and "history" start a request; the tab pager is not built on
            // this path in any case.
            switch (dataUrl){
                case "event":
                    Call<EventDetailModel> getEventDetail=api.getEventDetail(id);
                    // CallbackWithRetry is given the call itself so that its own failure handling,
                    // reached through super.onFailure, can work on the same request.
                    getEventDetail.enqueue(new CallbackWithRetry<EventDetailModel>(getEventDetail) {
                        @Override
                        public void onResponse(Call<EventDetailModel> call, Response<EventDetailModel> response) {
                            pg.dismiss();
                            EventDetailModel data=response.body();
                            // An error status comes without a body: it ends as a failure does, without a retry.
                            if (data == null) {
                                Toast.makeText(MainActivity.this, new HttpException(response).getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Status "1" means success: only the inner data is serialized with
                            // Gson and sent as the "data" extra, and finish removes this screen so
                            // that back from the detail screen does not return to it.
                            if (data.getStatus().equals("1")){
                                Intent i=new Intent(MainActivity.this,DetailEvent.class);
                                i.putExtra("data", new Gson().toJson(data.getData()));
                                startActivity(i);
                                finish();
                            }else{
                                // Any other status shows the server's message, and the screen
                                // stays on the progress-free empty layout because no tabs were
                                // built.
                                Toast.makeText(MainActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<EventDetailModel> call, Throwable t) {
                            pg.dismiss();
                            // The retry wrapper's handling runs before the stack trace is printed
                            // and the error text is shown.
                            super.onFailure(call, t);
                            t.printStackTrace();
                            Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    break;

                case "history":
                    Call<HistoryDetailModel> getHistoryDetail=api.getHistoryDetail(id);
                    getHistoryDetail.enqueue(new CallbackWithRetry<HistoryDetailModel>(getHistoryDetail) {
                        @Override
                        public void onResponse(Call<HistoryDetailModel> call, Response<HistoryDetailModel> response) {
                            pg.dismiss();
                            HistoryDetailModel data=response.body();
                            // An error status comes without a body: it ends as a failure does, without a retry.
                            if (data == null) {
                                Toast.makeText(MainActivity.this, new HttpException(response).getMessage(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // Same handling as the event case, with the success data opened in
                            // HistoryDetail instead.
                            if (data.getStatus().equals("1")){
                                Intent i=new Intent(MainActivity.this,HistoryDetail.class);
                                i.putExtra("data", new Gson().toJson(data.getData()));
                                startActivity(i);
                                finish();
                            }else{
                                Toast.makeText(MainActivity.this, data.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<HistoryDetailModel> call, Throwable t) {
                            pg.dismiss();
                            super.onFailure(call, t);
                            t.printStackTrace();
                            Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                    break;
            }
        }
        else{
            // Order matters: the adapter must be set before setupWithViewPager creates one tab per
            // page, and only after that do tabs 0 to 4 exist for setupTabIcons.
            setupViewPager(binding.viewpager);
            binding.tabs.setupWithViewPager(binding.viewpager);
            setupTabIcons();
        }

        // Runs on both paths, including the link path whose activity may finish once its request
        // succeeds.
        new AppUpdater(this)
                .setDisplay(Display.DIALOG)
                .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                .showEvery(3)
                .setTitleOnUpdateAvailable("Update tersedia")
                .setContentOnUpdateAvailable("Update tersedia, silakan update aplikasi sekarang.")
                .setTitleOnUpdateNotAvailable("Update tidak tersedia")
                .setContentOnUpdateNotAvailable("Versi aplikasi ini sudah versi terakhir.")
                .setButtonUpdate("Update sekarang?")
                .setButtonDismiss("Nanti")
                .setButtonDoNotShowAgain("Jangan munculkan lagi")
                .setIcon(R.mipmap.ic_launcher)
                .start();
    }

    /**
     * Gives each tab a freshly inflated custom_tab view, with its label and an icon drawn above
     * the text (the second drawable argument is the top position). The indexes must match the
     * order in setupViewPager, and getTabAt returns null for a missing position, so fewer than
     * five pages would fail here.
     */
    private void setupTabIcons() {

        CustomTabBinding customTab = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
        customTab.tab.setText("Home");
        customTab.tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home, 0, 0);
        binding.tabs.getTabAt(0).setCustomView(customTab.getRoot());

        customTab = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
        customTab.tab.setText("Events");
        customTab.tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_event, 0, 0);
        binding.tabs.getTabAt(1).setCustomView(customTab.getRoot());

        customTab = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
        customTab.tab.setText("Tikcets");
        customTab.tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_ticket, 0, 0);
        binding.tabs.getTabAt(2).setCustomView(customTab.getRoot());

        customTab = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
        customTab.tab.setText("City Tour");
        customTab.tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_city_tour, 0, 0);
        binding.tabs.getTabAt(3).setCustomView(customTab.getRoot());
        customTab = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
        customTab.tab.setText("Merc");
        customTab.tab.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_product, 0, 0);
        binding.tabs.getTabAt(4).setCustomView(customTab.getRoot());

    }


    /**
     * The order of addFragment calls fixes the tab positions: Home 0, Events 1, Ticket 2, City
     * Tour 3, Merchandise 4, which setupTabIcons and onBackPressed rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());

        adapter.addFragment(new Home(), "Home");
        adapter.addFragment(new Events(), "Events");
        adapter.addFragment(new BuyTicket(), "Ticket");
        adapter.addFragment(new CityTour(), "City Tour");
        adapter.addFragment(new ProductsTab(), "Merchandise");

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions matches the result and calls onPermissionsGranted or onPermissionsDenied
        // on this activity.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    /**
     * A grant needs no action here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial is dropped; only a permission the user set to never be asked again leads
        // to the dialog that links to the app's system settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the Home tab, and leaves from there or where no tabs were built.
        if(binding.tabs.getSelectedTabPosition()>0){
            binding.tabs.getTabAt(0).select();
        }
        else super.onBackPressed();

    }

    /**
     * Holds the pages in two lists kept index-aligned by addFragment; because getPageTitle returns
     * null, the tab text comes only from the custom views.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance that was added, for a position from 0 to
            // getCount() - 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // This count decides how many tabs setupWithViewPager creates.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The "popup" and "countPopup" entries in the application-wide cache are removed when this
        // activity is destroyed, so they do not carry over to the next time it is created; each is
        // checked with exists before unset.
        CacheManager cacheManager = MainApplication.getCacheManager();
        if (cacheManager.exists("popup"))
            cacheManager.unset("popup");
        if (cacheManager.exists("countPopup"))
            cacheManager.unset("countPopup");
    }
}
