/*
 * Holds one static untyped HashMap that every user of this class shares.
 */
package app.ads;

import java.util.HashMap;

public abstract class AdCache {
    public static final HashMap cache = new HashMap();
}
