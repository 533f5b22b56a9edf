// Stand-in for FireEye 2.x (com.github.yoojia.fireeye), not served by Maven Central:
// checks the form's fields against their rules; a failing field shows the message as its error,
// and the result tells whether all passed.
package com.github.yoojia.fireeye;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FireEye {

    public static final class TestResult {
        public final boolean passed;
        public final String message;

        TestResult(boolean passed, String message) {
            this.passed = passed;
            this.message = message;
        }
    }

    private final Context context;
    private final Map<TextView, List<ValuePattern.Rule>> fields = new LinkedHashMap<>();

    public FireEye(Context context) {
        this.context = context;
    }

    public FireEye add(TextView field, ValuePattern.Rule... rules) {
        List<ValuePattern.Rule> list = fields.get(field);
        if (list == null) {
            list = new ArrayList<>();
            fields.put(field, list);
        }
        list.addAll(Arrays.asList(rules));
        return this;
    }

    public TestResult test() {
        for (Map.Entry<TextView, List<ValuePattern.Rule>> entry : fields.entrySet()) {
            TextView field = entry.getKey();
            for (ValuePattern.Rule rule : entry.getValue()) {
                String message = rule.check(field.getText());
                if (message != null) {
                    field.setError(message);
                    field.requestFocus();
                    return new TestResult(false, message);
                }
            }
            field.setError(null);
        }
        return new TestResult(true, null);
    }
}
