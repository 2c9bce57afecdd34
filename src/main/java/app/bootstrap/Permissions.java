/*
 * Ten static helpers that each return the String they are given, untouched, null included. Calling
 * any of them, or several in a row, leaves the text exactly as it was.
 */
package app.bootstrap;

/** Hidden-string helpers: each hands its argument back unchanged. */
public class Permissions {
    public static String decipher(String in) { return in; }
    public static String decipherChars(String in) { return in; }
    public static String decipherLine(String in) { return in; }
    public static String decipherText(String in) { return in; }
    public static String decipherWord(String in) { return in; }
    public static String unmaskTextA(String in) { return in; }
    public static String unmaskTextB(String in) { return in; }
    public static String unmaskTextC(String in) { return in; }
    public static String unmaskTextD(String in) { return in; }
    public static String unmaskTextE(String in) { return in; }
}
