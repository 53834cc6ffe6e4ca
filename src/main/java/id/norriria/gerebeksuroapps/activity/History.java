/*
 * Shows the signed-in user's profile and ticket history and lets them sign out of Google. onCreate
 * leaves at once unless the cached login flag is true. It then loads the cached user, fills the
 * header and requests the history through RequestAPI. onResume repeats the request with caching
 * allowed, and onPause cancels a request that has started. HistoryAdapter turns each entry into a
 * card coloured by its status, and tapping a card opens HistoryDetail with the entry as JSON.
 * Signing out blanks the cached user and clears the login flag before returning RESULT_OK.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.CardHistoryBinding;
import id.norriria.gerebeksuroapps.databinding.HistoryBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.HistoryModel;
import id.norriria.gerebeksuroapps.model.UserModel;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.CardHistoryViewModel;
import id.norriria.gerebeksuroapps.viewmodel.HistoryViewModel;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;

public class History extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {

    HistoryBinding binding;
    GoogleApiClient mGoogleApiClient;
    CacheManager cacheManager;
    /**
     * Holds the latest request so onPause can cancel its call.
     */
    RequestAPI<HistoryModel> historyModelRequestAPI;
    RetrofitApi api;
    UserModel userModel;
    HistoryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.history);
        viewModel = new HistoryViewModel();
        binding.setHistory(viewModel);
        // The status bar colour can only be set from Lollipop on, and the window flag is needed
        // for the window to draw the bar's background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        // Login state and the user come from the app-wide cache under the keys "login" and "user",
        // not from the network.
        cacheManager = MainApplication.getCacheManager();
        api = RetrofitApiSingleton.getInstance().getApi();

        Type type = new TypeToken<Boolean>(){}.getType();
        Boolean login = (Boolean) cacheManager.get("login", Boolean.class, type);

        // A missing or false login flag shows a toast and closes the screen, so no missing or
        // signed-out user's history is requested.
        if(login == null) {
            Toast.makeText(getApplicationContext(), "Anda belum login", Toast.LENGTH_LONG).show();
            finish();
            return;
        }else{
            if(!login){
                Toast.makeText(getApplicationContext(), "Anda belum login", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        type = new TypeToken<UserModel>(){}.getType();
        userModel = (UserModel) cacheManager.get("user", UserModel.class, type);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle log = new Bundle();
        log.putString(FirebaseAnalytics.Param.ITEM_NAME, "History");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, log);

        viewModel.setNama(userModel.getNama());
        // The email and phone number share one text, on two lines.
        viewModel.setEmail(userModel.getEmail()+"\n"+userModel.getNoHP());

        Glide.with(this).load(userModel.getPhoto()).into(binding.photo);

        // The first load shows loading and skips the cache; onResume runs after onCreate and calls
        // init again with the cache allowed.
        init(true, false);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Builds a history request for the cached user's id and keeps it in historyModelRequestAPI;
     * loading and useCache pass through to RequestAPI unchanged. Each result installs a new
     * adapter, so the list is rebuilt rather than appended to.
     */
    private void init(boolean loading, boolean useCache){
        Call<HistoryModel> call = api.getDataHistory(userModel.getId());
        historyModelRequestAPI = new RequestAPI<HistoryModel>(call, viewModel, HistoryModel.class, loading, useCache) {
            @Override
            public void onResult(HistoryModel data) {
                // Only a status of "1" fills the list; any other status leaves whatever list is
                // already shown.
                if(data.getStatus().equals("1")){
                    HistoryAdapter adapter = new HistoryAdapter(History.this, data.getData());
                    History.this.binding.recyclerHistory.setLayoutManager(new LinearLayoutManager(History.this));
                    History.this.binding.recyclerHistory.setAdapter(adapter);
                    History.this.binding.recyclerHistory.setNestedScrollingEnabled(false);
                }
            }
        };
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Retries the Google API connection after any connection failure.
        mGoogleApiClient.reconnect();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group, id and order are all 1; id 1 is what onOptionsItemSelected matches for sign-out.
        menu.add(1, 1, 1, "Sign Out");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                // The cache changes only after Google confirms the sign-out; if it fails, the
                // screen stays open and the user stays logged in.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                        new ResultCallback<Status>() {
                            @Override
                            public void onResult(@NonNull Status status) {
                                if (status.isSuccess()) {
                                    Type type = new TypeToken<UserModel>(){}.getType();
                                    UserModel user = (UserModel) cacheManager.get("user", UserModel.class, type);
                                    // The fields are blanked and the user is saved back rather
                                    // than removed, so "user" still holds a UserModel. Setting
                                    // "login" to false is what makes the next open of this screen
                                    // close at once.
                                    user.setNoHP("");
                                    user.setPhoto("");
                                    user.setEmail("");
                                    user.setGoogleId("");
                                    user.setNama("");
                                    cacheManager.put("user", user);
                                    cacheManager.put("login", false);
                                    // RESULT_OK tells the calling activity that a sign-out
                                    // happened.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        });
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // isExecuted is true once the call has started, so only a started call is cancelled.
        if (historyModelRequestAPI != null && historyModelRequestAPI.getCall().isExecuted()) {
            historyModelRequestAPI.getCall().cancel();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reloads the history every time the screen comes back, with cached data allowed.
        init(true, true);
        super.onResume();
    }

    /**
     * Binds HistoryModel.Datum entries to card_history layouts and makes a new
     * CardHistoryViewModel on every bind.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        Context context;
        List<HistoryModel.Datum> data;

        public HistoryAdapter(Context context, List<HistoryModel.Datum> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView adds the item view itself.
            CardHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_history, parent, false);
            return new HistoryViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            CardHistoryViewModel viewModel = new CardHistoryViewModel();
            // Every lookup uses getAdapterPosition instead of the position argument.
            viewModel.setTitle(data.get(holder.getAdapterPosition()).getTiketNama());
            viewModel.setStatus(data.get(holder.getAdapterPosition()).getStatus());
            // Any other status gets the layout's grey, so a recycled card drops the colour it had.
            switch (data.get(holder.getAdapterPosition()).getStatus()){
                case "Pending" :
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#de3c3c"));
                    break;
                case "Paid" :
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#88b746"));
                    break;
                case "On Process" :
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#e6b319"));
                    break;
                case "Checked In" :
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#4591f0"));
                    break;
                case "Cancelled" :
                    holder.binding.cardStatus.setCardBackgroundColor(Color.parseColor("#aeaeae"));
                    break;
                default :
                    holder.binding.cardStatus.setCardBackgroundColor(ContextCompat.getColor(context, R.color.textSecondary));
                    break;
            }
            // Takes the date part before the first space and reorders it from year-month-day into
            // day/month/year, so "YYYY-MM-DD HH:MM:SS" shows as "DD/MM/YYYY" after the quantity.
            String date = data.get(holder.getAdapterPosition()).getTanggalNonton().split(" ")[0];
            String[] sp = date.split("-");
            viewModel.setJmlDate("Jumlah : "+data.get(holder.getAdapterPosition()).getQuantity()+" | "+sp[2]+"/"+sp[1]+"/"+sp[0]);
            holder.binding.setHistory(viewModel);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so the entry opened is the one now at
                    // this card; it reaches HistoryDetail as JSON under "data".
                    startActivity(new Intent(context, HistoryDetail.class).putExtra("data", new Gson().toJson(data.get(holder.getAdapterPosition()))));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Keeps the card's binding so onBindViewHolder can set the status colour and view model
         * without looking up views.
         */
        class HistoryViewHolder extends RecyclerView.ViewHolder {

            CardHistoryBinding binding;

            public HistoryViewHolder(View itemView, CardHistoryBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}
