package com.sylatix.terminalsdk.exception;

/**
 * A library error that callers must handle.
 */
public class LibraryCheckedException extends Exception {

    private final ExceptionCode code;

    public LibraryCheckedException(ExceptionCode code) {
        super(code.name());
        this.code = code;
    }

    public ExceptionCode getCode() {
        return code;
    }
}
