// A stand-in for the resource class of the STOMP library ua.naiksoftware.stomp (not served here). One app file reads
// R.string.app_name through it; in a merged Android build a library's R ids are the app's ids, so it points there.
package ua.naiksoftware.stomp;

public final class R {

    private R() {
    }

    public static final class string {
        public static int app_name = com.ralrivia.android.smartwp.R.string.app_name;

        private string() {
        }
    }
}
