package abc.functions;

import android.text.TextUtils;

import com.app.shanghai.metro.output.Line;

import io.reactivex.functions.Predicate;

/** Keeps the lines that have a number: only those have stations to pick. */
public final class LineFilter implements Predicate<Line> {
    public static final LineFilter FILTER = new LineFilter();

    @Override
    public boolean test(Line line) {
        return line != null && !TextUtils.isEmpty(line.lineNo);
    }
}
