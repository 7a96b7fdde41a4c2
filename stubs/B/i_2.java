// Stand-in for an unidentified library type that app.ads.AdActivityHolder keeps beside the main
// activity (a consent holder, going by the field's name). Nothing in the app creates one.
package B;

public final class i_2 {
}
