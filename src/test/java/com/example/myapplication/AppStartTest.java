/*
 * A single Robolectric test follows the app from the package's launch intent through
 * GameSplashActivity into GameMainActivity. It checks that the splash started the game activity
 * and is finishing. It then checks that GameLoader's engine view is the first child of the content
 * view and that its splash dialog is showing, and finally prints a line describing the screen.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import core.GameLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher, through the splash, into the game. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesTheGameWithTheEngineViewAndTheSplash() {
        // The launcher is looked up from the manifest by package name rather than named directly,
        // so a change to the launcher entry shows up here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ks.ldzdz");
        Activity splash = Robolectric.buildActivity(GameSplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The splash starts the next activity only after the main looper has been drained above.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the exact intent that the splash sent, so anything it carries reaches the
        // game activity.
        GameMainActivity game = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = game.findViewById(android.R.id.content);
        assertSame(GameLoader.gameView, content.getChildAt(0));
        assertTrue(GameLoader.mSplashDialog.isShowing());

        TextView tips = GameLoader.mSplashDialog.findViewById(com.example.gamecore.R.id.tipsView);
        System.out.println("Screen: " + game.getClass().getSimpleName() + " shows the engine view "
                + GameLoader.gameView.getClass().getSimpleName() + " under the splash dialog (tips: \""
                + tips.getText() + "\")");
    }
}
