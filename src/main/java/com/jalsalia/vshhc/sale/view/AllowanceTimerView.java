/*
 * Countdown display of days, hours, minutes and seconds, driven by a CountDownTimer that ticks
 * every second from a start value given in seconds. init swaps in a layout and rebinds the four
 * text views, so callers may replace the default layout after construction. startTimer cancels any
 * previous ticker first, and the host lifecycle's destroy event cancels the active one.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.jalsalia.vshhc.R;

public class AllowanceTimerView extends LinearLayout implements LifecycleObserver {

    TextView tvDay,tvHour,tvMinute,tvSecond;
    TimeTicker countDownTimer;
    int day,hour,minutes,second;

    public AllowanceTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context instanceof AppCompatActivity) {
            try {
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            } catch (Exception exp) {

            }
        }

        init(R.layout.layout_allowance_goods_detail_timer_view);
    }

    public void init(int layoutId){
        setGravity(Gravity.CENTER);
        // Removes the previous layout so that calling init again does not stack two sets of views.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId,this,true);
        findView();
    }


    public void stopTimer(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startTimer(long timeInSeconds){
        stopTimer();
        // Zero leaves the timer stopped and the texts as they were.
        if(timeInSeconds == 0){
            return;
        }
        countDownTimer = new TimeTicker(timeInSeconds*1000, 1000);
        countDownTimer.start();

    }

    private void refresh(){
        // The day text is the label from setDayStartLabel followed by the day count, or just the
        // label when under one day; the other fields are zero-padded to two digits.
        tvDay.setText(dayStartLabel + (day > 0?String.format("%d天", day):""));
        tvHour.setText((hour < 10? "0":"")+hour);
        tvMinute.setText((minutes < 10? "0":"")+minutes);
        tvSecond.setText((second < 10? "0":"")+second);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        stopTimer();
    }


    private String dayStartLabel = "";
    public void setDayStartLabel(String label){
        this.dayStartLabel = label;
    }

    private void findView(){
        tvDay = findViewById(R.id.allowance_tv_day);
        tvHour = findViewById(R.id.allowance_tv_hour);
        tvMinute = findViewById(R.id.allowance_tv_minute);
        tvSecond = findViewById(R.id.allowance_tv_second);
    }



    class TimeTicker extends CountDownTimer{

        long leaving;

        public TimeTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long remain) {
            leaving = remain;
            // Example: 90,061,000 ms left gives rs 90061, second 1, minutes 1, day 1, and hour 25
            // - 24 = 1.
            long rs = remain/1000;
            second = (int)(rs%60);
            minutes = (int)(rs/60%60);
            day = (int)(rs/(60*60*24));
            hour = (int) (rs/(60*60) - day*24);

            refresh();
        }

        @Override
        public void onFinish() {

        }
    }


}
