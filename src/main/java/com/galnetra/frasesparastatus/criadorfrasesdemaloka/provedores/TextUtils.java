/*
 * Static helpers for an editing screen: three touch handlers drag a card inside a container, and a
 * fourth drags a text view. Bottom-sheet editors change a text's content and color, its shadow, or
 * a card's elevation, and a selection menu applies character styles. The drag handlers share one
 * pattern: the ACTION_DOWN offset places the view under the finger, the position is clamped to the
 * container, pink guide lines and a short vibration mark centering within 20 px, and release snaps
 * to center. The sheets apply each change to the view at once and save it through Preferencias on
 * confirm or cancel.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.provedores;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.adaptadores.ColorPickerAdapter;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetSombraBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding.BottomsheetTituloBinding;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.uteis.Constantes;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.SeparadorCores;

import java.util.Arrays;
import java.util.List;

/**
 * Holds no state of its own: each method builds its own guide views, detectors and captured
 * arrays, so calling a drag method twice on one view replaces its touch listener but adds another
 * pair of guide views to the container.
 */
public class TextUtils {



    /**
     * Makes the card draggable and pinch-zoomable inside root, and a confirmed single tap calls
     * performClick. Both gesture detectors see every event before the switch runs. A drag starts
     * only after the finger has moved farther than the system touch slop. Call after the card is
     * inside root, since positions are set with setX/setY relative to root.
     */
    @SuppressLint("ClickableViewAccessibility")

    public static void moverEZoomCard(View cardView, NestedScrollView scrollView, ViewGroup root) {

        // Context of the card, used for the guide views, the touch slop, the detectors and
        // vibration.
        Context context = cardView.getContext();

        // Garantir que o card seja clicável
        cardView.setClickable(true);

        // Criar as linhas guias
        View guiaVertical = new View(context);
        // Two 2 px lines, one full-height and one full-width, added to root at alpha 0; they are
        // placed at root's center during a drag.
        View guiaHorizontal = new View(context);

        int corLinha = Color.parseColor("#F06292"); // rosa claro
        guiaVertical.setBackgroundColor(corLinha);
        guiaHorizontal.setBackgroundColor(corLinha);

        RelativeLayout.LayoutParams paramsV = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams paramsH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);

        guiaVertical.setLayoutParams(paramsV);
        guiaHorizontal.setLayoutParams(paramsH);
        guiaVertical.setAlpha(0f);
        guiaHorizontal.setAlpha(0f);

        // A View created just above has no parent yet, so both lines are added here each time the
        // method runs.
        if (guiaVertical.getParent() == null) {
            root.addView(guiaVertical);
        }
        if (guiaHorizontal.getParent() == null) {
            root.addView(guiaHorizontal);
        }

        // Held in a one-element array so the scale listener can change it; it persists across
        // gestures, so a new pinch starts from the last zoom.
        final float[] scaleFactor = {1.0f};
        // Distance in pixels a finger may travel before the gesture counts as a drag rather than a
        // tap.
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Fires only once the system is sure the tap is not the first half of a double tap, so
        // clicks come slightly later than on ACTION_UP.
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Garantir que o clique seja disparado
                cardView.performClick();
                return true;
            }
        });

        final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Multiplies in each step's relative factor, then clamps to 0.5–2.5; for
                        // example 2.4 × 1.1 = 2.64 becomes 2.5, so the card cannot grow past two
                        // and a half times its size.
                        scaleFactor[0] *= detector.getScaleFactor();
                        scaleFactor[0] = Math.max(0.5f, Math.min(scaleFactor[0], 2.5f));
                        cardView.setScaleX(scaleFactor[0]);
                        cardView.setScaleY(scaleFactor[0]);
                        return true;
                    }
                });

        // Per-gesture state lives in fields of this anonymous listener. dX/dY are the offset from
        // finger to view, and the two flags make each alignment vibrate once per entry into the 20
        // px band.
        cardView.setOnTouchListener(new View.OnTouchListener() {
            float dX = 0f, dY = 0f;
            boolean isDragging = false;
            boolean jaVibradoVertical = false;
            boolean jaVibradoHorizontal = false;

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors must receive every event, including DOWN and UP, or they cannot
                // track pinches and taps.
                scaleGestureDetector.onTouchEvent(event);
                gestureDetector.onTouchEvent(event);

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Offset between the view's position and the raw screen touch, so the view
                        // keeps its place under the finger: view x 100 and touch 300 give dX =
                        // -200, and a later touch at 350 moves the view to 150.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        isDragging = false;
                        // Stops the NestedScrollView from taking the gesture as a scroll while the
                        // card is being handled; it is released again on UP or CANCEL.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // One-finger moves only; during a pinch the position is left alone so zoom
                        // and drag do not fight.
                        if (event.getPointerCount() == 1 && !scaleGestureDetector.isInProgress()) {
                            // Distance between where the finger would put the view and where it is
                            // now; the view has not moved yet, so this is the travel since DOWN.
                            float deltaX = event.getRawX() + dX - v.getX();
                            float deltaY = event.getRawY() + dY - v.getY();

                            if (!isDragging && Math.hypot(deltaX, deltaY) > touchSlop) {
                                isDragging = true;
                            }

                            if (isDragging) {
                                float newX = event.getRawX() + dX;
                                float newY = event.getRawY() + dY;

                                // Keeps the view inside root: left edge from 0 to rootWidth −
                                // viewWidth, for example 0–680 for a 400 px view in a 1080 px
                                // container. getWidth ignores scaleX, so the unscaled size is
                                // used.
                                newX = Math.max(0, Math.min(newX, root.getWidth() - v.getWidth()));
                                newY = Math.max(0, Math.min(newY, root.getHeight() - v.getHeight()));

                                v.setX(newX);
                                v.setY(newY);

                                // Mostrar linhas guias
                                guiaVertical.setAlpha(0.8f);
                                guiaHorizontal.setAlpha(0.8f);
                                // Guides are re-centered on every move because root's size is only
                                // known after layout.
                                guiaVertical.setX(root.getWidth() / 2f);
                                guiaHorizontal.setY(root.getHeight() / 2f);

                                // Centers are truncated to int before comparing. With root 1080,
                                // view 400 and newX 335, the card center is 535 and the root
                                // center 540, a difference of 5 that is under 20.
                                int centroCardX = (int) (newX + v.getWidth() / 2f);
                                int centroCardY = (int) (newY + v.getHeight() / 2f);
                                int centroRootX = root.getWidth() / 2;
                                int centroRootY = root.getHeight() / 2;

                                // alinhadoHorizontal compares x centers and drives guiaHorizontal;
                                // alinhadoVertical compares y centers and drives guiaVertical.
                                boolean alinhadoHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                                boolean alinhadoVertical = Math.abs(centroCardY - centroRootY) < 20;

                                // Each line fades to fully visible when its alignment holds and
                                // fades out otherwise. This overrides the 0.8 set just above
                                // within 100 ms.
                                guiaHorizontal.animate().alpha(alinhadoHorizontal ? 1f : 0f).setDuration(100).start();
                                guiaVertical.animate().alpha(alinhadoVertical ? 1f : 0f).setDuration(100).start();

                                // Vibrates only on the transition into alignment; the flag stays
                                // true until the center leaves the band, so staying centered does
                                // not buzz on every move event.
                                if (alinhadoHorizontal && !jaVibradoHorizontal) {
                                    vibrar(context);
                                    jaVibradoHorizontal = true;
                                } else if (!alinhadoHorizontal) {
                                    jaVibradoHorizontal = false;
                                }

                                if (alinhadoVertical && !jaVibradoVertical) {
                                    vibrar(context);
                                    jaVibradoVertical = true;
                                } else if (!alinhadoVertical) {
                                    jaVibradoVertical = false;
                                }
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Gives scrolling back to the NestedScrollView and hides both guides,
                        // whether or not a drag happened.
                        scrollView.requestDisallowInterceptTouchEvent(false);

                        // Esconder linhas guias
                        guiaHorizontal.animate().alpha(0f).setDuration(150).start();
                        guiaVertical.animate().alpha(0f).setDuration(150).start();

                        if (isDragging) {
                            float cardX = v.getX();
                            float cardY = v.getY();

                            int centroCardX = (int) (cardX + v.getWidth() / 2f);
                            int centroCardY = (int) (cardY + v.getHeight() / 2f);
                            int centroRootX = root.getWidth() / 2;
                            int centroRootY = root.getHeight() / 2;

                            // Same 20 px test as during the move; a centered axis is animated to
                            // the exact middle, (rootWidth − viewWidth) / 2, in 200 ms.
                            if (Math.abs(centroCardX - centroRootX) < 20) {
                                v.animate().x((root.getWidth() - v.getWidth()) / 2f).setDuration(200).start();
                            }
                            if (Math.abs(centroCardY - centroRootY) < 20) {
                                v.animate().y((root.getHeight() - v.getHeight()) / 2f).setDuration(200).start();
                            }

                            // After a drag the event is reported as consumed; without one it is
                            // left unconsumed, and clicks in this method come from
                            // onSingleTapConfirmed.
                            return true; // Houve movimentação — cancela o clique
                        }

                        return false; // Nenhum movimento — clique será disparado

                    default:
                        // Other actions, such as a second finger going down or up, count as
                        // handled only while a pinch is in progress.
                        return scaleGestureDetector.isInProgress();
                }

                return true;
            }
        });
    }

    /**
     * Drags and pinch-zooms the card like moverEZoomCard, but with no touch slop and no click
     * handling: any one-finger move counts as a drag, and every event is consumed, so the card
     * receives no clicks through this listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void moverLinhar(View cardView, NestedScrollView scrollView, ViewGroup root) {
        Context context = cardView.getContext();

        // --- Linhas guias ---
        View guiaVertical = new View(context);
        View guiaHorizontal = new View(context);
        guiaVertical.setBackgroundColor(Color.parseColor("#F06292"));
        guiaHorizontal.setBackgroundColor(Color.parseColor("#F06292"));

        RelativeLayout.LayoutParams paramsV = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams paramsH = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);

        guiaVertical.setLayoutParams(paramsV);
        guiaHorizontal.setLayoutParams(paramsH);
        guiaVertical.setAlpha(0f);
        guiaHorizontal.setAlpha(0f);

        // The guide views are new, so their parent is null and both are always added to root here.
        if (guiaVertical.getParent() != root) root.addView(guiaVertical);
        if (guiaHorizontal.getParent() != root) root.addView(guiaHorizontal);

        // Deferred with post so the guides are placed after root has been measured; before layout
        // its width and height are 0.
        root.post(() -> {
            guiaVertical.setX(root.getWidth() / 2f);
            guiaHorizontal.setY(root.getHeight() / 2f);
        });

        // --- Gestão de escala ---
        final float[] scaleFactor = {1.0f};
        // Same clamped 0.5–2.5 zoom as moverEZoomCard, with its own scale value that starts at 1.
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaleFactor[0] *= detector.getScaleFactor();
                        scaleFactor[0] = Math.max(0.5f, Math.min(scaleFactor[0], 2.5f));
                        cardView.setScaleX(scaleFactor[0]);
                        cardView.setScaleY(scaleFactor[0]);
                        return true;
                    }
                });

        // --- Toque e movimentação ---
        cardView.setOnTouchListener(new View.OnTouchListener() {
            float dX = 0, dY = 0;
            boolean isDragging = false;
            boolean jaVibradoVertical = false;
            boolean jaVibradoHorizontal = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                int action = event.getActionMasked();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        isDragging = false;
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        // Returning true on DOWN is what makes the view receive the later MOVE and
                        // UP events of the gesture.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                            // Set on the first one-finger move with no threshold, so even a tiny
                            // jitter is treated as a drag and triggers the release snap check.
                            isDragging = true;
                            float x = event.getRawX() + dX;
                            float y = event.getRawY() + dY;

                            // Clamped to root's bounds using the unscaled view size, as in the
                            // other drag handlers.
                            x = Math.max(0, Math.min(x, root.getWidth() - view.getWidth()));
                            y = Math.max(0, Math.min(y, root.getHeight() - view.getHeight()));

                            view.setX(x);
                            view.setY(y);

                            guiaVertical.setX(root.getWidth() / 2f);
                            guiaHorizontal.setY(root.getHeight() / 2f);

                            int centroCardX = (int) (x + view.getWidth() / 2f);
                            int centroCardY = (int) (y + view.getHeight() / 2f);
                            int centroRootX = root.getWidth() / 2;
                            int centroRootY = root.getHeight() / 2;

                            boolean alinhadoHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                            boolean alinhadoVertical = Math.abs(centroCardY - centroRootY) < 20;

                            // Unlike the other handlers, the guides are not first set to a fixed
                            // alpha here; they only fade toward 1 or 0 by alignment.
                            guiaHorizontal.animate().alpha(alinhadoHorizontal ? 1f : 0f).setDuration(100).start();
                            guiaVertical.animate().alpha(alinhadoVertical ? 1f : 0f).setDuration(100).start();

                            if (alinhadoHorizontal && !jaVibradoHorizontal) {
                                vibrar(context);
                                jaVibradoHorizontal = true;
                            } else if (!alinhadoHorizontal) {
                                jaVibradoHorizontal = false;
                            }

                            if (alinhadoVertical && !jaVibradoVertical) {
                                vibrar(context);
                                jaVibradoVertical = true;
                            } else if (!alinhadoVertical) {
                                jaVibradoVertical = false;
                            }
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        guiaHorizontal.animate().alpha(0f).setDuration(150).start();
                        guiaVertical.animate().alpha(0f).setDuration(150).start();

                        // On release a centered axis is animated to the exact middle; the result
                        // is true either way, so no click follows.
                        if (isDragging) {
                            float cardX = view.getX();
                            float cardY = view.getY();

                            int centroCardX = (int) (cardX + view.getWidth() / 2f);
                            int centroCardY = (int) (cardY + view.getHeight() / 2f);
                            int centroRootX = root.getWidth() / 2;
                            int centroRootY = root.getHeight() / 2;

                            if (Math.abs(centroCardX - centroRootX) < 20) {
                                view.animate().x((root.getWidth() - view.getWidth()) / 2f).setDuration(200).start();
                            }
                            if (Math.abs(centroCardY - centroRootY) < 20) {
                                view.animate().y((root.getHeight() - view.getHeight()) / 2f).setDuration(200).start();
                            }
                        }
                        return true;
                }
                return true;
            }
        });
    }


    /**
     * Drags the card with a 10 px threshold on either axis and no zoom. A release without a drag
     * calls performClick directly, and the return value tells the system whether the touch was a
     * drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void moverView(View cardView, NestedScrollView scrollView, ViewGroup root) {

        Context context = cardView.getContext();

        // Garantir que o card seja "clicável"
        cardView.setClickable(true);

        View guiaVertical = new View(context);
        View guiaHorizontal = new View(context);
        guiaVertical.setBackgroundColor(Color.parseColor("#F06292"));
        guiaHorizontal.setBackgroundColor(Color.parseColor("#F06292"));

        // Plain ViewGroup.LayoutParams, so root may be any container type; the lines are
        // positioned with setX/setY, not by layout rules.
        ViewGroup.LayoutParams paramsV = new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams paramsH = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);

        guiaVertical.setLayoutParams(paramsV);
        guiaHorizontal.setLayoutParams(paramsH);
        guiaVertical.setAlpha(0f);
        guiaHorizontal.setAlpha(0f);

        root.addView(guiaVertical);
        root.addView(guiaHorizontal);

        cardView.setOnTouchListener(new View.OnTouchListener() {
            float dX, dY;
            boolean isDragging = false;
            float startX, startY;
            boolean jaVibradoVertical = false;
            boolean jaVibradoHorizontal = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Besides the finger offset, the raw start point is kept to measure travel
                        // for the 10 px drag threshold.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        startX = event.getRawX();
                        startY = event.getRawY();
                        isDragging = false;
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        // Consumed so that the following MOVE and UP events are delivered to this
                        // listener.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Travel is measured per axis from the DOWN point: a move of (8, 11)
                        // passes because 11 > 10, while (9, 9) does not even though its diagonal
                        // is about 12.7.
                        float deltaX = Math.abs(event.getRawX() - startX);
                        float deltaY = Math.abs(event.getRawY() - startY);
                        if (deltaX > 10 || deltaY > 10) {
                            isDragging = true;
                            // Guides appear at half opacity, then fade to 1 or 0 by alignment.
                            guiaVertical.setAlpha(0.5f);
                            guiaHorizontal.setAlpha(0.5f);
                            guiaVertical.setX(root.getWidth() / 2f);
                            guiaHorizontal.setY(root.getHeight() / 2f);

                            float newX = event.getRawX() + dX;
                            float newY = event.getRawY() + dY;
                            newX = Math.max(0, Math.min(newX, root.getWidth() - v.getWidth()));
                            newY = Math.max(0, Math.min(newY, root.getHeight() - v.getHeight()));

                            v.setX(newX);
                            v.setY(newY);

                            // Centros
                            int centroCardX = (int) (newX + v.getWidth() / 2f);
                            int centroCardY = (int) (newY + v.getHeight() / 2f);
                            int centroRootX = root.getWidth() / 2;
                            int centroRootY = root.getHeight() / 2;

                            boolean alinhadoHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                            boolean alinhadoVertical = Math.abs(centroCardY - centroRootY) < 20;

                            // Guias
                            guiaHorizontal.setY(centroRootY); // centro vertical do container
                            guiaVertical.setX(centroRootX);   // centro horizontal do container

                            guiaHorizontal.animate().alpha(alinhadoHorizontal ? 1f : 0f).setDuration(100).start();
                            guiaVertical.animate().alpha(alinhadoVertical ? 1f : 0f).setDuration(100).start();

                            // Vibração
                            if (alinhadoHorizontal && !jaVibradoHorizontal) {
                                vibrar(context);
                                jaVibradoHorizontal = true;
                            } else if (!alinhadoHorizontal) {
                                jaVibradoHorizontal = false;
                            }

                            if (alinhadoVertical && !jaVibradoVertical) {
                                vibrar(context);
                                jaVibradoVertical = true;
                            } else if (!alinhadoVertical) {
                                jaVibradoVertical = false;
                            }

                            return true;
                        }
                        // Below the threshold the event is reported as unhandled, and isDragging
                        // keeps its value from earlier in the gesture.
                        return false;


                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        guiaHorizontal.animate().alpha(0f).setDuration(150).start();
                        guiaVertical.animate().alpha(0f).setDuration(150).start();

                        // After a drag, snaps each centered axis with a 200 ms animation;
                        // otherwise a real UP, not a CANCEL, counts as a tap.
                        if (isDragging) {
                            float cardX = v.getX();
                            float cardY = v.getY();

                            int centroCardX = (int) (cardX + v.getWidth() / 2f);
                            int centroCardY = (int) (cardY + v.getHeight() / 2f);
                            int centroRootX = root.getWidth() / 2;
                            int centroRootY = root.getHeight() / 2;

                            boolean alinhouHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                            boolean alinhouVertical = Math.abs(centroCardY - centroRootY) < 20;

                            if (alinhouHorizontal) {
                                v.animate()
                                        .x((root.getWidth() - v.getWidth()) / 2f)
                                        .setDuration(200)
                                        .start();
                            }
                            if (alinhouVertical) {
                                v.animate()
                                        .y((root.getHeight() - v.getHeight()) / 2f)
                                        .setDuration(200)
                                        .start();
                            }
                        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            // ✅ Só chama quando NÃO houve movimento
                            v.performClick();
                        }

                        // True after a drag and false after a tap, whose click has already been
                        // sent by performClick above.
                        return isDragging; // Retorna true se moveu (impede o clique), false se foi clique curto
                }
                // Actions not in the switch, such as extra pointers, are left unhandled.
                return false;
            }
        });
    }


    /**
     * Gives a 30 ms buzz: API 26 and above use a one-shot VibrationEffect at default amplitude,
     * older versions use the millisecond overload.
     */
    private static void vibrar(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
    }

    /**
     * Opens a bottom sheet to edit tvFrase's text and pick its color from Constantes.CORES_FUNDO.
     * chave 0 uses the title keys (COR_TITULO, TITULO_SELECIONADO); any other value uses the OK
     * keys (COR_OK_SELECIONADO, OK_SELECIONADO). s prefills the edit field.
     */
    public static void editarTexto(
            Activity activity,
            AppCompatTextView tvFrase,
            Preferencias preferencias, String s, int chave) {

        BottomsheetTituloBinding bsb = BottomsheetTituloBinding.inflate(activity.getLayoutInflater(), null, false);
        BottomSheetDialog bs = new BottomSheetDialog(activity);

        if (bs.getWindow() != null) {
            // With ADJUST_RESIZE the window shrinks for the keyboard, so the edit field and button
            // stay on screen.
            bs.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        bs.setContentView(bsb.getRoot());

        // Starts from the saved color for the chosen key, or the first palette color if none is
        // saved. It lives in an array so the picker and the listeners share one value.
        final int[] corSelecionada = {preferencias.getInt(chave == 0 ? "COR_TITULO" : "COR_OK_SELECIONADO", Constantes.CORES_FUNDO.get(0))};

        bsb.recyclerCoresSombra.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        bsb.recyclerCoresSombra.addItemDecoration(new SeparadorCores(1, 25));
        // Each pick recolors tvFrase at once, before anything is confirmed.
        bsb.recyclerCoresSombra.setAdapter(new ColorPickerAdapter(Constantes.CORES_FUNDO, cor -> {
            corSelecionada[0] = cor;
            tvFrase.setTextColor(cor);
        }));


        bsb.editFrase.setText(s);

        // Apply needs a non-empty text: it copies the text to tvFrase, saves color and text under
        // the keys for chave, then calls cancel, which also runs the cancel listener below.
        bsb.btnAplicar.setOnClickListener(v -> {
            if (bsb.editFrase.getText() != null && bsb.editFrase.getText().length() > 0) {
                tvFrase.setText(bsb.editFrase.getText());
                if (chave == 0) {
                    preferencias.setInt("COR_TITULO", corSelecionada[0]);
                    preferencias.setString("TITULO_SELECIONADO", bsb.editFrase.getText().toString());

                } else {
                    preferencias.setInt("COR_OK_SELECIONADO", corSelecionada[0]);
                    preferencias.setString("OK_SELECIONADO", bsb.editFrase.getText().toString());

                }
                bs.cancel();
            } else {
                // An empty field keeps the sheet open and only shows a toast.
                Ajuda.showToast(activity, R.string.err_titulo_vazio);
            }
        });

        // Runs on back press, outside tap and after Apply. It saves the current color, and the
        // edited text whenever getText is non-null, even an empty one, though tvFrase only gets
        // new text through Apply.
        bs.setOnCancelListener(dialog -> {
            if (chave == 0) {
                preferencias.setInt("COR_TITULO", corSelecionada[0]);
                if (bsb.editFrase.getText() != null) {
                    preferencias.setString("TITULO_SELECIONADO", bsb.editFrase.getText().toString());
                }
            } else {
                preferencias.setInt("COR_OK_SELECIONADO", corSelecionada[0]);
                if (bsb.editFrase.getText() != null) {
                    preferencias.setString("OK_SELECIONADO", bsb.editFrase.getText().toString());
                }
            }
        });

        bs.show();
    }

    /**
     * Opens a sheet that edits the text view's shadow (blur radius, x and y offsets, color) with a
     * live preview. Values are read from and saved to cor_sombra, intensidade_sombra, dx_sombra
     * and dy_sombra.
     */
    public static void showBottomSheetSombra(Activity activity, AppCompatTextView appCompatTextView, Preferencias preferencias) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, com.google.android.material.R.style.ThemeOverlay_Material3_BottomSheetDialog);
        BottomsheetSombraBinding binding = BottomsheetSombraBinding.bind(LayoutInflater.from(activity)
                .inflate(R.layout.bottomsheet_sombra, null));
        bottomSheetDialog.setContentView(binding.getRoot());

        // The 21 colors offered by the picker, in display order; the first is also the default
        // shadow color.
        Integer cor0 = Color.parseColor("#000000"); // Descontraído Preto
        Integer cor1 = Color.parseColor("#FFFFFF"); // Sublime Branco
        Integer cor2 = Color.parseColor("#9E9E9E"); // Calmo Cinza
        Integer cor3 = Color.parseColor("#F44336"); // Charmoso Vermelho
        Integer cor4 = Color.parseColor("#E91E63"); // Energético Rosa
        Integer cor5 = Color.parseColor("#9C27B0"); // Discreto Roxo
        Integer cor6 = Color.parseColor("#673AB7"); // Orgulhoso Roxo Escuro
        Integer cor7 = Color.parseColor("#3F51B5"); // Adorável Índigo
        Integer cor8 = Color.parseColor("#2196F3"); // Intenso Azul
        Integer cor9 = Color.parseColor("#03A9F4"); // Brilhante Azul Claro
        Integer cor10 = Color.parseColor("#00BCD4"); // Resplandecente Ciano
        Integer cor11 = Color.parseColor("#009688"); // Harmonioso Verde Azulado
        Integer cor12 = Color.parseColor("#4CAF50"); // Radiante Verde
        Integer cor13 = Color.parseColor("#8BC34A"); // Delicado Verde Claro
        Integer cor14 = Color.parseColor("#CDDC39"); // Alegre Lima
        Integer cor15 = Color.parseColor("#FFEB3B"); // Animado Amarelo
        Integer cor16 = Color.parseColor("#FFC107"); // Vibrante Âmbar
        Integer cor17 = Color.parseColor("#FF9800"); // Autêntico Laranja
        Integer cor18 = Color.parseColor("#FF5722"); // Apaixonado Laranja Escuro
        Integer cor19 = Color.parseColor("#795548"); // Misterioso Marrom
        Integer cor20 = Color.parseColor("#607D8B"); // Charmoso Azul Acinzentado

        final int[] corSelecionada = {0};
        List<Integer> listaCores = Arrays.asList(cor0, cor1, cor2, cor3, cor4, cor5, cor6, cor7, cor8, cor9,
                cor10, cor11, cor12, cor13, cor14, cor15, cor16, cor17, cor18, cor19, cor20);
        // Defaults when nothing is saved: black, radius 5, offsets 2 and 2. Each value sits in a
        // one-element array so the listeners can change and share it.
        corSelecionada[0] = preferencias.getInt("cor_sombra", listaCores.get(0));
        final float[] alturaSombra = {preferencias.getFloat("intensidade_sombra", 5f)};
        final float[] alturaDx = {preferencias.getFloat("dx_sombra", 2f)};
        final float[] alturaDy = {preferencias.getFloat("dy_sombra", 2f)};

        binding.recyclerCoresSombra.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerCoresSombra.addItemDecoration(new SeparadorCores(1, 25));
        // Picking a color reapplies the whole shadow from the current radius and offsets, because
        // setShadowLayer always sets all four values together.
        binding.recyclerCoresSombra.setAdapter(new ColorPickerAdapter(listaCores, cor -> {
            corSelecionada[0] = cor;
            appCompatTextView.setShadowLayer(alturaSombra[0], alturaDx[0], alturaDy[0], cor);
        }));

        // The initial value is set before the listener is attached, so opening the sheet does not
        // reapply the shadow.
        binding.seekIntensidade.setValue(alturaSombra[0]);
        // Each slider change updates one value and reapplies the shadow with the other three
        // unchanged.
        binding.seekIntensidade.addOnChangeListener((slider, value, fromUser) -> {
            alturaSombra[0] = value;
            appCompatTextView.setShadowLayer(alturaSombra[0], alturaDx[0], alturaDy[0], corSelecionada[0]);
        });
        // Labels show the value cut down to an integer, so 5.7 reads "5".
        binding.seekIntensidade.setLabelFormatter(value -> "" + (int) value);

        binding.seekDx.setValue(alturaDx[0]);
        binding.seekDx.addOnChangeListener((slider, value, fromUser) -> {
            alturaDx[0] = value;
            appCompatTextView.setShadowLayer(alturaSombra[0], alturaDx[0], alturaDy[0], corSelecionada[0]);
        });
        binding.seekDx.setLabelFormatter(value -> String.valueOf((int) value));

        binding.seekDy.setValue(alturaDy[0]);
        binding.seekDy.addOnChangeListener((slider, value, fromUser) -> {
            alturaDy[0] = value;
            appCompatTextView.setShadowLayer(alturaSombra[0], alturaDx[0], alturaDy[0], corSelecionada[0]);
        });
        binding.seekDy.setLabelFormatter(value -> String.valueOf((int) value));

        // Confirm saves all four values and closes with dismiss, which does not fire the cancel
        // listener.
        binding.btnConfirmarSombra.setOnClickListener(view -> {
            preferencias.setFloat("intensidade_sombra", alturaSombra[0]);
            preferencias.setFloat("dx_sombra", alturaDx[0]);
            preferencias.setFloat("dy_sombra", alturaDy[0]);
            preferencias.setInt("cor_sombra", corSelecionada[0]);
            bottomSheetDialog.dismiss();
        });

        // Cancelling also keeps whatever was last previewed, so there is no way to leave the sheet
        // and undo the changes.
        bottomSheetDialog.setOnCancelListener(dialog -> {
            preferencias.setFloat("intensidade_sombra", alturaSombra[0]);
            preferencias.setFloat("dx_sombra", alturaDx[0]);
            preferencias.setFloat("dy_sombra", alturaDy[0]);
            preferencias.setInt("cor_sombra", corSelecionada[0]);
        });
        bottomSheetDialog.show();

    }

    /**
     * Reuses the shadow sheet layout to set a MaterialCardView's elevation only. The color and
     * x-offset controls are hidden, and the value is saved under card_intensidade_sombra (default
     * 0).
     */
    public static void bsCardElevation(Activity activity, MaterialCardView tvFrase, Preferencias preferencias) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, com.google.android.material.R.style.ThemeOverlay_Material3_BottomSheetDialog);
        BottomsheetSombraBinding binding = BottomsheetSombraBinding.bind(LayoutInflater.from(activity)
                .inflate(R.layout.bottomsheet_sombra, null));
        bottomSheetDialog.setContentView(binding.getRoot());

        float[] alturaSombra = {preferencias.getFloat("card_intensidade_sombra", 0f)};
        binding.tvIntensidade.setVisibility(View.GONE);
        binding.tvCor.setVisibility(View.GONE);
        binding.recyclerCoresSombra.setVisibility(View.GONE);
        binding.csDx.setVisibility(View.GONE);

        // The slider gets the saved value and then a 0–100 range. Each change sets the card's
        // elevation at once, and label formatting truncates to an integer.
        binding.seekIntensidade.setValue(alturaSombra[0]);
        binding.seekIntensidade.setValueFrom(0f);
        binding.seekIntensidade.setValueTo(100f);
        binding.seekIntensidade.addOnChangeListener((slider, value, fromUser) -> {
            alturaSombra[0] = value;
            tvFrase.setCardElevation(alturaSombra[0]);
        });
        binding.seekIntensidade.setLabelFormatter(value -> "" + (int) value);

        // Confirm saves and dismisses; cancel also saves, so the last previewed elevation is kept
        // either way.
        binding.btnConfirmarSombra.setOnClickListener(view -> {
            preferencias.setFloat("card_intensidade_sombra", alturaSombra[0]);
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setOnCancelListener(dialog -> {
            preferencias.setFloat("card_intensidade_sombra", alturaSombra[0]);
        });
        bottomSheetDialog.show();
    }

    /**
     * Drags a text view with the 10 px threshold, and a pinch changes its font size in sp instead
     * of its scale. Every event is consumed, and a release without a drag calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void moverViewComBotaoResize(AppCompatTextView textView, NestedScrollView scrollView, ViewGroup root) {

        Context context = textView.getContext();

        textView.setClickable(true);

        View guiaVertical = new View(context);
        View guiaHorizontal = new View(context);
        guiaVertical.setBackgroundColor(Color.parseColor("#F06292"));
        guiaHorizontal.setBackgroundColor(Color.parseColor("#F06292"));

        guiaVertical.setLayoutParams(new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT));
        guiaHorizontal.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        guiaVertical.setAlpha(0f);
        guiaHorizontal.setAlpha(0f);
        root.addView(guiaVertical);
        root.addView(guiaHorizontal);
        // Positions the guides once root has a measured size.
        root.post(() -> {
            guiaVertical.setX(root.getWidth() / 2f);
            guiaHorizontal.setY(root.getHeight() / 2f);
        });
        // Per-gesture state is kept in one-element arrays because the lambda listener below can
        // only capture effectively final locals.
        final float[] dX = new float[1];
        final float[] dY = new float[1];
        final float[] startX = new float[1];
        final float[] startY = new float[1];
        final boolean[] isDragging = {false};
        final boolean[] jaVibradoHorizontal = {false};
        final boolean[] jaVibradoVertical = {false};

        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Font size limits in sp for the pinch.
            float minSize = 10, maxSize = 80;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getTextSize returns pixels; dividing by scaledDensity gives sp. For example, 48
                // px at scaledDensity 2 is 24 sp, a factor of 1.1 makes 26.4 sp, and the result is
                // clamped to 10–80.
                float currentSize = textView.getTextSize() / context.getResources().getDisplayMetrics().scaledDensity;
                currentSize *= detector.getScaleFactor();
                currentSize = Math.max(minSize, Math.min(currentSize, maxSize));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, currentSize);
                return true;
            }
        });

        textView.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            // While two fingers are down or a pinch runs, events are consumed before the switch,
            // so the text does not move during resizing.
            if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
                return true;
            }

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dX[0] = v.getX() - event.getRawX();
                    dY[0] = v.getY() - event.getRawY();
                    startX[0] = event.getRawX();
                    startY[0] = event.getRawY();
                    isDragging[0] = false;
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Per-axis travel from DOWN, with the same more-than-10 px rule as moverView.
                    float deltaX = Math.abs(event.getRawX() - startX[0]);
                    float deltaY = Math.abs(event.getRawY() - startY[0]);
                    if (deltaX > 10 || deltaY > 10) {
                        isDragging[0] = true;
                        guiaVertical.setAlpha(0.8f);
                        guiaHorizontal.setAlpha(0.8f);

                        guiaVertical.setX(root.getWidth() / 2f);
                        guiaHorizontal.setY(root.getHeight() / 2f);

                        float newX = event.getRawX() + dX[0];
                        float newY = event.getRawY() + dY[0];
                        // Keeps the text view inside root, using its current size after any font
                        // change.
                        newX = Math.max(0, Math.min(newX, root.getWidth() - v.getWidth()));
                        newY = Math.max(0, Math.min(newY, root.getHeight() - v.getHeight()));
                        v.setX(newX);
                        v.setY(newY);

                        int centroCardX = (int) (newX + v.getWidth() / 2f);
                        int centroCardY = (int) (newY + v.getHeight() / 2f);
                        int centroRootX = root.getWidth() / 2;
                        int centroRootY = root.getHeight() / 2;

                        boolean alinhadoHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                        boolean alinhadoVertical = Math.abs(centroCardY - centroRootY) < 20;


                        guiaHorizontal.animate().alpha(alinhadoHorizontal ? 1f : 0f).setDuration(100).start();
                        guiaVertical.animate().alpha(alinhadoVertical ? 1f : 0f).setDuration(100).start();

                        if (alinhadoHorizontal && !jaVibradoHorizontal[0]) {
                            vibrar(context);
                            jaVibradoHorizontal[0] = true;
                        } else if (!alinhadoHorizontal) {
                            jaVibradoHorizontal[0] = false;
                        }

                        if (alinhadoVertical && !jaVibradoVertical[0]) {
                            vibrar(context);
                            jaVibradoVertical[0] = true;
                        } else if (!alinhadoVertical) {
                            jaVibradoVertical[0] = false;
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollView.requestDisallowInterceptTouchEvent(false);
                    guiaHorizontal.animate().alpha(0f).setDuration(150).start();
                    guiaVertical.animate().alpha(0f).setDuration(150).start();

                    if (isDragging[0]) {
                        float cardX = v.getX();
                        float cardY = v.getY();

                        int centroCardX = (int) (cardX + v.getWidth() / 2f);
                        int centroCardY = (int) (cardY + v.getHeight() / 2f);
                        int centroRootX = root.getWidth() / 2;
                        int centroRootY = root.getHeight() / 2;

                        boolean alinhadoHorizontal = Math.abs(centroCardX - centroRootX) < 20;
                        boolean alinhadoVertical = Math.abs(centroCardY - centroRootY) < 20;

                        // On release after a drag, a centered axis is set straight to the middle
                        // with no animation, unlike the card handlers.
                        if (alinhadoHorizontal) {
                            v.setX((root.getWidth() - v.getWidth()) / 2f);
                        }
                        if (alinhadoVertical) {
                            v.setY((root.getHeight() - v.getHeight()) / 2f);
                        }
                    } else {
                        // No drag means a tap, so the click is sent here, including on
                        // ACTION_CANCEL.
                        v.performClick();
                    }
                    break;
            }

            return true;
        });
    }

    /**
     * Makes the text view selectable and replaces its selection toolbar handling: custom items add
     * bold, italic, underline, strikethrough or blue highlight spans to the selected range, or
     * reset them.
     */
    public static void setCustomActionModeCallback(Context context, TextView textView) {

        textView.setTextIsSelectable(true);
        textView.setFocusableInTouchMode(true);
        textView.setFocusable(true);

        textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Item ids 1–6 are matched by the switch in onActionItemClicked; the last argument
                // of each add sets its order in the menu.
                menu.add(0, 1, 0, context.getString(R.string.negrito));
                menu.add(0, 2, 1, context.getString(R.string.italico));
                menu.add(0, 3, 2, context.getString(R.string.sublinhado));
                menu.add(0, 4, 3, context.getString(R.string.strikethrough));
                menu.add(0, 5, 4, context.getString(R.string.highlight));

                // The reset item always shows as an icon in the bar instead of in the overflow
                // menu.
                MenuItem resetItem = menu.add(0, 6, 5, "Reset");
                resetItem.setIcon(R.drawable.ic_reset);
                resetItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                return true;
            }


            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the system the menu was not changed here, so nothing is rebuilt when
                // the mode is invalidated.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int start = textView.getSelectionStart();
                int end = textView.getSelectionEnd();

                // Without a non-empty selection there is nothing to style, so the toolbar is
                // closed.
                if (start < 0 || end <= start) {
                    mode.finish();
                    return false;
                }

                // Spans are added to the text object itself, so the TextView's text must be a
                // Spannable at this point or the cast fails.
                Spannable spannable = (Spannable) textView.getText();

                switch (item.getItemId()) {
                    case 1: // Negrito
                        // With EXCLUSIVE_EXCLUSIVE, text typed at either edge of the range does
                        // not take on the style.
                        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case 2: // Itálico
                        spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case 3: // Sublinhado
                        spannable.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case 4: // Strikethrough
                        spannable.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case 5: // Highlight
                        spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#2196F3")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case 6: // Reset de estilos e highlight
                        // getSpans returns every style span that overlaps the range, so a style that
                        // runs past the selection is removed whole, not just trimmed to it.
                        Object[] spans = spannable.getSpans(start, end, CharacterStyle.class);
                        for (Object span : spans) {
                            spannable.removeSpan(span);
                        }
                        // A NORMAL style is set over the range after the overlapping styles are
                        // removed.
                        spannable.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    default:
                        // Ids not in the switch return false without closing the mode, so the
                        // system's own items such as copy keep their usual handling.
                        return false;
                }

                // Closes the toolbar after any custom style change.
                mode.finish();
                return true;
            }



            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

}
