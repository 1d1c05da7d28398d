package jp.wasabeef.richeditor;

public final class R {

    public static final class raw {

        public static final int editor = 2131623937;

        public static final int reset = 2131623938;

        public static final int rich_editor = 2131623939;

        public static final int style = 2131623940;
    }

    public static final class string {

        public static final int app_name = 2131689502;
    }
}
