/*
 * Shows an events screen. It fetches the event list through RetrofitApi, puts the first event
 * whose start time is still ahead into a header with a live countdown, and lists the remaining
 * events in a horizontal RecyclerView whose rows each run their own countdown. View creation and
 * swipe-to-refresh both go through init, which wraps the call in a RequestAPI whose onResult
 * callback fills every view. The header timer is held in a field and each row's timer in its view
 * holder, and each is cancelled before it is replaced. Tapping the header or a row opens
 * DetailEvent with that event serialized to JSON under the "data" extra.
 */
package id.norriria.gerebeksuroapps.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bratedor.objectcache.CacheManager;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailEvent;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.databinding.EventsBinding;
import id.norriria.gerebeksuroapps.databinding.UpcomingEventLayoutBinding;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.EventModel;
import id.norriria.gerebeksuroapps.network.RequestAPI;
import id.norriria.gerebeksuroapps.viewmodel.EventViewModel;
import id.norriria.gerebeksuroapps.viewmodel.UpcomingEventViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class Events extends Fragment {

	EventsBinding binding;
	EventViewModel viewModel;
	RetrofitApi api;
	RequestAPI<EventModel> requestAPI;
	CacheManager cacheManager;
	/**
	 * Holds only the header countdown, so a later result or onDestroyView can cancel it. Each row
	 * keeps its own timer in its view holder.
	 */
	CountDownTimer countDownTimer;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.events, container, false);
		viewModel = new EventViewModel();
		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
		}
		View view = binding.getRoot();
		setHasOptionsMenu(false);
		api = RetrofitApiSingleton.getInstance().getApi();
		cacheManager = MainApplication.getCacheManager();

		binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				init(true, true);
			}
		});

		// The first load passes withLoading but not refresh. The swipe handler above passes true
		// for both flags.
		init(true, false);
		binding.setEvent(viewModel);
		return view;
	}

	private void init(boolean withLoading, boolean refresh) {
		Call call = api.getDataEvent();
		// The RequestAPI is kept in a field so onPause can reach its call. onResult receives the
		// body already parsed as EventModel.
		requestAPI = new RequestAPI<EventModel>(call, viewModel, EventModel.class, withLoading, refresh) {
			@Override
			public void onResult(EventModel body) {
				List<EventModel.Datum> data = body.getData();
				if (data.size() > 0) {
					// A refresh replaces the header, so the previous header's countdown stops here.
					if (countDownTimer != null) countDownTimer.cancel();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// diff starts at 0 so the loop condition holds on the first pass.
					long diff = 0;
					// Take the first upcoming event as the main one; events already started move to the end
					int tries = data.size();
					// Each pass removes the head of the list and stops at the first event still in
					// the future. tries is post-decremented, so there are at most size passes. For
					// example, [A past, B future, C] becomes [B, C, A] after the first pass, then
					// B becomes the header and [C, A] is left for the list. If every event is
					// past, each is rotated once, so the original order comes back and the header
					// shows the last event tried.
					while (diff <= 0l && tries-- > 0) {
						try {
							final EventModel.Datum mainEvent = data.get(0);
							data.remove(0);
							// The image and title are set on every pass, so a past event shown
							// here is overwritten by the next one tried.
							Glide.with(MainApplication.getContext()).load(mainEvent.getImage()).into(binding.image);
							viewModel.setTitle(mainEvent.getJudul());
							Date date = sdf.parse(mainEvent.getWaktu());
							Calendar c = Calendar.getInstance();
							diff = date.getTime() - c.getTimeInMillis();
							if (diff > 0l) {
								countDownTimer = new CountDownTimer(diff, 1000) {
									@Override
									public void onTick(long millisUntilFinished) {
										// Only the largest non-zero unit is shown. For example, 90061000 ms
										// gives 1 day, 1 hour, 1 minute, 1 second,
										// which displays as "1 Day Left".
										int day = (int) ((millisUntilFinished / (1000 * 60 * 60 * 24)));
										int hour = (int) (millisUntilFinished / (1000 * 60 * 60)) % 24;
										int minute = (int) (millisUntilFinished / (1000 * 60)) % 60;
										int second = (int) (millisUntilFinished / 1000) % 60;

										if (day > 0) {
											viewModel.setCountDown(String.valueOf(day) + (day == 1 ? " Day Left" : " Days Left"));
										} else {
											if (hour > 0) {
												viewModel.setCountDown(String.valueOf(hour) + (hour == 1 ? " Hour Left" : " Hours Left"));
											} else {
												if (minute > 0) {
													viewModel.setCountDown(String.valueOf(minute) + (minute == 1 ? " Minute Left" : " Minutes Left"));
												} else {
													if (second > 0) {
														viewModel.setCountDown(String.valueOf(second) + (second == 1 ? " Second Left" : " Seconds Left"));
													} else {
														viewModel.setCountDown("Sedang berlangsung");
													}
												}
											}
										}

									}

									@Override
									public void onFinish() {
										viewModel.setCountDown("Sedang berlangsung");
									}
								}.start();
							} else {
								viewModel.setCountDown("Sedang berlangsung");
								// A past event goes back to the end of the list so it still
								// appears among the rows.
								data.add(mainEvent);
							}

							// mainEvent is final per pass, so the button opens whichever event was
							// placed in the header last.
							binding.btnUpcomingEvent.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									startActivity(new Intent(MainApplication.getContext(), DetailEvent.class).putExtra("data", new Gson().toJson(mainEvent)));
								}
							});

						} catch (ParseException e) {
							e.printStackTrace();
							// A bad time string ends the search. That event was already removed,
							// so it is in neither the header countdown nor the list.
							break;
						}
					}
				}
				// The adapter gets the same list object, minus the event that got a header
				// countdown.
				UpcomingEventAdapter upcomingEventAdapter = new UpcomingEventAdapter(MainApplication.getContext(), data);
				binding.upcomingEventRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
				binding.upcomingEventRecycler.setAdapter(upcomingEventAdapter);
			}
		};
		requestAPI.setRefreshLayout(binding.refresh);
	}

	@Override
	public void onPause() {
		// Cancels a call still in flight so its result does not arrive while the fragment is
		// paused.
		if (requestAPI != null && requestAPI.getCall().isExecuted()) {
			requestAPI.getCall().cancel();
		}
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// The header countdown ends with the view it writes to.
		if (countDownTimer != null) countDownTimer.cancel();
		super.onDestroyView();
	}

	private class UpcomingEventAdapter extends RecyclerView.Adapter<UpcomingEventAdapter.UpcomingEventViewHolder> {

		Context context;
		/**
		 * This is the same list that onResult reordered, not a copy.
		 */
		List<EventModel.Datum> data;

		public UpcomingEventAdapter(Context context, List<EventModel.Datum> data) {
			this.context = context;
			this.data = data;
		}

		@Override
		public UpcomingEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			UpcomingEventLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.upcoming_event_layout, parent, false);
			return new UpcomingEventViewHolder(binding.getRoot(), binding);
		}

		@Override
		public void onBindViewHolder(final UpcomingEventViewHolder holder, int position) {
			// Lookups use the holder's current adapter position instead of the position argument.
			Glide.with(context).load(data.get(holder.getAdapterPosition()).getImage()).into(holder.layoutBinding.image);
			// A fresh view model on each bind means no countdown text carries over from the
			// previous event. If parsing fails below, the countdown stays unset.
			final UpcomingEventViewModel viewModel = new UpcomingEventViewModel();
			holder.layoutBinding.setUpcoming(viewModel);
			viewModel.setTitle(data.get(holder.getAdapterPosition()).getJudul());

			// A rebound holder stops the countdown of the event it showed before.
			if (holder.countDownTimer != null) holder.countDownTimer.cancel();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date = sdf.parse(data.get(holder.getAdapterPosition()).getWaktu());
				Calendar c = Calendar.getInstance();
				final long diff = date.getTime() - c.getTimeInMillis();
				if (diff > 0) {
					// The timer is stored on the holder so the next bind of this holder can cancel
					// it.
					holder.countDownTimer = new CountDownTimer(diff, 1000) {
						@Override
						public void onTick(long millisUntilFinished) {
							// This follows the same largest-unit rule as the header. For example,
							// 59000 ms gives 0 days, hours and minutes and 59 seconds, shown as
							// "59 Seconds Left". Under 1000 ms, every unit is 0 and the "Sedang
							// berlangsung" text is shown.
							int day = (int) ((millisUntilFinished / (1000 * 60 * 60 * 24)));
							int hour = (int) (millisUntilFinished / (1000 * 60 * 60)) % 24;
							int minute = (int) (millisUntilFinished / (1000 * 60)) % 60;
							int second = (int) (millisUntilFinished / 1000) % 60;

							if (day > 0) {
								viewModel.setCountDown(String.valueOf(day) + (day == 1 ? " Day Left" : " Days Left"));
							} else {
								if (hour > 0) {
									viewModel.setCountDown(String.valueOf(hour) + (hour == 1 ? " Hour Left" : " Hours Left"));
								} else {
									if (minute > 0) {
										viewModel.setCountDown(String.valueOf(minute) + (minute == 1 ? " Minute Left" : " Minutes Left"));
									} else {
										if (second > 0) {
											viewModel.setCountDown(String.valueOf(second) + (second == 1 ? " Second Left" : " Seconds Left"));
										} else {
											viewModel.setCountDown("Sedang berlangsung");
										}
									}
								}
							}
						}

						@Override
						public void onFinish() {
							viewModel.setCountDown("Sedang berlangsung");
						}
					}.start();
				} else {
					viewModel.setCountDown("Sedang berlangsung");
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			holder.layoutBinding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The event is looked up at click time, so the tap uses the holder's position
					// at that moment.
					startActivity(new Intent(context, DetailEvent.class).putExtra("data", new Gson().toJson(data.get(holder.getAdapterPosition()))));
				}
			});
		}

		@Override
		public int getItemCount() {
			return data.size();
		}

		class UpcomingEventViewHolder extends RecyclerView.ViewHolder {
			UpcomingEventLayoutBinding layoutBinding;
			/**
			 * Each holder owns at most one running row timer, replaced on every bind.
			 */
			CountDownTimer countDownTimer;

			public UpcomingEventViewHolder(View itemView, UpcomingEventLayoutBinding binding) {
				super(itemView);
				this.layoutBinding = binding;
			}
		}

	}
}
