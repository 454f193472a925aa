/*
 * Robolectric tests that drive IntroActivity only through its buttons, found by their text on the
 * decor view. Four Next taps from the first slide must show the fifth tutorial title, and Done
 * there must finish the activity. Skip on the first slide must finish it straight away.
 */
package com.lannoren.magic.blocks;

import static com.lannoren.magic.blocks.TestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannoren.magic.blocks.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts on the first slide of a fresh
     * activity.
     */
    private final IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
    private final View screen = intro.getWindow().getDecorView();

    @Test
    public void fiveSlidesEndInDone() {
        // Starting at 1 and stopping before 5 gives four taps: slide 1 to 2, 2 to 3, 3 to 4 and 4
        // to 5.
        for (int slide = 1; slide < 5; slide++) {
            find(screen, Button.class, "Next").performClick();
        }
        assertTrue(find(screen, TextView.class, intro.getString(R.string.titleTutorial5)) != null);
        find(screen, Button.class, "Done").performClick();
        // isFinishing is true once finish() has been called, without waiting for the activity to
        // be destroyed.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipCloses() {
        find(screen, Button.class, "Skip").performClick();
        assertTrue(intro.isFinishing());
    }
}
