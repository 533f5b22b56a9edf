// Stand-in for the old support library's Fragment (com.android.support, not on Maven Central),
// which Glide 3.7.0 names in its Glide.with(...) overloads. The app uses androidx, so no object
// of this type ever exists; the class lets javac and Glide's instanceof checks resolve.
package android.support.v4.app;

public class Fragment {
}
