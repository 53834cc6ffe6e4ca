/*
 * Builds the home screen from one HomeModel response. onCreateView inflates the data-bound layout,
 * styles the toolbar and status bar, asks for camera, storage and phone-state permissions, and
 * calls init, whose RequestAPI subclass hands the result to initData. initData fills the shared
 * HomeViewModel and binding with a rotated list of upcoming events, the featured article, the
 * video teaser, a main countdown with a pop-up counter kept in the CacheManager, and a live-stream
 * countdown. The fragment-level CountDownTimers and each row timer of UpcomingEventAdapter write
 * into view models until they are cancelled, in onDestroyView or on rebind.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.Articles;
import id.norriria.gerebeksuroapps.activity.DetailArticle;
import id.norriria.gerebeksuroapps.activity.DetailEvent;
import id.norriria.gerebeksuroapps.activity.DeveloperPage;
import id.norriria.gerebeksuroapps.activity.MainActivity;
import id.norriria.gerebeksuroapps.activity.Videos;
import id.norriria.gerebeksuroapps.activity.Youtube;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.HomeBinding;
import id.norriria.gerebeksuroapps.databinding.UpcomingEventLayoutBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.article.Datum;
import id.norriria.gerebeksuroapps.model.home.Event;
import id.norriria.gerebeksuroapps.model.home.HomeModel;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.HomeViewModel;
import id.norriria.gerebeksuroapps.viewmodel.UpcomingEventViewModel;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;

/**
 * A simple {@link Fragment} subclass.
 */
public class Home extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Data binding for the home layout; set in onCreateView and read by initData and the timer
     * callbacks, so those need the view to exist.
     */
    HomeBinding binding;
    /**
     * The single view model bound to the layout; init passes it to RequestAPI, and every
     * fragment-level timer writes to it.
     */
    HomeViewModel viewModel;
    /**
     * Application-wide object cache, used by initData to keep the pop-up counter and pop-up flag
     * across home loads.
     */
    CacheManager cacheManager;
    /**
     * Request code passed to EasyPermissions and handed back to the permission callbacks.
     */
    private static  int RC_CAMERA_AND_WIFI = 5370;
    RetrofitApi api;
    /**
     * Screen height in pixels, read from the default display's metrics in onCreateView.
     */
    int heightScreen;
    /**
     * Holds the request that init builds for the home data.
     */
    RequestAPI<HomeModel> requestAPI;
    /**
     * Timers for the main countdown and the live-stream countdown; null until initData starts
     * them, and cancelled in onDestroyView.
     */
    CountDownTimer countDownTimer, liveCountDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.home, container, false);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                Window w = getActivity().getWindow();
                // The window must draw system bar backgrounds for setStatusBarColor to take
                // effect.
                w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                w.setStatusBarColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark));

                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    if(display.getWidth()!=display.getHeight()) {
                        Point size = new Point();
                        size.x = display.getWidth();
                        size.y = display.getHeight();
                    }
            }

        View view = binding.getRoot();

        // A fresh view model is made for each view, and it must exist before init, which passes it
        // to RequestAPI.
        viewModel = new HomeViewModel();
        binding.setHome(viewModel);



        ((BaseActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);

        // The app bar draws this same drawable object, so setting its alpha to 0 afterward still
        // makes the bar start fully transparent.
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        // Raised so the app bar draws above its sibling views.
        binding.appBar.bringToFront();
        binding.appBar.setBackgroundDrawable(colorDrawable);

        colorDrawable.setAlpha(0);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        heightScreen = metrics.heightPixels;

        // The cache and the Retrofit API must be ready before init, which calls api.getDataHome().
        cacheManager = MainApplication.getCacheManager();
        api = RetrofitApiSingleton.getInstance().getApi();

        // First load with mustHit true and popup false; how they are used is up to RequestAPI.
        init(true,false);


        // Permissions are requested only when at least one of the three is missing; the answer
        // comes back through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            EasyPermissions.requestPermissions(this, "Aplikasi ini membutuhkan izin akses Informasi Telepon dan CAMERA", RC_CAMERA_AND_WIFI, perms);
        }

        // Opens the full video list.
        binding.btnMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), Videos.class));
            }
        });

        // Switches the host MainActivity's view pager to page index 1 with a smooth scroll, so the
        // host must be a MainActivity.
        binding.btnMoreEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               ((MainActivity) getActivity()).binding.viewpager.setCurrentItem(1,true);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // The countdowns end with the view they write to; a new view starts its own.
        if (countDownTimer != null) countDownTimer.cancel();
        if (liveCountDownTimer != null) liveCountDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Builds the home request. mustHit and popup are forwarded to RequestAPI unchanged, and its
     * onResult override sends each HomeModel to initData with popup fixed to true.
     */
    private void init(final boolean mustHit, final boolean popup){
        Call<HomeModel> call = api.getDataHome();
        requestAPI = new RequestAPI<HomeModel>(call,viewModel,HomeModel.class,mustHit,popup) {
            @Override
            public void onResult(HomeModel result) {
                initData(result,true);
            }
        };
    }

    /**
     * Fills the screen from one home response. The whole body sits in one try block, so an
     * exception in any step, such as a missing section, skips every later step, including the
     * loading reset near the end. Date parse failures in the event loop and in the two countdowns
     * are caught separately and only cut short their own part.
     */
    private void initData(final HomeModel homeModel, boolean popup){
        try {
            viewModel.setLoading(true);


            List<Event> events = homeModel.getData().getEvent();
            // Server times are parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone,
            // and every difference below is measured against the current clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long diff = 0;
            // checked caps the loop at one pass over the list, so if every event is past the list
            // rotates fully and ends in its first order. Example: [A past, B past, C future]
            // becomes [B, C, A], then [C, A, B], and the loop stops at C with diff > 0.
            int checked = 0;
            // rotate past events to the end so the list starts with the next upcoming one
            while (diff <= 0 && checked < events.size()){
                try {
                    Event temp = events.get(0);
                    Date date1 = sdf.parse(temp.getWaktu());
                    Calendar cal1 = Calendar.getInstance();
                    diff = date1.getTime() - cal1.getTimeInMillis();
                    if(diff<=0){
                        // The list is changed in place, so the adapter built below sees the
                        // rotated order.
                        events.remove(0);
                        events.add(temp);
                    }
                    checked++;
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparseable time stops the rotation and leaves the list as far as it got.
                    break;
                }
            }
            // The application context is what the adapter uses to inflate rows and load images.
            UpcomingEventAdapter upcomingEventAdapter = new UpcomingEventAdapter(MainApplication.getContext(), events);

            // Horizontal list of event cards.
            binding.upcomingEventRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.upcomingEventRecycler.setAdapter(upcomingEventAdapter);

            final Datum datum = homeModel.getData().getArticle();
            viewModel.setDateArticle(datum.getTanggal());
            // Descriptions longer than 25 characters are cut to their first 25 and get "..."
            // added, so a 30-character text becomes 28 characters; 25 or fewer stay whole.
            String desc = datum.getDesc().length()>25?datum.getDesc().substring(0,25)+"...":datum.getDesc();

            viewModel.setJudulArticle(desc);
            // Glide here uses the application context, so this load is not tied to the fragment's
            // lifecycle, unlike the teaser image below, which uses Glide.with(this).
            Glide.with(MainApplication.getContext())
                    .load(datum.getFoto())
                    .into(binding.image);

            // The share sheet sends plain text with a fixed subject.
            binding.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");

                    // The shared text uses the same 25-character cut without the ellipsis,
                    // followed by the article URL on a new line.
                    String descShare = datum.getDesc().length()>25?datum.getDesc().substring(0,25):datum.getDesc();
                    String shareBody = descShare+"\nSelengkapnya ada di sini "+datum.getUrl();
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Grebeg Suro Apps 2018");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            });

            // Opens the full article list.
            binding.btnMoreArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainApplication.getContext(), Articles.class));
                }
            });

            binding.cardArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The article is passed to DetailArticle as Gson JSON under the "data" extra.
                    startActivity(new Intent(MainApplication.getContext(), DetailArticle.class).putExtra("data", new Gson().toJson(datum)));
                }
            });

            binding.setHome(viewModel);

            Glide.with(this)
                    .load(homeModel.getData().getYoutubeTeaser().getThumbnail())
                    .into(binding.imageVideo);
            Log.i("Youtube", "initData: " + homeModel.getData().getYoutubeTeaser().getThumbnail());

            binding.videoTitle.setText(homeModel.getData().getYoutubeTeaser().getJudul());
            // Both the play button and the teaser card open the Youtube activity with the teaser's
            // video id under "id".
            binding.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), Youtube.class).putExtra("id",homeModel.getData().getYoutubeTeaser().getYoutubeId()));
                }
            });

            binding.btnVideoTeaser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(), Youtube.class).putExtra("id",homeModel.getData().getYoutubeTeaser().getYoutubeId()));
                }
            });

            try {
                // The main countdown runs only while its target time is ahead; a past time skips
                // both the timer and the pop-up counter and hides the pop-up.
                Date date1 = sdf.parse(homeModel.getData().getCountDown());
                Calendar cal1 = Calendar.getInstance();
                long countDiff = date1.getTime() - cal1.getTimeInMillis();
                if (countDiff > 0) {
                    // Ticks once a second for countDiff milliseconds.
                    countDownTimer = new CountDownTimer(countDiff, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining milliseconds into units: 90,061,000 ms gives 1
                            // day, 1 hour, 1 minute and 1 second. Only the largest nonzero unit is
                            // shown, here "1" with "Day Left". When every unit is zero, the last
                            // values stay on screen.
                            long second = (millisUntilFinished / 1000) % 60;
                            long minute = (millisUntilFinished / (1000 * 60)) % 60;
                            long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                            long days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                            if (days > 0) {
                                viewModel.setCount(String.valueOf(days));
                                viewModel.setMore(days == 1 ? "Day Left" : "Days Left");
                            } else if (hour > 0) {
                                viewModel.setCount(String.valueOf(hour));
                                viewModel.setMore(hour == 1 ? "Hour Left" : "Hours Left");
                            } else if (minute > 0) {
                                viewModel.setCount(String.valueOf(minute));
                                viewModel.setMore(minute == 1 ? "Minute Left" : "Minutes Left");
                            } else if (second > 0) {
                                viewModel.setCount(String.valueOf(second));
                                viewModel.setMore(second == 1 ? "Second Left" : "Seconds Left");
                            }
                        }

                        public void onFinish() {
                            // Tells the view model that the countdown has reached zero.
                            viewModel.setCountEnd(true);
                        }

                    }.start();


                    // countPopup counts the home loads that found the countdown still running. The
                    // popup flag becomes true once the count read before incrementing is above 2.
                    // So null stores 1, and reads of 1 and 2 still show the pop-up, while 3 and up
                    // hide it from the fourth load on.
                    Type type = new TypeToken<Integer>() {}.getType();
                    Integer countPopup = (Integer) cacheManager.get("countPopup", Integer.class, type);
                    if(countPopup!=null){
                        cacheManager.put("countPopup", countPopup + 1);
                        if(countPopup >2){
                            cacheManager.put("popup", true);
                        }else{
                            cacheManager.put("popup", false);
                        }
                    }else{
                        cacheManager.put("popup", false);
                        cacheManager.put("countPopup", 1);
                    }


                    // A stored true hides the pop-up and false shows it; if nothing is stored, the
                    // pop-up shows and true is stored, so later loads hide it.
                    Type type1 = new TypeToken<Boolean>() {}.getType();
                    Boolean show = (Boolean) cacheManager.get("popup", Boolean.class, type1);
                    if(show!=null){
                        if(show){
                            viewModel.setPopUp(false);
                        }else{
                            viewModel.setPopUp(true);
                        }
                    }else{
                        viewModel.setPopUp(true);
                        cacheManager.put("popup", true);
                    }

                } else {
                    viewModel.setPopUp(false);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }


            try{
                // The live title is set before parsing, so it appears even when the air date
                // cannot be parsed.
                viewModel.setLiveText(homeModel.getData().getYoutubeLive().getJudul());
                Date date1 = sdf.parse(homeModel.getData().getYoutubeLive().getTanggalTayang());
                Calendar cal1 = Calendar.getInstance();
                long liveDiff = date1.getTime() - cal1.getTimeInMillis();
                if (liveDiff > 0) {
                    // Ticks once a second until the live stream's scheduled time.
                    liveCountDownTimer = new CountDownTimer(liveDiff, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            long second = (millisUntilFinished / 1000) % 60;
                            long minute = (millisUntilFinished / (1000 * 60)) % 60;
                            long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                            long days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                            // Builds an optional day prefix and a zero-padded clock: 90,061,000 ms
                            // gives "1 Hari 01:01:01", and 3,725,000 ms gives "01:02:05".
                            String remain = "";
                            if(days>0){
                                remain = String.valueOf(days)+" Hari ";
                            }
                            remain += (hour<10?"0":"")+String.valueOf(hour)+":"+(minute<10?"0":"")+String.valueOf(minute)+":"+(second<10?"0":"")+String.valueOf(second);


                            viewModel.setLiveCountdown(remain);
                        }

                        @Override
                        public void onFinish() {
                            // The live card opens the stream only after the countdown ends; this
                            // path also logs a content view to Answers with the stream's video id.
                            viewModel.setLiveCountdown("Live Now");
                            binding.liveStreaming.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Answers.getInstance().logContentView(new ContentViewEvent()
                                            .putContentName("Live Streaming")
                                            .putContentId(homeModel.getData().getYoutubeLive().getYoutubeId()));
                                    startActivity(new Intent(getContext(), Youtube.class).putExtra("id",homeModel.getData().getYoutubeLive().getYoutubeId()));
                                }
                            });
                        }
                    }.start();

                }else{
                    // A time already reached shows "Live Now" at once and makes the card open the
                    // stream, without the Answers log.
                    viewModel.setLiveCountdown("Live Now");
                    binding.liveStreaming.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), Youtube.class).putExtra("id",homeModel.getData().getYoutubeLive().getYoutubeId()));
                        }
                    });
                }
            }catch (ParseException e){
                e.printStackTrace();
            }
            viewModel.setLoading(false);

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Maps a two-digit month number from "01" to "12" to its Indonesian month name, e.g. "08"
     * gives "Agustus"; any other text, including "8", gives null.
     */
    private String convertDate(String date){
        switch (date){
            case "01" :
                return "Januari";
            case "02" :
                return "Februari";
            case "03" :
                return "Maret";
            case "04" :
                return "April";
            case "05" :
                return "Mei";
            case "06" :
                return "Juni";
            case "07" :
                return "Juli";
            case "08" :
                return "Agustus";
            case "09" :
                return "September";
            case "10" :
                return "Oktober";
            case "11" :
                return "November";
            case "12" :
                return "Desember";
            default:
                return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial, where the system will no longer show the request, leads to the
        // dialog that opens the app's settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Reached only because onCreate called setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_main, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The developer item opens DeveloperPage; the result still comes from the superclass.
        if (item.getItemId() == R.id.action_dev) {
            startActivity(new Intent(getContext(), DeveloperPage.class));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Feeds the horizontal upcoming-events list from the rotated event list. Each row gets its own
     * view model and countdown timer, and the timer is kept on the holder so a rebind can stop it.
     */
    private class UpcomingEventAdapter extends RecyclerView.Adapter<UpcomingEventAdapter.UpcomingEventViewHolder>{

        Context context;
        List<Event> data;
        public UpcomingEventAdapter(Context context, List<Event> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public UpcomingEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           // The row binding is kept on the holder, so onBindViewHolder reaches the views without
           // lookups.
           UpcomingEventLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.upcoming_event_layout, parent, false );
            return new UpcomingEventViewHolder(binding.getRoot(), binding);
        }

        @Override
        public void onBindViewHolder(final UpcomingEventViewHolder holder, int position) {

            // holder.getAdapterPosition() is read for each field, so the image, title and time
            // come from the row's current position.
            Glide.with(context)
                    .load(data.get(holder.getAdapterPosition()).getImage())
                    .into(holder.layoutBinding.image);

            // Each bind creates a fresh view model and a fresh timer for this row, and stops the
            // timer of the event the row showed before.
            if (holder.countDownTimer != null) holder.countDownTimer.cancel();
            final UpcomingEventViewModel viewModel = new UpcomingEventViewModel();
            holder.layoutBinding.setUpcoming(viewModel);
            viewModel.setTitle(data.get(holder.getAdapterPosition()).getJudul());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Uses the same time format as initData; a time that is past or now shows "Sedang
                // berlangsung" without starting a timer.
                Date date1 = sdf.parse(data.get(holder.getAdapterPosition()).getWaktu());
                Calendar cal1 = Calendar.getInstance();
                long diff = date1.getTime() - cal1.getTimeInMillis();
                if (diff > 0) {
                    holder.countDownTimer = new CountDownTimer(diff, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows only the largest nonzero unit with its label, e.g. 7,200,000
                            // ms gives "2 Hours Left"; under one second falls to "Sedang
                            // berlangsung".
                            long second = (millisUntilFinished / 1000) % 60;
                            long minute = (millisUntilFinished / (1000 * 60)) % 60;
                            long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                            long days = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));

                            if(days>0){
                                viewModel.setCountDown(String.valueOf(days)+(days==1?" Day Left":" Days Left"));
                            }else if(hour>0){
                                viewModel.setCountDown(String.valueOf(hour)+(hour==1?" Hour Left":" Hours Left"));
                            }else if(minute>0){
                                viewModel.setCountDown(String.valueOf(minute)+(minute==1?" Minute Left":" Minutes Left"));
                            }else if(second>0){
                                viewModel.setCountDown(String.valueOf(second)+(second==1?" Second Left":" Seconds Left"));
                            }else{
                                viewModel.setCountDown("Sedang berlangsung");
                            }
                        }

                        @Override
                        public void onFinish() {
                            viewModel.setCountDown("Sedang berlangsung");
                        }

                    }.start();
                }else{
                    viewModel.setCountDown("Sedang berlangsung");
                }

            }catch (ParseException e){
                // An unparseable time leaves the row with its title but no countdown text.
                e.printStackTrace();
            }

            holder.layoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the event as Gson JSON under "data" to DetailEvent, taking the
                    // position at the moment of the click.
                    startActivity(new Intent(context, DetailEvent.class).putExtra("data", new Gson().toJson(data.get(holder.getAdapterPosition()))));
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed in, which initData rotates before building the
            // adapter.
            return data.size();
        }

        /**
         * Holds the row binding and the timer currently counting for that row.
         */
        class UpcomingEventViewHolder extends RecyclerView.ViewHolder{
            UpcomingEventLayoutBinding layoutBinding;
            CountDownTimer countDownTimer;
            public UpcomingEventViewHolder(View itemView, UpcomingEventLayoutBinding binding) {
                super(itemView);
                layoutBinding = binding;

            }
        }

    }

}
