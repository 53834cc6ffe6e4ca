/*
 * Shows a live-stream header and a list of videos that arrive in one request, and opens the
 * Youtube player activity with the chosen video's id in the "id" extra. onCreate sets up the
 * toolbar and calls init. init builds a new request; when the result's status is "1", it passes
 * the header to initLive and the list to a new VideoAdapter. Swipe-to-refresh runs init again.
 * initLive either starts a CountDownTimer that writes the remaining time into the view model each
 * second and calls liveNow at the end, or calls liveNow at once. The timer and the latest request
 * are kept in fields so onDestroy and onPause can cancel them.
 */
package id.norriria.gerebeksuroapps.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import id.norriria.gerebeksuroapps.BaseActivity;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.VideoLayoutBinding;
import id.norriria.gerebeksuroapps.databinding.VideosBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.VideoModel;
import id.norriria.gerebeksuroapps.model.home.YoutubeLive;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.VideosViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Live-stream header with a countdown to its start, and the list of videos; every video and,
 * once live, the header open the player. Swipe-to-refresh reloads both.
 */
public class Videos extends BaseActivity {
    /**
     * viewModel is set as the layout's article variable and is also handed to the request and the
     * countdown, so the header text and countdown reach the screen through it.
     */
    VideosBinding binding;
    VideosViewModel viewModel;
    RetrofitApi api;
    /**
     * Replaced on every init, so onPause can cancel only the most recent request.
     */
    RequestAPI<VideoModel> requestAPI;
    /**
     * Null until a header with a future start time arrives; it is kept so a refresh or onDestroy
     * can stop the running countdown.
     */
    CountDownTimer liveTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.videos);
        viewModel = new VideosViewModel();
        binding.setArticle(viewModel);
        // The status bar colour call exists only from Lollipop on; older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);

        api = RetrofitApiSingleton.getInstance().getApi();

        // The first load shows the loading state and is not a refresh; a swipe calls init(true,
        // true) instead.
        init(true, false);

        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                init(true, true);
            }
        });
    }

    /**
     * Each call asks the API for a new Call, because a Retrofit Call can be executed only once.
     */
    private void init(boolean visibleLoading, boolean refresh) {
        Call<VideoModel> call = api.getDataVideos();
        requestAPI = new RequestAPI<VideoModel>(call, viewModel, VideoModel.class, visibleLoading, refresh) {
            @Override
            public void onResult(VideoModel data) {
                // Any status other than "1" leaves the header and the list as they were.
                if (data.getStatus().equals("1")) {
                    initLive(data.getYoutubeLive());
                    // A new layout manager and a new adapter are set on every successful load, so
                    // a refresh replaces the whole list rather than updating it.
                    binding.recyclerVideo.setLayoutManager(new LinearLayoutManager(Videos.this));
                    binding.recyclerVideo.setAdapter(new VideoAdapter(data.getData()));
                }
            }
        };
        requestAPI.setRefreshLayout(binding.refresh);
    }

    /**
     * Counts down to the stream's start as "N Hari HH:mm:ss" (days only when at least one is
     * left); from the start on it shows "Live Now" and the header opens the stream.
     */
    private void initLive(final YoutubeLive live) {
        // Cancels the countdown from an earlier load, so after a refresh only one timer writes the
        // countdown text.
        if (liveTimer != null) liveTimer.cancel();
        viewModel.setLiveText(live.getJudul());
        try {
            // The pattern has no time zone, so the start time is read in the device's default
            // zone; a string that doesn't match the pattern throws ParseException.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(live.getTanggalTayang());
            // Milliseconds from now to the start; zero or less means the stream has already begun.
            long liveDiff = date.getTime() - Calendar.getInstance().getTimeInMillis();
            if (liveDiff > 0) {
                liveTimer = new CountDownTimer(liveDiff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Worked example: 90061000 ms left gives 1 second, 1 minute, 1 hour and 1
                        // day, shown as "1 Hari 01:01:01"; 86399000 ms gives 0 days, so the text
                        // is just "23:59:59".
                        long second = (millisUntilFinished / 1000) % 60;
                        long minute = (millisUntilFinished / (1000 * 60)) % 60;
                        long hour = (millisUntilFinished / (1000 * 60 * 60)) % 24;
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);

                        String remain = days > 0 ? days + " Hari " : "";
                        remain += (hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second;
                        viewModel.setLiveCountdown(remain);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown reaches zero, the header switches to its live state
                        // without another request.
                        liveNow(live.getYoutubeId());
                    }
                }.start();
            } else {
                liveNow(live.getYoutubeId());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Until this runs, the header has no click listener from this class, so it opens the player
     * only from the start time on.
     */
    private void liveNow(final String youtubeId) {
        viewModel.setLiveCountdown("Live Now");
        binding.liveStreaming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Videos.this, Youtube.class).putExtra("id", youtubeId));
            }
        });
    }

    /**
     * Keeps the list it is given; each refresh installs a new adapter rather than changing this
     * list.
     */
    private class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
        List<YoutubeLive> data;

        public VideoAdapter(List<YoutubeLive> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            VideoLayoutBinding videoBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.video_layout, viewGroup, false);
            return new VideoViewHolder(videoBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull VideoViewHolder holder, int i) {
            final YoutubeLive video = data.get(i);
            holder.binding.videoTitle.setText(video.getJudul());
            Glide.with(Videos.this).load(video.getThumbnail()).into(holder.binding.imageVideo);
            // The listener is rebuilt on every bind, so a recycled row opens the video at its
            // current position, not the one it showed before.
            View.OnClickListener play = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Videos.this, Youtube.class).putExtra("id", video.getYoutubeId()));
                }
            };
            // The teaser image and the play button start the same video.
            holder.binding.btnVideoTeaser.setOnClickListener(play);
            holder.binding.btnPlay.setOnClickListener(play);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class VideoViewHolder extends RecyclerView.ViewHolder {
            VideoLayoutBinding binding;

            public VideoViewHolder(VideoLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // isExecuted is true once the request has started, so only a started call is cancelled; an
        // earlier request replaced by a refresh is no longer held here.
        if (requestAPI != null && requestAPI.getCall().isExecuted()) {
            requestAPI.getCall().cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the view model or calls liveNow after the
        // activity is gone.
        if (liveTimer != null) liveTimer.cancel();
        super.onDestroy();
    }
}
