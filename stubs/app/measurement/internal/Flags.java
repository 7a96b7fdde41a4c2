// Stand-in for the measurement library's internal flag table; only the flag ConfigCache reads.
package app.measurement.internal;

public final class Flags {
    public static final Flag EES_CONFIG_FROM_DATABASE = new Flag("ees_config_from_database", false);

    private Flags() {
    }

    /** A named on/off flag with its default. */
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        public Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
