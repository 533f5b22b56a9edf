// Stand-in for FireEye 2.x (com.github.yoojia.fireeye), not served by Maven Central:
// length rules for a form field; setValue makes one rule with its bound.
package com.github.yoojia.fireeye;

public enum ValuePattern {
    MaxLength, MinLength;

    /** One rule with its bound, checked by FireEye.test(). */
    public static final class Rule {
        final ValuePattern pattern;
        final long value;

        Rule(ValuePattern pattern, long value) {
            this.pattern = pattern;
            this.value = value;
        }

        String check(CharSequence input) {
            int length = input == null ? 0 : input.length();
            switch (pattern) {
                case MaxLength:
                    return length > value ? "at most " + value + " characters" : null;
                case MinLength:
                default:
                    return length < value ? "at least " + value + " characters" : null;
            }
        }
    }

    public Rule setValue(long value) {
        return new Rule(this, value);
    }
}
