package cloud.lannoto.oneplay;

/**
 * Explicit empty resource class.
 */
public final class R {

    private R() {}
}
