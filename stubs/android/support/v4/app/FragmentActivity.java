// Stand-in for the old support library's FragmentActivity (com.android.support, not on Maven
// Central), which Glide 3.7.0 names in its Glide.with(...) overloads and instanceof checks. The
// app's activities are androidx ones, so Glide takes its android.app.Activity path.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
