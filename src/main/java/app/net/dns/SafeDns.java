/*
 * Resolves a host name to every address the platform returns, as an OkHttp Dns. A null host name
 * and a NullPointerException from the platform lookup are both turned into UnknownHostException,
 * so callers see that declared exception in these cases instead.
 */
package app.net.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import app.metro.tracking.util.LogStrings;
import okhttp3.Dns;

public final class SafeDns implements Dns {
    public static final SafeDns INSTANCE = new SafeDns();

    @Override
    public final List lookup(String hostname) throws UnknownHostException {
        // The null check runs before the lookup, so a null host name never reaches InetAddress.
        if (hostname == null) {
            throw new UnknownHostException("hostname == null");
        }

        try {
            // Arrays.asList gives a fixed-size list backed by the returned array.
            return Arrays.asList(InetAddress.getAllByName(hostname));
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException(LogStrings.concatPairPlain(
                            "Broken system behaviour for dns lookup of ",
                            hostname
                    ));
            // initCause keeps the original NullPointerException as the cause for stack traces; it
            // works here because the exception was built without one.
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }

    public SafeDns() {

    }
}
