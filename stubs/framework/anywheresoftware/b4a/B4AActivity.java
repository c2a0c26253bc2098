// Stand-in for the B4A runtime's activity marker, written from this app's calls.
package anywheresoftware.b4a;

public interface B4AActivity {
}
