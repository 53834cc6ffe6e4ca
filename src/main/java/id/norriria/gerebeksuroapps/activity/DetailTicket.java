/*
 * Shows one ticket package passed in as JSON, lets the user pick a date, a quantity and a note,
 * and posts a checkout for it. onCreate builds every list and click handler. onResume syncs the
 * login flag from the cache. Sign-in runs in this order: login() asks for a phone number, then the
 * Google sign-in intent returns through onActivityResult to handleSignInResult, which calls the
 * login API and caches the user. The buy button uses that cached user's id, a confirmation dialog
 * and the checkout API, and on success opens the Checkout screen. The spinner handler keeps the
 * remaining-ticket count in sisaTiket, which bounds the plus button and enables the buy button.
 */
package id.norriria.gerebeksuroapps.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedor.objectcache.CacheManager;
import com.ramotion.cardslider.CardSnapHelper;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.CardKaosBinding;
import id.norriria.gerebeksuroapps.databinding.DetailTicketBinding;
import id.norriria.gerebeksuroapps.databinding.LayoutNoHpBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerItemBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerPerformerTicketBinding;
import id.norriria.gerebeksuroapps.databinding.RecyclerScheduleTicketBinding;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.KaosViewer;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.CheckoutPost;
import id.norriria.gerebeksuroapps.model.CheckoutResult;
import id.norriria.gerebeksuroapps.model.KaosModel;
import id.norriria.gerebeksuroapps.model.LoginBodyModel;
import id.norriria.gerebeksuroapps.model.PaymentModel;
import id.norriria.gerebeksuroapps.model.RegisterModel;
import id.norriria.gerebeksuroapps.model.ScheduleModel;
import id.norriria.gerebeksuroapps.model.TicketModel;
import id.norriria.gerebeksuroapps.model.UserModel;
import id.norriria.gerebeksuroapps.viewmodel.CardKaosViewModel;
import id.norriria.gerebeksuroapps.viewmodel.DetailTicketViewModel;
import id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel;
import id.norriria.gerebeksuroapps.viewmodel.ScheduleViewModel;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Implements the connection-failure listener because enableAutoManage in onCreate is given this
 * activity as the listener for the sign-in client.
 */
public class DetailTicket extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener{

    /**
     * Bound to the layout; it holds the quantity as a string, the note and the login flag, which
     * the click handlers read back before acting.
     */
    DetailTicketViewModel viewModel;
    GoogleApiClient mGoogleApiClient;
    /**
     * Request code that ties the sign-in result back to handleSignInResult in onActivityResult;
     * only its match there matters.
     */
    private static final int RC_SIGN_IN = 7457;
    RetrofitApi api;
    CacheManager cacheManager;
    /**
     * Starts as the cached "user" or a blank model. login() writes the typed phone number into it,
     * handleSignInResult replaces it with the server's copy, and checkout reads its id as the
     * member id.
     */
    UserModel userModel;
    /**
     * Remaining tickets for the selected date. It starts at 0, so the plus button cannot raise the
     * quantity until a date with tickets is selected.
     */
    long sisaTiket = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any finish, so the calling screen gets it and re-reads the login flag.
        setResult(Activity.RESULT_OK);
        final DetailTicketBinding binding = DataBindingUtil.setContentView(this, R.layout.detail_ticket);
        viewModel = new DetailTicketViewModel();
        binding.setDetail(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        final Bundle extras = getIntent().getExtras();
        // The package arrives as a JSON string under the "data" extra and is parsed with Gson into
        // the model used by everything below.
        final TicketModel.Datum data = new Gson().fromJson(extras.getString("data"), TicketModel.Datum.class);

        // Only names exactly equal to "Platinum" or "Gold" set the kaos flag; equals is
        // case-sensitive, so "gold" sets it to false.
        if (data.getNama().equals("Platinum") || data.getNama().equals("Gold")) {
            viewModel.setKaos(true);
        }
        else {
            viewModel.setKaos(false);
        }
        viewModel.setPackageName(data.getNama());
        // The quantity is kept as a string and every handler reads it with Integer.parseInt, so it
        // must stay a plain decimal number.
        viewModel.setQty("1");
        // Uses the default locale's grouping, so 150000 shows as "150,000" under an English locale
        // and "150.000" under an Indonesian one.
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        viewModel.setPrice("Rp "+numberFormat.format(data.getHarga()));


        // Two-column grid of the package's items. Nested scrolling is off so the enclosing scroll
        // view moves the whole page.
        ItemAdapter itemAdapter = new ItemAdapter(DetailTicket.this, data.getDataItem());
        binding.recyclerItem.setLayoutManager(new GridLayoutManager(DetailTicket.this, 2));
        binding.recyclerItem.setAdapter(itemAdapter);
        binding.recyclerItem.setNestedScrollingEnabled(false);

        // One entry per schedule in server order. The same list later decides whether buying is
        // allowed: with no entries the buy handler refuses.
        final List<String> date = new ArrayList<>();
        for (TicketModel.Datum.DataSchedule schedule : data.getDataSchedule()) {
            date.add(schedule.getTanggal());
        }

        ArrayAdapter<String> dateAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                date);
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dateSpinner.setAdapter(dateAdapter);
        // Each selection rebuilds the schedule sections and the ticket count for the chosen date.
        // Android also reports the initial selection once the spinner is laid out, which is how
        // sisaTiket gets its first value.
        binding.dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                List<ScheduleModel> scheduleList = new ArrayList<>();
                for (TicketModel.Datum.DataSchedule schedule : data.getDataSchedule()){

                    // Matches on the date string. If two schedules share a date, both match:
                    // sections from both are added and the later one's count is the one left in
                    // sisaTiket.
                    if(binding.dateSpinner.getSelectedItem().equals(schedule.getTanggal())) {
                        viewModel.setSisaTiket("Sisa tiket yang tersedia : "+schedule.getCountTicket()+" lembar. \nTiket akan ditutup pada pukul 15.00 setiap harinya.");
                        sisaTiket = schedule.getCountTicket();
                        // Clamps the chosen quantity to what is left. For example, qty 5 with a
                        // count of 3 becomes "3". A count of 0 gives max(0, 1) = 1, so the
                        // quantity never drops below 1 and the disabled button blocks the purchase
                        // instead.
                        if (Integer.parseInt(viewModel.getQty()) > sisaTiket) {
                            viewModel.setQty(String.valueOf(Math.max(sisaTiket, 1)));
                        }

                        if (sisaTiket < 1) {
                            binding.btnBuyTicket.setEnabled(false);
                        }
                        else {
                            binding.btnBuyTicket.setEnabled(true);
                        }

                        // Created once for the Pagi section; each later period builds its own list
                        // before filling it.
                        List<ScheduleModel.Performer> performerList = new ArrayList<>();

                        // A period becomes a section only when it has performers, and sections
                        // keep the fixed order Pagi, Siang, Sore, Malam.
                        if (schedule.getPagi().size() > 0) {
                            for (TicketModel.Datum.DataSchedule.Pagi pagi : schedule.getPagi()) {
                                performerList.add(new ScheduleModel.Performer(pagi.getNama(), pagi.getWaktu()));
                            }

                            scheduleList.add(new ScheduleModel("Pagi", performerList));
                        }

                        if (schedule.getSiang().size() > 0) {
                            // A fresh list is needed because the previous one now belongs to an
                            // added section; refilling it would push these performers into that
                            // earlier section too.
                            performerList = new ArrayList<>();
                            for (TicketModel.Datum.DataSchedule.Siang siang : schedule.getSiang()) {
                                performerList.add(new ScheduleModel.Performer(siang.getNama(), siang.getWaktu()));
                            }

                            scheduleList.add(new ScheduleModel("Siang", performerList));
                        }
                        if (schedule.getSore().size() > 0) {
                            performerList = new ArrayList<>();
                            for (TicketModel.Datum.DataSchedule.Sore sore : schedule.getSore()) {
                                performerList.add(new ScheduleModel.Performer(sore.getNama(), sore.getWaktu()));
                            }

                            scheduleList.add(new ScheduleModel("Sore", performerList));
                        }

                        if (schedule.getMalem().size() > 0) {
                            performerList = new ArrayList<>();
                            for (TicketModel.Datum.DataSchedule.Malem malem : schedule.getMalem()) {
                                performerList.add(new ScheduleModel.Performer(malem.getNama(), malem.getWaktu()));
                            }

                            scheduleList.add(new ScheduleModel("Malam", performerList));
                        }
                    }
                }

                // A new adapter and layout manager are set on every selection. When no schedule
                // matches, the list is empty and the recycler shows nothing.
                ScheduleAdapter scheduleAdapter = new ScheduleAdapter(DetailTicket.this, scheduleList);
                binding.recyclerSchedule.setLayoutManager(new LinearLayoutManager(DetailTicket.this));
                binding.recyclerSchedule.setAdapter(scheduleAdapter);
                binding.recyclerSchedule.setNestedScrollingEnabled(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        for (String image : data.getDataImage()) {
        }

        binding.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1.
                if (Integer.parseInt(viewModel.getQty()) > 1){
                    viewModel.setQty(String.valueOf(Integer.parseInt(viewModel.getQty())-1));
                }
            }
        });

        binding.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the remaining count. With 2 left, a quantity of 1 goes to 2
                // and then stays there. While sisaTiket is 0 it does not move at all.
                if (Integer.parseInt(viewModel.getQty()) < sisaTiket){
                    viewModel.setQty(String.valueOf(Integer.parseInt(viewModel.getQty())+1));
                }
            }
        });


        // The shared cache holds the "user" and "login" entries read and written on this screen.
        cacheManager = MainApplication.getCacheManager();

        // Starts empty, and the buy handler rejects an empty note, so the user must type
        // something; the prompt suggests "-".
        viewModel.setNote("");
        api = RetrofitApiSingleton.getInstance().getApi();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The TypeToken supplies the type the cache needs to rebuild a UserModel. With nothing
        // cached, a blank model is used so login() has somewhere to keep the phone number.
        Type userType = new TypeToken<UserModel>(){}.getType();
        userModel = (UserModel) cacheManager.get("user", UserModel.class, userType);

        if (userModel == null) {
            userModel = new UserModel();
        }

        binding.signInButton.setSize(SignInButton.SIZE_STANDARD);
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        binding.btnBuyTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order: signed in, then a non-empty note, then at least
                // one date. Each failed check shows its own message and nothing is sent.
                if (viewModel.isLogin()) {
                    if (!viewModel.getNote().equals("")) {
                        if (date.size() > 0) {
                            // The total is price times quantity in long arithmetic, for example
                            // 150000 × 3 = 450000. It is shown in the confirmation, logged, and
                            // passed on as the amount.
                            final Long harga = data.getHarga() * Long.parseLong(viewModel.getQty());
                            AlertDialog.Builder dialog = new AlertDialog.Builder(DetailTicket.this);
                            dialog.setTitle("Informasi");
                            dialog.setMessage("Apakah Anda yakin akan membeli tiket paket " + data.getNama() + " dengan jumlah " + viewModel.getQty() + " dan total harga sebesar Rp "+numberFormat.format(harga)+" ?");
                            dialog.setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    final ProgressDialog progressDialog = new ProgressDialog(DetailTicket.this);
                                    progressDialog.setMessage("Loading . . . ");
                                    progressDialog.setCancelable(false);
                                    progressDialog.show();
                                    // The post carries the signed-in member id, the ticket id, the
                                    // date string currently selected in the spinner, the quantity
                                    // string and the note.
                                    final CheckoutPost checkoutPost = new CheckoutPost();
                                    checkoutPost.setMemberId(userModel.getId());
                                    checkoutPost.setTicketId(data.getId());
                                    checkoutPost.setTanggal((String) binding.dateSpinner.getSelectedItem());
                                    checkoutPost.setQuantity(viewModel.getQty());
                                    checkoutPost.setComment(viewModel.getNote());

                                    // Runs asynchronously. Retrofit on Android delivers these
                                    // callbacks on the main thread, so they can touch views and
                                    // dialogs directly.
                                    api.checkout(checkoutPost).enqueue(new Callback<CheckoutResult>() {
                                        @Override
                                        public void onResponse(Call<CheckoutResult> call, Response<CheckoutResult> response) {
                                            final CheckoutResult result = response.body();
                                            // An error status comes without a body: it ends as a failure does.
                                            if (result == null) {
                                                onFailure(call, new HttpException(response));
                                                return;
                                            }
                                            // In this code a status of "1" means the order was
                                            // created; any other status shows the server's message
                                            // as a toast.
                                            if (result.getStatus().equals("1")) {
                                                Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                                                        .putTotalPrice(BigDecimal.valueOf(harga))
                                                        .putCurrency(Currency.getInstance("IDR"))
                                                        .putItemCount(Integer.parseInt(checkoutPost.getQuantity()))
                                                .putCustomAttribute("Paket", data.getNama()));
                                                // Bundles the name, date, quantity and total for the
                                                // Checkout screen, sent as JSON under "data". The
                                                // order id and the server's date come from the
                                                // response.
                                                PaymentModel model = new PaymentModel(data.getNama(),
                                                        checkoutPost.getTanggal(),
                                                        Integer.parseInt(checkoutPost.getQuantity()),
                                                        harga);

                                                startActivity(new Intent(DetailTicket.this, Checkout.class)
                                                .putExtra("id_order", result.getData().getId())
                                                .putExtra("amount", harga)
                                                .putExtra("tanggal", result.getData().getTanggal())
                                                .putExtra("data", new Gson().toJson(model)));

                                            }
                                            else {
                                                Toast.makeText(DetailTicket.this, result.getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                            // Dismissed after both branches; this screen stays
                                            // open beneath Checkout.
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<CheckoutResult> call, Throwable t) {
                                            Toast.makeText(DetailTicket.this, "Terjadi kesalahan dengan jaringan Anda, silakan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                                            progressDialog.dismiss();
                                        }
                                    });
                                }
                            });
                            // A null listener just closes the dialog.
                            dialog.setNegativeButton("Batal", null);
                            dialog.show();
                        }
                        else {
                            Toast.makeText(DetailTicket.this, "Maaf, tidak ada jadwal event yang sedang berlangsung.", Toast.LENGTH_LONG).show();
                        }
                    }
                    else {
                        Toast.makeText(DetailTicket.this, "Catatan wajib diisi! Tulis - jika tidak ada", Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // When not signed in, the user gets the same login() flow that the sign-in
                    // button starts.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(DetailTicket.this);
                    dialog.setTitle("Informasi");
                    dialog.setMessage("Anda belum masuk, silakan masuk menggunakan Akun Google.");
                    dialog.setPositiveButton("Google Sign In", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            login();
                        }
                    });
                    dialog.setNegativeButton("Tutup", null);
                    dialog.show();
                }
            }
        });

        binding.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DetailTicket.this, History.class));
            }
        });

        // Fixed carousel content. Each entry is a drawable, a short type code shown as "Tipe :
        // code", and a display name. Several designs share a name but differ in code.
        List<KaosModel> kaosList = new ArrayList<>();
        kaosList.add(new KaosModel(R.drawable.army,"ARM","Army"));
        kaosList.add(new KaosModel(R.drawable.ganongan,"GNN","Ganongan"));
        kaosList.add(new KaosModel(R.drawable.iloveponorogo,"LP1","I Love Ponorogo"));
        kaosList.add(new KaosModel(R.drawable.iloveponorogo2,"LP2","I Love Ponorogo"));
        kaosList.add(new KaosModel(R.drawable.jhatil,"JTL","Jhatil"));
        kaosList.add(new KaosModel(R.drawable.ponorogo_kota_budaya,"POB","Ponorogo Kota Budaya"));
        kaosList.add(new KaosModel(R.drawable.sepedahan,"SPD","Sepedahan"));
        kaosList.add(new KaosModel(R.drawable.trompet,"TRP","Terompet"));
        kaosList.add(new KaosModel(R.drawable.warok_pixel,"WPX","Warok Pixel"));
        kaosList.add(new KaosModel(R.drawable.warok,"WRK","Warok"));
        kaosList.add(new KaosModel(R.drawable.wild,"WD1","Wild"));
        kaosList.add(new KaosModel(R.drawable.wild_2,"WD2","Wild"));
        kaosList.add(new KaosModel(R.drawable.klana_sewandana_1,"KS1","Klana Sewandana"));
        kaosList.add(new KaosModel(R.drawable.klana_sewandana_sket,"KSS","Klana Sewandana Sket"));
        kaosList.add(new KaosModel(R.drawable.mock_up_alon_alon,"MUA","Mock Up Alun Alun"));
        kaosList.add(new KaosModel(R.drawable.ponorogo_culture_company_3,"PC3","Ponorog Culture Company"));
        kaosList.add(new KaosModel(R.drawable.ponorogo_culture_company_4,"PC4","Ponorog Culture Company"));
        kaosList.add(new KaosModel(R.drawable.wahahah,"WHA","Wahahah"));
        kaosList.add(new KaosModel(R.drawable.legend_of_reyog,"LOR","Legend of Reyog"));

        KaosAdapter mAdapter = new KaosAdapter(DetailTicket.this, kaosList);

        binding.recyclerKaos.setAdapter(mAdapter);
        binding.recyclerKaos.setHasFixedSize(true);

        // Attaching the snap helper makes scrolling in the carousel settle on a single card.
        CardSnapHelper snapHelper = new CardSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerKaos);
    }

    /**
     * Asks for a phone number before signing in. On "Kirim" with a non-empty number, it stores the
     * number in userModel and starts the Google sign-in intent, whose result comes back through
     * onActivityResult. An empty number shows a toast and closes the dialog, and the user must
     * start again.
     */
    private void login() {
        final LayoutNoHpBinding noHpBinding = DataBindingUtil.inflate(LayoutInflater.from(DetailTicket.this), R.layout.layout_no_hp,
                null, false);
        View view = noHpBinding.getRoot();

        // Starts with an empty string so the length check below never sees null.
        final LayoutNoHpViewModel noHpViewModel = new LayoutNoHpViewModel();
        noHpViewModel.setNoHp("");
        noHpBinding.setNoHP(noHpViewModel);

        AlertDialog.Builder dialog = new AlertDialog.Builder(DetailTicket.this);
        dialog.setTitle("Requirement");
        dialog.setView(view);
        dialog.setPositiveButton("Kirim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (noHpViewModel.getNoHp().length() > 0){
                    // The stored number is read from the text field itself, while the check above
                    // reads the view model.
                    userModel.setNoHP(noHpBinding.noHP.getText().toString());
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
                else {
                    Toast.makeText(DetailTicket.this, "Nomor telepon wajib diisi!", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.setNegativeButton("Batal", null);
        dialog.show();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        mGoogleApiClient.reconnect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Type loginType = new TypeToken<Boolean>(){}.getType();
        Boolean flag = (Boolean) cacheManager.get("login", Boolean.class, loginType);
        if (flag != null) {
            viewModel.setLogin(flag);
        }
        else {
            cacheManager.put("login", false);
            viewModel.setLogin(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back; the call still falls through to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the package's item strings, each prefixed with "- ", so "Snack" appears as "- Snack".
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>{

        Context context;
        List<String> data;

        public ItemAdapter(Context context, List<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.recycler_item, parent, false);
            View view = binding.getRoot();

            return new ItemViewHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.binding.item.setText("- "+data.get(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            RecyclerItemBinding binding;
            public ItemViewHolder(View itemView, RecyclerItemBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }

    /**
     * One row per day period, each showing its label. Every bind builds a nested performer list
     * for that period.
     */
    private class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>{

        Context context;
        List<ScheduleModel> data;

        public ScheduleAdapter(Context context, List<ScheduleModel> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerScheduleTicketBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.recycler_schedule_ticket, parent, false);
            View view = binding.getRoot();

            return new ScheduleViewHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(ScheduleViewHolder holder, int position) {
            holder.binding.date.setText(data.get(holder.getAdapterPosition()).getSchedule());
            // New view models are built on every bind; the nested recycler has scrolling turned
            // off so the outer page scrolls instead.
            ArrayList<ScheduleViewModel> items = new ArrayList<>();
            for (ScheduleModel.Performer performer: data.get(holder.getAdapterPosition()).getPerformers()) {
                ScheduleViewModel item = new ScheduleViewModel();
                item.setPerformer(performer.getPerformer());
                item.setTime(performer.getTime());
                items.add(item);
            }
            PerformerAdapter performerAdapter = new PerformerAdapter(context, items);
            holder.binding.recyclerPerformer.setLayoutManager(new LinearLayoutManager(context));
            holder.binding.recyclerPerformer.setAdapter(performerAdapter);
            holder.binding.recyclerPerformer.setNestedScrollingEnabled(false);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ScheduleViewHolder extends RecyclerView.ViewHolder {
            RecyclerScheduleTicketBinding binding;
            public ScheduleViewHolder(View itemView, RecyclerScheduleTicketBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }

    /**
     * Binds one ScheduleViewModel, holding a performer and a time, to each row through data
     * binding.
     */
    private class PerformerAdapter extends RecyclerView.Adapter<PerformerAdapter.PerformerViewHolder>{

        Context context;
        List<ScheduleViewModel> data;

        public PerformerAdapter(Context context, ArrayList<ScheduleViewModel> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public PerformerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerPerformerTicketBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.recycler_performer_ticket, parent, false);
            View view = binding.getRoot();

            return new PerformerViewHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(PerformerViewHolder holder, int position) {
            holder.binding.setSchedule(data.get(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class PerformerViewHolder extends RecyclerView.ViewHolder {
            RecyclerPerformerTicketBinding binding;
            public PerformerViewHolder(View itemView, RecyclerPerformerTicketBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }

    /**
     * Carousel of kaos cards. Each card shows a name, a type line and an image, and opens the
     * image in KaosViewer when tapped.
     */
    private class KaosAdapter extends RecyclerView.Adapter<KaosAdapter.KaosViewHolder>{

        Context context;
        List<KaosModel> data;

        public KaosAdapter(Context context, List<KaosModel> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public KaosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardKaosBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.card_kaos, parent, false);
            View view = binding.getRoot();

            return new KaosViewHolder(view, binding);
        }

        @Override
        public void onBindViewHolder(final KaosViewHolder holder, int position) {
            CardKaosViewModel kaosViewModel = new CardKaosViewModel();
            kaosViewModel.setName(data.get(holder.getAdapterPosition()).getName());
            kaosViewModel.setType("Tipe : "+data.get(holder.getAdapterPosition()).getType());
            holder.binding.setKaos(kaosViewModel);
            // Glide loads the drawable resource id into the card's image view.
            Glide.with(DetailTicket.this).load(data.get(holder.getAdapterPosition()).getRes()).into(holder.binding.image);
            // The position is read when the card is tapped, not when it is bound, so the right
            // image opens even if rows have shifted since binding.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(context, KaosViewer.class)
                    .putExtra("image", data.get(holder.getAdapterPosition()).getRes()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class KaosViewHolder extends RecyclerView.ViewHolder {
            CardKaosBinding binding;
            public KaosViewHolder(View itemView, CardKaosBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        }
    }

    /**
     * Shows a progress dialog, then on success builds a login request from the Google account, the
     * device id, the Firebase token and the phone number typed in login(). If the server answers
     * "1", it replaces userModel, caches "user" and "login", updates the view model, greets the
     * user and logs the login. Every path ends by dismissing the dialog.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("Login", "handleSignInResult:" + result.isSuccess());
        final ProgressDialog progressDialog = new ProgressDialog(DetailTicket.this);
        progressDialog.setMessage("Loading . . . .");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (result.isSuccess()) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // GET USER IDENTIFICATION
            final GoogleSignInAccount acct = result.getSignInAccount();

            LoginBodyModel loginBodyModel = new LoginBodyModel();
            loginBodyModel.setNama(acct.getDisplayName());
            loginBodyModel.setEmail(acct.getEmail());
            loginBodyModel.setGoogleId(acct.getId());
            // getDeviceId needs READ_PHONE_STATE. Without it, the dialog is dismissed and no
            // request is sent.
            if (ActivityCompat.checkSelfPermission(DetailTicket.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                progressDialog.dismiss();
                return;
            }
            loginBodyModel.setDeviceId(telephonyManager.getDeviceId());
            loginBodyModel.setToken(FirebaseInstanceId.getInstance().getToken());
            Log.i("Firebase", "handleSignInResult: token set");

            // The number comes from login(), which stored it in this same userModel just before
            // sign-in started.
            loginBodyModel.setPhone(userModel.getNoHP());

            Call<RegisterModel> call = api.login(loginBodyModel);
            call.enqueue(new CallbackWithRetry<RegisterModel>(call) {
                @Override
                public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                    final RegisterModel status = response.body();
                    // An error status comes without a body: it ends as a failure does, without a retry.
                    if (status != null && status.getStatus().equals("1")) {

                        // A missing data object in the response throws inside this block and ends
                        // in the "Gagal login" toast instead of closing the screen.
                        try {
                            status.getData().getId();

                            // This local shadows the field; the assignment below makes it the
                            // model used for later checkouts.
                            UserModel userModel = new UserModel();
                            userModel.setId(status.getData().getId());
                            userModel.setNama(status.getData().getNama());
                            userModel.setEmail(status.getData().getEmail());
                            userModel.setDeviceId(status.getData().getDeviceId());
                            userModel.setGoogleId(status.getData().getGoogleId());
                            userModel.setToken(status.getData().getToken());
                            userModel.setPhoto(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);
                            userModel.setNoHP(status.getData().getPhone());

                            DetailTicket.this.userModel = userModel;
                            // "user" is what onCreate reads on later visits, and "login" is what
                            // onResume reads back.
                            cacheManager.put("user", userModel);
                            cacheManager.put("login", true);
                            viewModel.setLogin(true);

                            AlertDialog.Builder dialog = new AlertDialog.Builder(DetailTicket.this);
                            dialog.setTitle("Login");
                            dialog.setMessage("Anda login atas nama "+userModel.getNama());
                            dialog.setPositiveButton("OK", null);
                            dialog.show();

                            Answers.getInstance().logLogin(new LoginEvent()
                                    .putSuccess(true)
                                    .putCustomAttribute("Name", userModel.getNama())
                                    .putCustomAttribute("No HP", userModel.getNoHP())
                                    .putCustomAttribute("Email", userModel.getEmail()));

                        } catch (Exception e) {
                            Toast.makeText(DetailTicket.this, "Gagal login", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // Reached for every response, including a non-"1" status, a missing body and a
                    // caught exception.
                    progressDialog.dismiss();
                }

                @Override
                public void onFailure(Call<RegisterModel> call, Throwable t) {
                    // The superclass's failure handling runs first, then the progress dialog is
                    // dismissed.
                    super.onFailure(call, t);
                    progressDialog.dismiss();
                }
            });
        }
        else {
            // A sign-in that did not succeed closes the progress dialog right away, and no request
            // is sent.
            progressDialog.dismiss();
        }
    }
}
