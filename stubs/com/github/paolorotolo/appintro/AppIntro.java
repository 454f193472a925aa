// Stand-in for the AppIntro library's AppIntro activity: shows the added slide fragments one at a
// time above a bottom bar with Skip and Next/Done buttons, built in code.
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {
    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private FrameLayout container;
    private LinearLayout bar;
    private View separator;
    private Button skipButton;
    private Button nextButton;
    private boolean vibrate = false;
    private int vibrateIntensity = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(match, 0, 1f));

        separator = new View(this);
        int thin = Math.max(1, (int) getResources().getDisplayMetrics().density);
        root.addView(separator, new LinearLayout.LayoutParams(match, thin));

        // Only Skip and Next/Done sit in this bar, whereas the AppIntro library also shows a row
        // of progress dots for the slides.
        bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = makeButton("Skip");
        nextButton = makeButton("Next");
        bar.addView(skipButton, new LinearLayout.LayoutParams(0, wrap, 1f));
        bar.addView(nextButton, new LinearLayout.LayoutParams(0, wrap, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(match, wrap));

        skipButton.setOnClickListener(v -> {
            vibrateOnce();
            onSkipPressed(currentSlide());
        });
        nextButton.setOnClickListener(v -> {
            vibrateOnce();
            if (current >= slides.size() - 1) {
                onDonePressed(currentSlide());
            } else {
                Fragment old = currentSlide();
                showSlide(current + 1);
                onSlideChanged(old, currentSlide());
            }
        });

        setContentView(root);
    }

    private Button makeButton(String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private Fragment currentSlide() {
        return current >= 0 && current < slides.size() ? slides.get(current) : null;
    }

    private void showSlide(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (current < 0) {
            // Drops slides restored from a previous instance: their container id no longer exists.
            for (Fragment old : manager.getFragments()) {
                transaction.remove(old);
            }
        }
        // Slides change here only through the Next button, with no swiping, unlike the AppIntro
        // library, which hosts them in a ViewPager the user can swipe between.
        transaction.replace(container.getId(), slides.get(index));
        transaction.commitNow();
        current = index;
        updateButtons();
    }

    private void updateButtons() {
        nextButton.setText(current >= slides.size() - 1 ? "Done" : "Next");
    }

    private void vibrateOnce() {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(vibrateIntensity);
            }
        }
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (current < 0) {
            showSlide(0);
        } else {
            updateButtons();
        }
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void showSkipButton(boolean show) {
        skipButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setProgressButtonEnabled(boolean enabled) {
        nextButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setVibrateIntensity(int intensity) {
        this.vibrateIntensity = intensity;
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
