/*
 * Turns map touch events into a marker-drag state, using a Handler to simulate a long press, and
 * tells registered listeners when moving starts or ends. onMapTouch routes DOWN and POINTER_DOWN
 * to down, UP to up, and MOVE to move. down continues only when isMapStatePermitsMarkerDragging
 * returns true. It then records the touch point in base and schedules setDragging 80 ms later. A
 * second finger cancels that pending callback. Listeners are kept in a plain list and get the
 * STATE_ constants in their callback.
 */
package lt.bratero.fieldsareameasure.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class MarkerMovingFacade {

    private Point currentMarkerPoint;

    private int offset_x =0;
    private int offset_y=0;

    private boolean dragging=false;

    private int markerID = 0;
    private Handler handle;
    private ScreenHelper screenHelper;

    private boolean moveMap = false;
    private boolean moveMapRunning = false;

    private boolean doCalculations = false;
    private boolean doCalculationsRunning = false;

    private Point base;


    private Context ctx;

    private boolean drawingStateSaved = false;

    private boolean toolPreparedForDrag = false;

    /**
     * Plain ArrayList: a listener added twice is notified twice, and removal drops only one
     * occurrence.
     */
    private List<OnMovingStateChanged> listeners = new ArrayList<OnMovingStateChanged>();

    public final static int STATE_STARTED_MOVING = 1;
    public final static int STATE_STARTED_ENDED = 2;

    public MarkerMovingFacade(Context ctx) {
        this.ctx = ctx;
        screenHelper = new ScreenHelper(ctx);
        // Created on the constructing thread, so the delayed runnables run on that thread's
        // looper.
        handle = new Handler();
    }

    public void onMapTouch(MotionEvent event) {
        // Only DOWN, POINTER_DOWN, UP and MOVE are handled. Cancel and other extra-pointer actions
        // are ignored.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                down(event);
                break;

            case MotionEvent.ACTION_UP:
                up(event);
                break;

            case MotionEvent.ACTION_MOVE:
                move(event);
                break;
        }
    }



    public void down(MotionEvent event) {
        if (!isMapStatePermitsMarkerDragging()) {
            return;
        }

        if(event.getPointerCount()>=2){
            // A second pointer means a multi-finger gesture, so the pending drag start is
            // cancelled.
            handle.removeCallbacks(setDragging);
            return;
        }

        if (event.getPointerCount() < 2 && event.getPointerCount() < 2) {
            base = new Point((int) event.getX(), (int) event.getY());

            //Long click simulation.
            handle.postDelayed(setDragging, 80);
        }


    }

    public void move(MotionEvent event) {

    }

    public boolean isMapStatePermitsMarkerDragging() {
        return false;
    }

    public void up(MotionEvent event) {

    }

    private void moveMap(){
        // The running flag skips starting another worker while one is marked active; the flag is
        // set and cleared inside the thread itself.
        if(!moveMapRunning) {
            new Thread() {
                public void run() {
                    moveMapRunning = true;

                    moveMapRunning = false;
                }
            }.start();
        }
    }

    private void doCalculations(){
        if(!doCalculationsRunning) {
            new Thread() {
                public void run() {
                    doCalculationsRunning = true;

                    doCalculationsRunning = false;
                }
            }.start();
        }
    }

    private void movePrepareTool(){

    }

    /**
     * Posted by down and removed on multi-touch; sets dragging, which isDragging reports.
     */
    private final Runnable setDragging = new Runnable() {

        @Override
        public void run() {
            dragging = true;
        }
    };


    private final Runnable setmapGesturesEnabled = new Runnable() {

        @Override
        public void run() {
        }
    };

    private final Runnable resetOriginalColor = new Runnable() {

        @Override
        public void run() {

        }
    };

    public boolean isDragging() {
        return dragging;
    }

    public void endDraging() {
        // up receives a null event here, so up must not dereference its argument.
        up(null);
    }


    public void onMovingStarted(){
            for(OnMovingStateChanged l:listeners){
                l.onStateChagned(STATE_STARTED_MOVING);
            }

    }

    public void onMovingEnded(){
        for(OnMovingStateChanged l:listeners){
            l.onStateChagned(STATE_STARTED_ENDED);
        }
        

    }

    public void addOnMovingStateChangedListener(OnMovingStateChanged l){
        listeners.add(l);
    }

    public void removeOnMovingStateChangedListener(OnMovingStateChanged l){
        listeners.remove(l);
    }


    public static interface OnMovingStateChanged{
        public void onStateChagned(int state);
    }
}
