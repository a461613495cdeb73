/*
 * Runs a once-per-second tick through a static singleton and broadcasts each tick to registered
 * java.util.Observer objects. The timer runs only while setEnabled(true) was called, the screen
 * was resumed through resumeWithState, and its code is 100 or 110; pauseForState and reset stop
 * it. Each tick passes the last resumed screen code to observers.
 */
package com.skt.tlife.ui.args;

import android.os.CountDownTimer;

import com.skt.common.log.Logger;

import java.util.Observable;
import java.util.Observer;

public class TimerObservable extends Observable {
    private CountDownTimer timer;
    private static TimerObservable instance = new TimerObservable();
    private boolean enabled;
    private static boolean resumed;
    private static int currentState;

    private static TimerObservable getInstance() {
        if(instance == null) {
            instance = new TimerObservable();
        }
        return instance;
    }

    /**
     * 타이머 중지시킨다.
     */
    private void stopTimer() {
        Logger.verbose(">> stopTimer() #TIMER 타이머 중지.");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * 타이머 갱신
     */
    private void updateTimer() {
        // setEnabled alone neither starts nor stops the timer; the flag takes effect here, on
        // resume or when the countdown finishes.
        if(enabled && resumed) {
            startTimer();
        } else {
            stopTimer();
        }
    }

    /**
     * 전달받은 값에 따라서 타이머 동작을 멈출지 시작할지를 판단한다.
     * @param pageNo
     * @return true or false
     */
    private boolean isTimerRequired(int pageNo) {
        // 100, 110 화면에서만 타이머 동작
        return 100 == pageNo || 110 == pageNo;
    }

    /**
     * 타이머 동작 시작.
     */
    private void startTimer() {
        Logger.verbose(">> startEngine() #TIMER 타이머 실행");
        // Cancels any running countdown first so two timers never tick at once.
        if (timer != null) {
            stopTimer();
        }
        // Long.MAX_VALUE milliseconds makes the countdown effectively endless; onFinish re-checks
        // state and restarts if still needed.
        timer = new CountDownTimer(Long.MAX_VALUE, 1000) {
            public void onTick(long millisUntilFinished) {
                onTimerTick(millisUntilFinished);
            }

            public void onFinish() {
                Logger.verbose(">> onFinish() #TIMER 타이머가 종료되었다. ");
                updateTimer();
            }
        };
        timer.start();
    }

    /**
     * 타이머 tick 발생
     * @param futureTime
     */
    private void onTimerTick(long futureTime) {
        // 타이머 발동시 등록된 Observer에게 notify 수행.
        setChanged();
        // Observable notifies only after setChanged; currentState is boxed into an Integer
        // argument.
        notifyObservers(currentState);
    }

    /**
     * 타이머 설정
     * @param enabled
     */
    public static void setEnabled(boolean enabled) {
        getInstance().enabled = enabled;
    }

    /**
     * 현재 화면정보로 타이머를 구동할지를 결정
     * @param viewMode
     */
    public static void resumeWithState(int viewMode) {
        currentState = viewMode;
        resumed = true;
        if(TimerObservable.getInstance().isTimerRequired(viewMode)){
            Logger.info("++ onResume() Timer 동작 요청 ");
            TimerObservable.getInstance().updateTimer();
        } else {
            Logger.info("++ onResume() Timer 중지 요청 ");
            TimerObservable.getInstance().stopTimer();
        }
    }

    /**
     * pause
     * @param viewMode
     */
    public static void pauseForState(int viewMode) {
        // Example: resuming 110 then pausing 100 leaves the timer running.
        if(currentState == viewMode){
            resumed = false;
            TimerObservable.getInstance().stopTimer();
        }
    }


    public static void reset(){
        // Observers must register again after reset.
        getInstance().deleteObservers();
        getInstance().stopTimer();
    }

    /**
     * 옵저버 등록
     * @param observer
     */
    public static void addTimerObserver(Observer observer) {
        getInstance().addObserver(observer);
    }
}
