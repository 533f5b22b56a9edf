// Stand-in for Luban 1.1 (top.zibin.luban), not served by Maven Central:
// tells which paths are compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
