package abc.functions;

import android.text.TextUtils;

import com.app.shanghai.metro.output.Line;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import io.reactivex.functions.Function;

/** A server line as a picker line; a line without a short name shows its number. */
public final class LineMapper implements Function<Line, MLine> {
    public static final LineMapper MAPPER = new LineMapper();

    @Override
    public MLine apply(Line line) {
        return new MLine(line.lineNo, TextUtils.isEmpty(line.lineNameShort) ? line.lineNo : line.lineNameShort);
    }
}
