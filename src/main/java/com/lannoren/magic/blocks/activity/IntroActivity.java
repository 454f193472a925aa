/*
 * Shows a swipeable tutorial built on the AppIntro library. onCreate adds up to five image slides,
 * all on the primary color, then sets the bar and separator colors, the buttons and vibration.
 * Done and Skip both let the library handle the press first and then close the activity, which
 * returns to the screen that launched it.
 */
package com.lannoren.magic.blocks.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.lannoren.magic.blocks.R;

public class IntroActivity extends AppIntro {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(AppIntroFragment.newInstance(getString(R.string.titleTutorial1), getString(R.string.textTutorial1), R.drawable.tutorial1, getResources().getColor(R.color.colorPrimary)));
        // The second slide is added only when SDK_INT is above LOLLIPOP_MR1 (API 22). On API 22 or
        // lower the tutorial has four slides and goes from slide 1 straight to slide 3.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            addSlide(AppIntroFragment.newInstance(getString(R.string.titleTutorial2), getString(R.string.textTutorial2), R.drawable.tutorial2, getResources().getColor(R.color.colorPrimary)));
        }
        addSlide(AppIntroFragment.newInstance(getString(R.string.titleTutorial3), getString(R.string.textTutorial3), R.drawable.tutorial3, getResources().getColor(R.color.colorPrimary)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.titleTutorial4), getString(R.string.textTutorial4), R.drawable.tutorial4, getResources().getColor(R.color.colorPrimary)));
        addSlide(AppIntroFragment.newInstance(getString(R.string.titleTutorial5), getString(R.string.textTutorial5), R.drawable.tutorial5, getResources().getColor(R.color.colorPrimary)));

        // Override bar/separator color.
        setBarColor(getResources().getColor(R.color.colorPrimaryDark));
        setSeparatorColor(Color.parseColor("#2196F3"));

        // Show Skip/Done button.
        showSkipButton(true);
        // Together with the skip button shown above, this makes both finishing paths,
        // onDonePressed and onSkipPressed, reachable by the user.
        setProgressButtonEnabled(true);
        setVibrate(true);
        setVibrateIntensity(30);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        // finish() runs after the library's own handling, so Done and Skip end the tutorial in the
        // same way.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        // Only forwards to the library; no slide triggers extra behavior here.
        super.onSlideChanged(oldFragment, newFragment);
    }

}
