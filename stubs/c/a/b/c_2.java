// Stand-in for the rating dialog library's listener: told how the rating dialog ended and the
// stars given.
package c.a.b;

import android.os.Parcelable;

public interface c_2 extends Parcelable {

    void a(a_2 status, float rating);

    enum a_2 {
        HIGH_RATING_WENT_TO_GOOGLE_PLAY,
        LOW_RATING_WENT_TO_EMAIL
    }
}
