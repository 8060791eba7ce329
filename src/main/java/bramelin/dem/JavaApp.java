/*
 * Entry point that passes its arguments unchanged to MyApplication.main.
 */
package bramelin.dem;

public class JavaApp {
    public static void main(String[] args) {
        MyApplication.main(args);
    }
}
