/*
 * Shows the ticket packages as a two-column grid and lets the user sign in, which is required
 * before history can be opened. On creation it restores the cached login flag, user and last
 * ticket list, so the grid can appear before the network answers. It then fetches fresh tickets
 * through a RequestAPI; a status "1" result replaces both the grid and the "ticket" cache entry.
 * Sign-in asks for a phone number, runs the Google sign-in activity, and posts the account, device
 * id, messaging token and phone to the login endpoint. A status "1" reply is cached as "user",
 * with "login" set to true.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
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

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailTicket;
import id.norriria.gerebeksuroapps.activity.History;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.LayoutNoHpBinding;
import id.norriria.gerebeksuroapps.databinding.TicketBinding;
import id.norriria.gerebeksuroapps.databinding.TicketCardBinding;
import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.LoginBodyModel;
import id.norriria.gerebeksuroapps.model.RegisterModel;
import id.norriria.gerebeksuroapps.model.TicketModel;
import id.norriria.gerebeksuroapps.model.UserModel;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.LayoutNoHpViewModel;
import id.norriria.gerebeksuroapps.viewmodel.TicketCardViewModel;
import id.norriria.gerebeksuroapps.viewmodel.TicketViewModel;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BuyTicket extends Fragment implements GoogleApiClient.OnConnectionFailedListener{

    TicketBinding binding;
    TicketViewModel viewModel;
    RetrofitApi api;
    GoogleApiClient mGoogleApiClient;
    /**
     * Latest ticket request. onPause cancels it if it has started, and onResume checks isCanceled
     * to decide whether to run initData again.
     */
    RequestAPI<TicketModel> req;
    /**
     * Holds the phone number typed in the dialog until handleSignInResult sends it. After a
     * successful login it is replaced by the user the server returned.
     */
    UserModel userModel;

    /**
     * Request code that onActivityResult matches to the Google sign-in result. The literal 7890 is
     * the other code, used for the History and DetailTicket screens.
     */
    private static final int RC_SIGN_IN = 7457;

    /**
     * Application-wide cache. The keys read and written here are "login" (Boolean), "ticket"
     * (TicketModel) and "user" (UserModel).
     */
    CacheManager cacheManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ticket, container, false);
        View root = binding.getRoot();

        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }

        ((BaseActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);

        api = RetrofitApiSingleton.getInstance().getApi();

        viewModel = new TicketViewModel();
        binding.setTicket(viewModel);
        setHasOptionsMenu(false);

        cacheManager = MainApplication.getCacheManager();

        Type t = new TypeToken<Boolean>() {
        }.getType();
        // A missing flag is written back as false, so later reads from the history button and from
        // onActivityResult find a stored value.
        Boolean isLogin = (Boolean) cacheManager.get("login", Boolean.class ,t);
        if (isLogin != null) {
            viewModel.setLogin(isLogin);
        } else {
            cacheManager.put("login", false);
            viewModel.setLogin(false);
        }

        Type listType = new TypeToken<TicketModel>() {
        }.getType();
        // List from an earlier successful fetch. When it is present the grid is filled at once;
        // otherwise the loading state stays on until the request's onResult clears it.
        TicketModel model = (TicketModel) cacheManager.get("ticket", TicketModel.class, listType);

        if (model != null) {
            viewModel.setLoading(true);
            init(model);
            viewModel.setLoading(false);
        }else {
            viewModel.setLoading(true);
        }

        // Always refetches, even when a cached list was shown; the cache only gives the user
        // something to see in the meantime.
        initData(true, true);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true, true);
            }
        });

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // If building the client throws, the exception is only printed and mGoogleApiClient stays
        // null. enableAutoManage ties the client's connection to the host activity.
        if (mGoogleApiClient == null) {
            try {
                mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                        .enableAutoManage(getActivity(), this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Type ut = new TypeToken<UserModel>() {
        }.getType();
        // User cached by an earlier login. A fresh UserModel is used otherwise, so the dialog's
        // setNoHP call below has an object to write to.
        userModel = (UserModel) cacheManager.get("user", UserModel.class ,ut);
        if (userModel == null ) {
            userModel = new UserModel();
        }

        binding.signInButton.setSize(SignInButton.SIZE_STANDARD);
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // This local binding shadows the fragment's field and only backs the phone-number
              // dialog.
              LayoutNoHpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_no_hp, null, false);
                View root = binding.getRoot();
                final LayoutNoHpViewModel noHpViewModel = new LayoutNoHpViewModel();
                noHpViewModel.setNoHp("");

                binding.setNoHP(noHpViewModel);

                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setTitle("Requirement");
                dialog.setView(root);
                dialog.setPositiveButton("Kirim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // An empty number blocks sign-in with a toast. Otherwise the number is
                        // stored in userModel, because handleSignInResult reads it there once
                        // Google returns.
                        if (noHpViewModel.getNoHp().length() > 0) {
                            userModel.setNoHP(noHpViewModel.getNoHp());
                            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                            startActivityForResult(signInIntent, RC_SIGN_IN);
                        } else {
                            Toast.makeText(getContext(), "Nomor telepon wajib diisi!", Toast.LENGTH_LONG).show();
                        }
                    }
                });
                // A null listener makes "Batal" simply close the dialog.
                dialog.setNegativeButton("Batal", null);
                dialog.show();

            }
        });

        binding.btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Type t = new TypeToken<Boolean>() {
                }.getType();
                // The flag is reread from the cache rather than taken from the view model. As in
                // onCreateView, a missing flag is stored as false.
                Boolean isLogin = (Boolean) cacheManager.get("login", Boolean.class ,t);
                if (isLogin != null) {
                    viewModel.setLogin(isLogin);
                } else {
                    cacheManager.put("login", false);
                    viewModel.setLogin(false);
                }

                if (viewModel.isLogin()) {
                    // Code 7890 makes onActivityResult reload the login flag when History returns
                    // RESULT_OK.
                    startActivityForResult(new Intent(getContext(), History.class), 7890);
                } else {
                    Toast.makeText(getContext(), "Silakan Sign In terlebih dahulu", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return root;
    }

    /**
     * Wraps the ticket endpoint call in a RequestAPI subclass whose onResult receives the parsed
     * TicketModel. Both flags pass through to RequestAPI unchanged.
     */
    private void initData(boolean withWatcher, boolean withShimmering) {

        Call<TicketModel> getTicket = api.getDataTicket();

        req = new RequestAPI<TicketModel>(getTicket, viewModel, TicketModel.class, withWatcher, withShimmering) {
            @Override
            public void onResult(TicketModel result) {
                viewModel.setLoading(false);
                // Only status "1" updates the grid and the cache. Any other status just logs the
                // message, so a previously shown or cached grid stays on screen.
                if (result.getStatus().equals("1")) {
                    init(result);
                    cacheManager.put("ticket", result);
                } else {
                    Log.i("TICKET","onResponse: " + result.getMessage());
                }
            }
        };

        // The refresh layout is attached only when shimmering is requested; every caller in this
        // class passes true.
        if (withShimmering) {
            req.setRefreshLayout(binding.refresh);
        }
    }

    /**
     * Each call builds a new adapter over model.getData() and a new two-column GridLayoutManager,
     * replacing whatever the recycler showed before.
     */
    private void init(TicketModel model) {
        TicketAdapter adapter = new TicketAdapter(getContext(), model.getData());
        binding.recyclerTicket.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerTicket.setAdapter(adapter);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Any connection failure reported through enableAutoManage triggers a reconnect attempt.
        mGoogleApiClient.reconnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results other than RESULT_OK are ignored, so a cancelled sign-in changes nothing and no
        // progress dialog is shown.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            } else if (requestCode == 7890) {
                Type t = new TypeToken<Boolean>() {
                }.getType();
                Boolean isLogin = (Boolean) cacheManager.get("login", Boolean.class ,t);
                if (isLogin != null) {
                    viewModel.setLogin(isLogin);
                } else {
                    cacheManager.put("login", false);
                    viewModel.setLogin(false);
                }
            }
        }
    }

    /**
     * Shows a non-cancelable progress dialog, and every path dismisses it: a failed sign-in
     * result, a missing permission, any server response, or a network failure.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("Login", "handleSignInResult:" + result.isSuccess());

        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setMessage("Loading . . . .");
        dialog.setCancelable(false);
        dialog.show();

        if (result.isSuccess()) {
            final GoogleSignInAccount acct = result.getSignInAccount();
            TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);

            LoginBodyModel model = new LoginBodyModel();
            model.setNama(acct.getDisplayName());
            model.setEmail(acct.getEmail());
            model.setGoogleId(acct.getId());
            // Without READ_PHONE_STATE the device id cannot be read. Login stops here with the
            // dialog closed and no message to the user.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // TODO: Consider calling
                //    ActivityCompat#requestPermissions
                // here to request the missing permissions, and then overriding
                //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
                //                                          int[] grantResults)
                // to handle the case where the user grants the permission. See the documentation
                // for ActivityCompat#requestPermissions for more details.
                dialog.dismiss();
                return;
            }
            @SuppressLint("MissingPermission") String deviceId = tm.getDeviceId();
            model.setDeviceId(deviceId);
            model.setToken(FirebaseInstanceId.getInstance().getToken());
            // The number typed in the requirement dialog before the Google activity started.
            model.setPhone(userModel.getNoHP());

            Call<RegisterModel> login = api.login(model);
            // CallbackWithRetry receives the call itself. The onFailure override below runs its
            // super implementation before closing the progress dialog.
            login.enqueue(new CallbackWithRetry<RegisterModel>(login) {
                @Override
                public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                    final RegisterModel model = response.body();
                    // Any status other than "1" only dismisses the dialog. No user is stored and
                    // the login flag stays unchanged.
                    // An error status comes without a body: it ends as a failure does, without a retry.
                    if (model != null && model.getStatus().equals("1")) {
                        try {
                            // If the reply has no data, this call throws, and the catch shows
                            // "Gagal login" instead of storing a partial user.
                            model.getData().getId();

                            UserModel user = new UserModel();
                            user.setId(model.getData().getId());
                            user.setNama(model.getData().getNama());
                            user.setEmail(model.getData().getEmail());
                            user.setDeviceId(model.getData().getDeviceId());
                            user.setGoogleId(model.getData().getGoogleId());
                            user.setToken(model.getData().getToken());
                            // The photo comes from the Google account rather than the server
                            // reply; it is null when the account has no photo.
                            user.setPhoto(acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : null);
                            user.setNoHP(model.getData().getPhone());

                            // Replaces the user that held only the typed phone number, so the
                            // field matches the cached "user" entry.
                            userModel = user;

                            cacheManager.put("user", user);
                            cacheManager.put("login", true);

                            viewModel.setLogin(true);

                            // This AlertDialog shadows the progress dialog. The outer progress
                            // dialog is still dismissed after the try block.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                            dialog.setTitle("Login");
                            dialog.setMessage("Anda login atas nama " + user.getNama());
                            dialog.setPositiveButton("OK",null);
                            dialog.show();

                            // Reports a successful login to Answers with the name, phone and email
                            // as custom attributes.
                            Answers.getInstance().logLogin(new LoginEvent()
                                    .putSuccess(true)
                                    .putCustomAttribute("Name", user.getNama())
                                    .putCustomAttribute("No HP", user.getNoHP())
                                    .putCustomAttribute("Email", user.getEmail()));

                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Gagal login", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    // Runs for every response, including statuses other than "1" and the path
                    // through the catch block.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<RegisterModel> call, Throwable t) {
                    super.onFailure(call, t);
                    dialog.dismiss();
                }
            });

        } else {
            dialog.dismiss();
        }

    }

    @Override
    public void onPause() {
        // Cancels a call that has already started, which leaves it in the canceled state that
        // onResume checks.
        if (req != null && req.getCall().isExecuted()) req.getCall().cancel();
        if (binding.refresh.isRefreshing()) binding.refresh.setRefreshing(false);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Shows the refresh spinner on every resume. onPause and the request's refresh layout turn
        // it off; the request that onPause cancelled runs again.
        binding.refresh.setRefreshing(true);
        if (req != null && req.getCall().isCanceled()) initData(true, true);
        super.onResume();
    }

    /**
     * Binds each TicketModel.Datum to a ticket_card view. It keeps the list it was given rather
     * than a copy of it.
     */
    private class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

        Context context;
        List<TicketModel.Datum> data;

        public TicketAdapter(Context context, List<TicketModel.Datum> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TicketCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ticket_card, parent, false);
            return new TicketViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(final TicketViewHolder holder, int position) {

            TicketCardViewModel viewModel = new TicketCardViewModel();
            String title = "";
            // Joins the items with " + ". For example, ["Masuk", "Parkir", "Makan"] gives "Masuk +
            // Parkir + Makan", and an empty list leaves the title "". The item is read through
            // getAdapterPosition rather than the position parameter.
            for (String item : data.get(holder.getAdapterPosition()).getDataItem()) {
                if (title.equals("")) {
                    title += item;
                } else {
                    title += " + " + item;
                }
            }
            viewModel.setTitle(title);
            viewModel.setPaket(data.get(holder.getAdapterPosition()).getNama());
            // Uses the device locale's grouping. For example, 150000 gives "Rp 150,000" under an
            // English locale and "Rp 150.000" under an Indonesian one.
            viewModel.setPrice("Rp " + NumberFormat.getNumberInstance().format(data.get(holder.getAdapterPosition()).getHarga()));
            holder.binding.setTicket(viewModel);

            Glide.with(context).load(data.get(holder.getAdapterPosition()).getImage()).into(holder.binding.image);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the card is clicked, and that Datum is passed as
                    // JSON under "data". Code 7890 reloads the login flag when DetailTicket
                    // returns RESULT_OK.
                    startActivityForResult(new Intent(context, DetailTicket.class).putExtra("data", new Gson().toJson(data.get(holder.getAdapterPosition()))), 7890);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class TicketViewHolder extends RecyclerView.ViewHolder {
            TicketCardBinding binding;

            public TicketViewHolder(View itemView, TicketCardBinding binding) {
                super(itemView);
                this.binding = binding;
            }
        }
    }
}
