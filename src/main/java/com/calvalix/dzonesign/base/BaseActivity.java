/*
 * Base for the app's activities. onCreate registers the activity with ActivityUtility, binds
 * ButterKnife views, subscribes to EventBus, and clears the window background. It then wires the
 * optional back and home buttons and calls initData before initViews. When debounce is on, a
 * touch-down that comes too soon after the last accepted one is swallowed. Events sent through
 * postEvent reach handleEventMessage of every registered activity, and finish notifies
 * CustomUtility and an optional listener.
 */
package com.calvalix.dzonesign.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.util.ActivityUtility;
import com.calvalix.dzonesign.util.CustomUtility;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends RxFragmentActivity implements LifecycleProvider<ActivityEvent> {

	/** 防连击后退间隔时间 */
	private final static long CLICK_BACK_TIME_DIFF = 350;

	/** 上下文 */
	public Context context;

	/** 自己 */
	public BaseActivity self;

	/** 是否支持按钮防连击 */
	public boolean debounceEnabled;

	/** 防连击后退最后点击时间 */
	public long lastTouchTime;

	/** 页面关闭监听 */
	public ActivityFinishListener finishListener;

	/** 初始化界面 */
	public abstract void initViews();

	/** 初始化数据 */
	public abstract void initData();

	public void setFinishListener(ActivityFinishListener finishListener) {
		this.finishListener = finishListener;
	}

	public interface ActivityFinishListener {
		void onFinish();
	}

	/**
	 * 通知注册事件广播
	 * @param message 消息对象
	 */
	public void postEvent(EventSendMessage message) {
		EventBus.getDefault().post(message);
	}

	/**
	 * EventBus calls this for every posted EventSendMessage while the activity is registered,
	 * between onCreate and onDestroy.
	 */
	@Subscribe
	public void onEventMessage(EventSendMessage message) {
		handleEventMessage(message);
	}

	/**
	 * 重构处理事件方法
	 * @param message 消息对象
	 */
	public void handleEventMessage(EventSendMessage message) {}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Only touch-down is tested, so a whole gesture is judged by its first touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isRapidTouch()) { return true; }
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	public void finish() {
		super.finish();
		CustomUtility.onActivityFinished(self);
		// The listener runs after super.finish and CustomUtility have both been called.
		if (finishListener != null) finishListener.onFinish();
	}

	public final void initBackButtons() {

		// Both buttons are optional; a layout without these ids gets no handlers. The layout must
		// already be set when onCreate reaches this point.
		ImageView ivBackFront = (ImageView) findViewById(R.id.ivBackFront);
		if (ivBackFront != null) {
			ivBackFront.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

		ImageView ivBackHome = (ImageView) findViewById(R.id.ivBackHome);
		if (ivBackHome != null) {
			ivBackHome.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ChoicePageUtility.openPage(self, ChoicePageEnum.MAIN_PAGE, false);
				}
			});
		}
	}

	/**
	 * 点击防抖处理
	 */
	public boolean isRapidTouch() {
		if (debounceEnabled) {// 如果支持点击防抖
			long time = System.currentTimeMillis();
			long timeDiff = time - lastTouchTime;
			// Example: the last accepted touch was at 1000 ms. A touch at 1200 gives a gap of 200,
			// which is at most 350, so it is swallowed and lastTouchTime stays 1000. A touch at
			// 1400 gives 400, so it is accepted and becomes the new lastTouchTime. A negative gap,
			// from the clock going back, is also accepted.
			if (timeDiff >= 0 && timeDiff <= CLICK_BACK_TIME_DIFF) {
				return true;
			} else {
				lastTouchTime = time;
			}
		}
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityUtility.getInstance().add(this);

		// Views bind only if the content view was set before this call.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		context = this; self = this;
		// Debounce is turned on for every activity here, so a subclass must call
		// setDebounceEnabled after this method to turn it off.
		debounceEnabled = true;

		// ColorDrawable(0) is fully transparent, and the decor view's own background is removed as
		// well.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().getDecorView().setBackgroundDrawable(null);

		initBackButtons();
		// initData runs first, so initViews can rely on the data it prepares.
		initData();
		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
		// Unregistering here pairs with the register in onCreate, so the bus drops its reference
		// to the destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 按钮防连击设置
	 * @param enabled 是否支持防连击
	 */
	public void setDebounceEnabled(boolean enabled) {
		this.debounceEnabled = enabled;
	}
}
