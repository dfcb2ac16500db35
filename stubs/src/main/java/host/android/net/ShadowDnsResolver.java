/*
 * Robolectric shadow standing in for the device's DNS resolver behind android.net.DnsResolver
 * (the platform's native resolver is not there under Robolectric): a query is answered by the
 * host's resolver. Listed under shadows= in robolectric.properties.
 */
package host.android.net;

import android.net.DnsResolver;
import android.net.Network;
import android.os.CancellationSignal;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = DnsResolver.class, minSdk = 29)
public class ShadowDnsResolver {

    /** rcode of an answer for a name that does not exist. */
    private static final int NXDOMAIN = 3;

    /** Answers the A or AAAA addresses of domain on the executor; an unknown name gives none. */
    @Implementation
    protected void query(Network network, String domain, int nsType, int flags, Executor executor,
            CancellationSignal cancellationSignal, DnsResolver.Callback<? super List<InetAddress>> callback) {
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        executor.execute(() -> {
            List<InetAddress> answer = new ArrayList<>();
            int rcode = 0;
            try {
                for (InetAddress address : InetAddress.getAllByName(domain)) {
                    if (nsType == DnsResolver.TYPE_AAAA ? address instanceof Inet6Address
                            : address instanceof Inet4Address) {
                        answer.add(address);
                    }
                }
            } catch (UnknownHostException e) {
                rcode = NXDOMAIN;
            }
            callback.onAnswer(answer, rcode);
        });
    }
}
