// Stand-in for the measurement library's consent sources, each with the one-character code that
// app.webkit.support.MultiDelegate writes for it.
package app.measurement.internal;

public enum ConsentSource {
    UNSET('-'),
    TCF('T'),
    API('A'),
    MANIFEST('M'),
    INITIALIZATION('I');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
