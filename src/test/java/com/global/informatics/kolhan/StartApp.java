package com.global.informatics.kolhan;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric doing the host's part (README): the stand-in server, the launcher
 * (the splash, drawn into splash.png as its animations end), the landing, then the steps of -Dsteps,
 * separated by ';':
 * type ID TEXT, select ID ITEM, click ID-OR-TEXT, row LIST-ID N, tab TAG, drawer ITEM-ID, back, wait MS,
 * pick IMAGE-FILE (the gallery's answer).
 * After each step it prints the screen's texts; at the end it draws the screen into -Dshot (start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final App app = App.launch();
        app.beforeLeaving = new Callable<Void>() {
            public Void call() throws Exception {
                System.out.println("== " + app.name() + " ==\n" + app.screen());
                app.shot("splash.png");
                System.out.println("splash drawn to splash.png");
                return null;
            }
        };
        app.await(SimpleTabsActivity.class);
        System.out.println("== " + app.name() + " ==\n" + app.screen());
        for (String step : System.getProperty("steps", "").split(";")) {
            String[] w = step.trim().split("\\s+", 3);
            if (w[0].isEmpty()) {
                continue;
            }
            String cmd = w[0];
            if (cmd.equals("type")) {
                app.type(w[1], w.length > 2 ? w[2] : "");
            } else if (cmd.equals("select")) {
                app.select(w[1], w[2]);
            } else if (cmd.equals("click")) {
                app.click(step.trim().substring(6).trim());
            } else if (cmd.equals("row")) {
                app.row(w[1], Integer.parseInt(w[2]));
            } else if (cmd.equals("tab")) {
                app.tab(w[1]);
            } else if (cmd.equals("drawer")) {
                app.drawer(w[1]);
            } else if (cmd.equals("back")) {
                app.back();
            } else if (cmd.equals("pick")) {
                app.pickImage(new java.io.File(w[1]));
            } else if (cmd.equals("wait")) {
                app.settle(Long.parseLong(w[1]));
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            app.settle(1500);
            System.out.println("== " + step.trim() + " -> " + app.name() + " ==\n" + app.screen());
        }
        for (android.content.Intent i : app.external) {
            System.out.println("sent to another app: " + i + " " + i.getExtras());
        }
        String shot = System.getProperty("shot", "start.png");
        app.shot(shot);
        System.out.println("screen drawn to " + shot);
        app.stop();
    }
}
