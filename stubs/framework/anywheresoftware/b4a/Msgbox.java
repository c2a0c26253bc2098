// Stand-in for the B4A runtime's Msgbox state, written from this app's calls. The dialogs of this
// app are asynchronous and close themselves, so there is nothing to dismiss.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean onlyAsync) {
    }
}
