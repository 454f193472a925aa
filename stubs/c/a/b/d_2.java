// Stand-in for the rating dialog library's dialog: asks for 1 to 5 stars, sends a high rating to
// the Play Store page and a low one to an email to the developer, then tells the listener.
package c.a.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class d_2 extends DialogFragment {
    private static final String ARG_PACKAGE = "package";
    private static final String ARG_APP_NAME = "app_name";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_BACKGROUND = "background";
    private static final String ARG_TEXT_COLOR = "text_color";
    private static final String ARG_TITLE_COLOR = "title_color";
    private static final String ARG_BUTTON_COLOR = "button_color";
    private static final String ARG_STAR_COLOR = "star_color";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_ICON = "icon";
    private static final String ARG_LISTENER = "listener";

    /**
     * Builder: collects the settings into the arguments of a new dialog.
     */
    public static class f {
        private final Bundle args = new Bundle();

        public f(String packageName, String appName) {
            args.putString(ARG_PACKAGE, packageName);
            args.putString(ARG_APP_NAME, appName);
        }

        public f a(String email) {
            args.putString(ARG_EMAIL, email);
            return this;
        }

        public f a(int backgroundColor) {
            args.putInt(ARG_BACKGROUND, backgroundColor);
            return this;
        }

        public f b(int textColor) {
            args.putInt(ARG_TEXT_COLOR, textColor);
            return this;
        }

        public f c(int titleColor) {
            args.putInt(ARG_TITLE_COLOR, titleColor);
            return this;
        }

        public f d(int buttonTextColor) {
            args.putInt(ARG_BUTTON_COLOR, buttonTextColor);
            return this;
        }

        public f e(int starColor) {
            args.putInt(ARG_STAR_COLOR, starColor);
            return this;
        }

        public f a(boolean cancelable) {
            args.putBoolean(ARG_CANCELABLE, cancelable);
            return this;
        }

        public f f(int iconResId) {
            args.putInt(ARG_ICON, iconResId);
            return this;
        }

        public f a(c_2 listener) {
            args.putParcelable(ARG_LISTENER, listener);
            return this;
        }

        public d_2 a() {
            d_2 dialog = new d_2();
            dialog.setArguments(new Bundle(args));
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Activity activity = getActivity();
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        setCancelable(args.getBoolean(ARG_CANCELABLE, true));

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        int icon = args.getInt(ARG_ICON);
        if (icon != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(icon);
            layout.addView(image, new LinearLayout.LayoutParams(wrap, wrap));
        }

        TextView title = new TextView(activity);
        title.setText(args.getString(ARG_APP_NAME));
        title.setTextSize(20);
        title.setTextColor(args.getInt(ARG_TITLE_COLOR, Color.BLACK));
        layout.addView(title, new LinearLayout.LayoutParams(wrap, wrap));

        TextView question = new TextView(activity);
        question.setText("How would you rate this app?");
        question.setTextColor(args.getInt(ARG_TEXT_COLOR, Color.DKGRAY));
        layout.addView(question, new LinearLayout.LayoutParams(wrap, wrap));

        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setRating(0f);
        if (args.containsKey(ARG_STAR_COLOR)) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(args.getInt(ARG_STAR_COLOR)));
        }
        // Wrap content, or the bar would stretch beyond five stars.
        layout.addView(ratingBar, new LinearLayout.LayoutParams(wrap, wrap));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("Submit", (d, which) -> submit(ratingBar.getRating()))
                .setNegativeButton("Later", null)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(args.getInt(ARG_BACKGROUND, Color.WHITE)));
        if (args.containsKey(ARG_BUTTON_COLOR)) {
            int buttonColor = args.getInt(ARG_BUTTON_COLOR);
            dialog.setOnShowListener(d -> {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(buttonColor);
            });
        }
        return dialog;
    }

    private void submit(float rating) {
        Bundle args = getArguments();
        c_2 listener = args.getParcelable(ARG_LISTENER);
        String packageName = args.getString(ARG_PACKAGE);
        if (rating >= 4) {
            if (!open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            if (listener != null) {
                listener.a(c_2.a_2.HIGH_RATING_WENT_TO_GOOGLE_PLAY, rating);
            }
        } else if (rating >= 1) {
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + args.getString(ARG_EMAIL, "")));
            email.putExtra(Intent.EXTRA_SUBJECT, args.getString(ARG_APP_NAME));
            open(email);
            if (listener != null) {
                listener.a(c_2.a_2.LOW_RATING_WENT_TO_EMAIL, rating);
            }
        }
    }

    /**
     * Starts the intent; false when no app can handle it.
     */
    private boolean open(Intent intent) {
        try {
            startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
