// Stand-in for the measurement library's internal component registry; only the database field and
// the readiness check ConfigCache uses.
package app.measurement.internal;

public final class Registry {
    public final Database database;

    public Registry(Database database) {
        this.database = database;
    }

    public static void checkInitialized(Database database) {
        if (database == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
