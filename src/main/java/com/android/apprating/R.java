package com.android.apprating;

/**
 * Wrapper class for resources.
 */
public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int colorAccent = 0x7f060060;
        public static final int colorPrimary = 0x7f060061;
        public static final int colorPrimaryDark = 0x7f060062;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int rounded_rectangle = 0x7f0801ee;
    }

    public static final class id {
        private id() {
        }

        public static final int btnNegative = 0x7f090088;
        public static final int btnPositive = 0x7f090089;
        public static final int txtMessage = 0x7f090796;
        public static final int view = 0x7f0907c8;
    }

    public static final class layout {
        private layout() {
        }

        public static final int rating_dailog_view = 0x7f0c019f;
    }

    public static final class string {
        private string() {
        }

        public static final int dialog_cancel = 0x7f11032c;
        public static final int dialog_message = 0x7f11032e;
        public static final int dialog_ok = 0x7f11032f;
    }

    public static final class style {
        private style() {
        }

        public static final int AlertDialogCustom = 0x7f120004;
    }
}
