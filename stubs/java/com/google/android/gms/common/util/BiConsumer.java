// Stand-in for play-services-basement (served only as an AAR): an operation on two values.
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
