/*
 * Stand-in for the unserved splash library's AwesomeSplash (com.viksaa.sssplash.lib): an AppCompat
 * activity that asks its subclass for a ConfigSplash, then plays, one after another, a circular reveal
 * of the background colour, the logo with its YoYo technique, the path stroked and then filled in its
 * colours, and the title with its colour, size, font and technique; then it calls animationsFinished().
 */
package com.viksaa.sssplash.lib.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.PathParser;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

/**
 * Builds its whole view tree in code in onCreate, only after initSplash has filled the config, so
 * every setting must be in place when initSplash returns; the path string, for one, is parsed as
 * the PathView is built. The reveal is posted rather than called so that the root has its laid-out
 * width and height. Each stage starts the next only from the end of the one before: a postDelayed
 * timer after the reveal, YoYo listeners after the logo and title, and ValueAnimator listeners
 * between stroking and filling. PathView redraws from the drawn and filled fractions that those
 * animators set, and shows nothing unless originalWidth and originalHeight are both positive.
 */
public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    private ConfigSplash config;
    private FrameLayout root;
    private ImageView logo;
    private PathView pathView;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new ConfigSplash();
        initSplash(config);
        root = new FrameLayout(this);
        root.setBackgroundColor(ContextCompat.getColor(this, config.backgroundColor));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        logo = new ImageView(this);
        logo.setImageResource(config.logoSplash);
        logo.setVisibility(View.INVISIBLE);
        column.addView(logo);
        pathView = new PathView(this);
        column.addView(pathView, new LinearLayout.LayoutParams(dp(200), dp(200)));
        title = new TextView(this);
        title.setText(config.titleSplash);
        title.setTextColor(ContextCompat.getColor(this, config.titleTextColor));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleTextSize);
        if (config.titleFont != null) {
            title.setTypeface(Typeface.createFromAsset(getAssets(), config.titleFont));
        }
        title.setVisibility(View.INVISIBLE);
        column.addView(title);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        root.post(new Runnable() {
            public void run() {
                reveal();
            }
        });
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** Flags: X 1 left, 4 right, else centre; Y 1 top, 2 bottom, else centre. */
    private void reveal() {
        int w = root.getWidth(), h = root.getHeight();
        int x = config.revealFlagX == 1 ? 0 : config.revealFlagX == 4 ? w : w / 2;
        int y = config.revealFlagY == 1 ? 0 : config.revealFlagY == 2 ? h : h / 2;
        Animator a = ViewAnimationUtils.createCircularReveal(root, x, y, 0, (float) Math.hypot(w, h));
        a.setDuration(config.animCircularRevealDuration);
        a.start();
        root.postDelayed(new Runnable() {
            public void run() {
                showLogo();
            }
        }, config.animCircularRevealDuration);
    }

    private void showLogo() {
        logo.setVisibility(View.VISIBLE);
        YoYo.with(config.animLogoSplashTechnique).duration(config.animLogoSplashDuration)
                .withListener(then(new Runnable() {
                    public void run() {
                        pathView.play();
                    }
                })).playOn(logo);
    }

    private void showTitle() {
        title.setVisibility(View.VISIBLE);
        YoYo.with(config.animTitleTechnique).duration(config.animTitleDuration)
                .withListener(then(new Runnable() {
                    public void run() {
                        animationsFinished();
                    }
                })).playOn(title);
    }

    private static AnimatorListenerAdapter then(final Runnable next) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                next.run();
            }
        };
    }

    /** The path scaled from its original size, stroked progressively, then filled. */
    private class PathView extends View {
        final Path path = PathParser.createPathFromPathData(config.pathSplash.replaceAll("\\s+", " "));
        final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG), fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        float drawn, filled;

        PathView(Context c) {
            super(c);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setStrokeWidth(config.pathSplashStrokeSize);
            stroke.setColor(ContextCompat.getColor(c, config.pathSplashStrokeColor));
            fill.setColor(ContextCompat.getColor(c, config.pathSplashFillColor));
        }

        void play() {
            animate(config.animPathStrokeDrawingDuration, true, new Runnable() {
                public void run() {
                    animate(config.animPathFillingDuration, false, new Runnable() {
                        public void run() {
                            showTitle();
                        }
                    });
                }
            });
        }

        private void animate(int duration, final boolean stroking, Runnable next) {
            ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator v) {
                    if (stroking) drawn = (float) v.getAnimatedValue();
                    else filled = (float) v.getAnimatedValue();
                    invalidate();
                }
            });
            a.addListener(then(next));
            a.start();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (config.originalWidth <= 0 || config.originalHeight <= 0) return;
            Matrix m = new Matrix();
            m.setScale((float) getWidth() / config.originalWidth, (float) getHeight() / config.originalHeight);
            Path scaled = new Path();
            path.transform(m, scaled);
            if (filled > 0) {
                fill.setAlpha((int) (255 * filled));
                canvas.drawPath(scaled, fill);
            }
            Path part = new Path();
            PathMeasure pm = new PathMeasure(scaled, false);
            do {
                pm.getSegment(0, pm.getLength() * drawn, part, true);
            } while (pm.nextContour());
            canvas.drawPath(part, stroke);
        }
    }
}
