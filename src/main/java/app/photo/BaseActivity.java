package app.photo;

import b.b.c.h;

/**
 * Common base for the app's activities; onStop adds nothing yet.
 */
public class BaseActivity extends h {
    @Override
    public void onStop() {
        super.onStop();
    }
}
