/*
 * Ten static helpers, each handing back its String argument as the same reference, null included.
 * Any chain of these calls yields its input.
 */
package app.bootstrap;

/** Hidden-string helpers: each hands its argument back unchanged. */
public class SessionHolder {
    public static String decode(String in) { return in; }
    public static String decodeChars(String in) { return in; }
    public static String decodeLine(String in) { return in; }
    public static String decodeText(String in) { return in; }
    public static String decodeWord(String in) { return in; }
    public static String unmaskTextF(String in) { return in; }
    public static String unmaskTextG(String in) { return in; }
    public static String unmaskTextH(String in) { return in; }
    public static String unmaskTextI(String in) { return in; }
    public static String unmaskTextJ(String in) { return in; }
}
