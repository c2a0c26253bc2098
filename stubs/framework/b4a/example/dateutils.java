// Stand-in for the DateUtils library: the files only declare it as a field type.
package b4a.example;

public class dateutils {
}
