// Stand-in for the Guava callback that the HeavySpleef plug-in ships relocated in its own jar.
package de.xaniox.heavyspleef.lib.com.google.common.util.concurrent;

public interface FutureCallback<V> {

    void onSuccess(V result);

    void onFailure(Throwable t);
}
